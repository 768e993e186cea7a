/*
 * Draws an ImageView's image, then erases the area of a path that a subclass supplies, leaving
 * transparent holes in the image.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按路径清除图片区域的基类，裁剪路径由子类提供
 */
public abstract class MaskedImageView extends ImageView {

    /**
     * While null, onDraw shows the image unmasked; subclasses set it from updateClipPath.
     */
    public Path clipPath;
    public Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskedImageView(Context context) {
        super(context);
        initPaint();
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    // 初始化画笔
    public final void initPaint() {
        // 设置混合模式为CLEAR，用于清除绘制区域
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The CLEAR paint erases only pixels in the offscreen layer, so the holes cut through the
     * image alone; without the layer it would also clear whatever was drawn beneath this view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 新建离屏图层
        int saveCount = canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 0xFF, Canvas.ALL_SAVE_FLAG);
        // 绘制图片
        super.onDraw(canvas);

        if (clipPath != null) {
            canvas.drawPath(clipPath, clipPaint);
        }
        // Restoring to saveCount composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸发生变化时，重新计算裁剪路径
        if (w != oldw || h != oldh) {
            updateClipPath(w, h);
        }
    }

    /**
     * 更新裁剪路径，由子类实现
     * @param w 控件宽度
     * @param h 控件高度
     */
    public abstract void updateClipPath(int w, int h);
}
