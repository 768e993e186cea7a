package com.dortetix.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded frame whose stroke colour runs through the given colours over the given duration, again
 * and again while it is visible. Colour i is reached at positions[i] of the run (0..1); past the
 * last colour's position the last colour stays.
 */
public class RainbowDrawable extends Drawable {
    private final Paint _fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF _rect = new RectF();
    private final ArgbEvaluator _argb = new ArgbEvaluator();
    private float _radius;
    private int[] _colors;
    private float[] _positions;
    private float _fraction;
    private final ValueAnimator _animator;

    private RainbowDrawable(Builder b) {
        _fill.setColor(b.backgroundColor);
        _stroke.setStyle(Paint.Style.STROKE);
        _stroke.setStrokeWidth(b.strokeWidth);
        _radius = b.radius;
        _colors = b.colors;
        _positions = b.positions;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(b.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            _fraction = a.getAnimatedFraction();
            invalidateSelf();
        });
        animator.start();
        _animator = animator;
    }

    /** The colour runs only while the drawable is visible, so a view that is gone lets it go. */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!visible) {
            _animator.cancel();
        } else if (!_animator.isStarted()) {
            _animator.start();
        }
        return super.setVisible(visible, restart);
    }

    int colorAt(float f) {
        for (int i = 0; i < _colors.length - 1; i++) {
            if (f <= _positions[i + 1]) {
                float span = _positions[i + 1] - _positions[i];
                return (Integer) _argb.evaluate(span > 0 ? (f - _positions[i]) / span : 1f, _colors[i], _colors[i + 1]);
            }
        }
        return _colors[_colors.length - 1];
    }

    @Override
    public void draw(Canvas canvas) {
        float half = _stroke.getStrokeWidth() / 2;
        _rect.set(getBounds());
        _rect.inset(half, half);
        canvas.drawRoundRect(_rect, _radius, _radius, _fill);
        _stroke.setColor(colorAt(_fraction));
        canvas.drawRoundRect(_rect, _radius, _radius, _stroke);
    }

    @Override
    public void setAlpha(int alpha) {
        _fill.setAlpha(alpha);
        _stroke.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        _fill.setColorFilter(colorFilter);
        _stroke.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int backgroundColor;
        private long duration;
        private float radius;
        private float strokeWidth;
        private int[] colors;
        private float[] positions;

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setGradientColorAndPosition(int[] colors, float[] positions) {
            this.colors = colors;
            this.positions = positions;
            return this;
        }

        public Drawable build() {
            return new RainbowDrawable(this);
        }
    }
}
