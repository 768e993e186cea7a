/*
 * Builds the popup card that reports a payment's outcome, using plain views built in code instead
 * of an XML layout. Each constructor records a status code and message, then calls buildView once.
 * buildView creates the views, decodes two embedded images for the divider and the card
 * background, and stacks the parts in a vertical LinearLayout. It then shows or hides parts by
 * statusCode and compactMode. The finished container is kept in rootView and returned; nothing
 * here adds it to this RelativeLayout.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.pay.model.PayInfo;
import app.pay.util.Base64ImageDecoder;
import app.pay.util.ScreenAdapter;

/**
 * Result card whose children are all created in buildView; the view fields below stay null until
 * that call.
 */
public final class PayResultView extends RelativeLayout {
	public static boolean debugMode;
	public Activity activity;
	public Context context;
	public int statusCode = 0; // 0: success, -1/-3: failed, -2: timeout, -4: continue-payment prompt
	/**
	 * When true, buildView hides the title, divider, single return button and tip, and moves the
	 * message down.
	 */
	public boolean compactMode = false;
	/**
	 * buildView reads this during construction, so only its value at that moment affects which
	 * texts are chosen.
	 */
	public int resultCode = 0; // non-zero: WeChat version too low
	public String message;
	/**
	 * Holds the vertical container that buildView returns, not this RelativeLayout.
	 */
	public View rootView;
	public LinearLayout container;
	public TextView statusText;
	public View divider;
	public TextView messageText;
	public TextView singleReturnButton;
	public TextView returnButton;
	public TextView continuePayButton;
	public PayInfo payOrder;

	/**
	 * 主页面
	 * 
	 * @param c
	 * @param order
	 * @param code
	 * @param mess
	 */
	public PayResultView(Context c, PayInfo order, int code, String mess) {
		super(c);
		// The context must be an Activity, or this cast throws ClassCastException before any view
		// is built.
		this.activity = (Activity) c;
		this.context = c;
		this.statusCode = code;
		this.message = mess;
		this.payOrder = order;
		this.compactMode = false;
		// Called last, because buildView reads statusCode, message and compactMode, which must
		// already be set.
		this.rootView = this.buildView();
	}

	/**
	 * 内部错误提示页面
	 * 
	 * @param c
	 * @param mess
	 */
	public PayResultView(Context c, String mess) {
		super(c);
		this.activity = (Activity) c;
		this.context = c;
		// -4 makes buildView show the two-button return/continue row and hide the single return
		// button.
		this.statusCode = -4;
		this.message = mess;
		this.compactMode = true;
		this.rootView = this.buildView();
	}

	/**
	 * Creates every child view, sets its text, size and colour from statusCode, resultCode and
	 * compactMode, and returns the filled container.
	 */
	public final View buildView() {
		// The Robust patch hook runs first; if a patch handles this method, its returned View is
		// used and none of the code below runs.
		PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 1896,
				new Class[] {}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// These locals are reused for each layout size in turn, so "width" often holds a height.
		int width = 0;
		int height = 0;
		this.container = new LinearLayout(this.context);
		this.statusText = new TextView(this.context);
		this.divider = new View(this.context);
		this.messageText = new TextView(this.context);
		this.singleReturnButton = new TextView(this.context);
		this.returnButton = new TextView(this.context);
		this.continuePayButton = new TextView(this.context);
		// Click handling lives in listener classes; the two that receive this get access to this
		// view and its fields.
		this.singleReturnButton.setOnClickListener(new PayDialogCloseListener(this));
		this.continuePayButton.setOnClickListener(new BankCardDialogCancelListener());
		this.returnButton.setOnClickListener(new PayDialogConfirmListener(this));
		String text = "iVBORw0KGgoAAAANSUhEUgAAAjkAAAABCAIAAACzPyjTAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo2OUVEOTAwODUzRDYxMUU2QTVBNkVDMjY2RDg1NjM3MiIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo2OUVEOTAwOTUzRDYxMUU2QTVBNkVDMjY2RDg1NjM3MiI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjY5RUQ5MDA2NTNENjExRTZBNUE2RUMyNjZEODU2MzcyIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjY5RUQ5MDA3NTNENjExRTZBNUE2RUMyNjZEODU2MzcyIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+CIqV0wAAAX9JREFUeNqMVVF2AkEII/e/s3QlIcD6U33bpwOEEDIWmRnxPIjnQfhz1FOv5Gl84+lTZdYHPG/mM1wAyE4mQFc/mfgGq3DaJMuMU5Bwd/TXNKT+PFCfBzCg4hw0jSEmBUbg8CS5J3Jxx3ySokLyrnJ6Cr4JJkWRLEmpspFgohOYJjlU1XClpTXK0xND25FckpV8xQNbw5l+Y1xR8rjhFdVuY/fueXqnzTxEgJuSlGR77SPeH+536W3cxOi/tBPgsVWvvq0pn3A/Kq6ChrymJHGoB5Rnc0FeUynORv/zUjJ0GwDfEMJycVALXoUuBanXSbHbbIxZd+cedpMYMGW4UZ9wIqUJrTysKDrDpNxNVvvO0tierhtBPxZvAq0kJgRPfbKtDTVbB12upJxpoR5oNp2cPYNZWV/z3/2Er2hsRXdx7DmGWTNWpACbJXV0CXDqF3wcDsFlccuIYTaqsCCPlid6HLNliWW890jAMfSPmaBrPc7ekb0cb4b/NTzEnwADAFuPQg43jXotAAAAAElFTkSuQmCC";
		// The decoded bitmaps become background drawables for the divider and the card.
		Bitmap dividerBmp = Base64ImageDecoder.decode(text);
		text = "iVBORw0KGgoAAAANSUhEUgAAApoAAAGQCAYAAAAOf8AEAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo2MDg4OUE2MjU1NkQxMUU2OUM5N0NGNkZBOEVEMEYwMyIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo2MDg4OUE2MzU1NkQxMUU2OUM5N0NGNkZBOEVEMEYwMyI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjYwODg5QTYwNTU2RDExRTY5Qzk3Q0Y2RkE4RUQwRjAzIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjYwODg5QTYxNTU2RDExRTY5Qzk3Q0Y2RkE4RUQwRjAzIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+ap7S3AAABvpJREFUeNrs27FJA2EcxuG7FNq4gSsIsUqcQV3ABdTScdzgFnAHDYgkkhWyQVIkzef74Vkr5CssngfecKT8Vz8Ori+ldKOT7DG7yy6ysw4AAH63zdbZkD1nh/pnP4bmefaSXboTAABHWGa32aaGZn2TuRCZAAA0ssrmk/w8iEwAABqaZvf1jeZrHq7cAwCAht5qaO677w+BAACglX0NzeIOAAC0NnECAACEJgAAQhMAAKEJAABCEwAAoQkAgNAEAAChCQCA0AQAQGgCAIDQBABAaAIAIDQBAEBoAgAgNAEAEJoAACA0AQAQmgAACE0AABCaAAAITQAAhCYAAEITAAChCQAAQhMAAKEJAABCEwAAoQkAgNAEAAChCQCA0AQAQGgCAIDQBABAaAIAIDQBAEBoAgAgNAEAQGgCACA0AQAQmgAAIDQBABCaAAAITQAAEJoAAAhNAACEJgAACE0AAIQmAABCEwAAhCYAAEITAAChCQAAQhMAAKEJAIDQBAAAoQkAgNAEAEBoAgCA0AQAQGgCACA0AQBAaAIAIDQBABCaAAAgNAEAEJoAAAhNAAAQmgAACE0AAIQmAAAITQAAhCYAAEITAACEJgAAQhMAAKEJAABCEwAAoQkAgNAEAAChCQCA0AQAQGgCAIDQBABAaAIAIDQBAEBoAgAgNAEAEJoAACA0AQAQmgAACE0AABCaAAAITQAAhCYAAAhNAACEJgAAQhMAAIQmAABCEwAAoQkAAEITAAChCQCA0AQAAKEJAIDQBABAaAIAgNAEAEBoAgAgNAEAQGgCACA0AQAQmgAAIDQBABCaAAAITQAAEJoAAAhNAACEJgAACE0AAIQmAABCEwAAhCYAAEITAAChCQAAQhMAAKEJAIDQBAAAoQkAgNAEAEBoAgCA0AQAQGgCACA0AQBAaAIAIDQBABCaAAAgNAEAEJoAAAhNAAAQmgAACE0AAIQmAAAITQAAhCYAAEITAACEJgAAQhMAAKEJAABCEwAAoQkAgNAEAEBoAgCA0AQAQGgCACA0AQBAaAIAIDQBABCaAAAgNAEAEJoAAAhNAAAQmgAACE0AAIQmAAAITQAAhCYAAEITAACEJgAAQhMAAKEJAABCEwAAoQkAgNAEAAChCQCA0AQAQGgCAIDQBABAaAIAIDQBAEBoAgAgNAEAEJoAACA0AQAQmgAACE0AABCaAAAITQAAhCYAAAhNAACEJgAAQhMAAIQmAABCEwAAoQkAAEITAAChCQCA0AQAAKEJAIDQBABAaAIAgNAEAEBoAgAgNAEAQGgCACA0AQAQmgAAIDQBABCaAAAITQAAEJoAAAhNAACEJgAACE0AAIQmAABCEwAAhCYAAEITAAChCQAAQhMAAKEJAIDQBAAAoQkAgNAEAEBoAgCA0AQAQGgCACA0AQBAaAIAIDQBABCaAAAgNAEAEJoAAAhNAAAQmgAACE0AAIQmAABC0wkAABCaAAAITQAAhCYAAAhNAACEJgAAQhMAAIQmAABCEwAAoQkAAEITAAChCQCA0AQAAKEJAIDQBABAaAIAgNAEAEBoAgAgNAEAQGgCACA0AQAQmgAAIDQBABCaAAAITQAAEJoAAAhNAACEJgAACE0AAIQmAABCEwAAhCYAAEITAAChCQAAQhMAAKEJAIDQBAAAoQkAgNAEAEBoAgCA0AQAQGgCACA0AQBAaAIAIDQBABCaAAAgNAEAEJoAAAhNAAAQmgAACE0AAIQmAAAITQAAhCYAAEITAACEJgAAQhMAAKEJAABCEwAAoQkAgNAEAAChCQCA0AQAQGgCAIDQBABAaAIAIDQBAEBoAgAgNAEAEJoAACA0AQAQmgAACE0AABCaAAAITQAAhCYAAAhNAACEJgAAQhMAAIQmAABCEwAAoQkAAEITAAChCQCA0AQAAKEJAIDQBABAaAIAIDQBAEBoAgAgNAEAEJoAACA0AQAQmgAACE0AABCaAAAITQAAhCYAAAhNAACEJgAAQhMAAIQmAABCEwAAoQkAAEITAAChCQCA0AQAAKEJAIDQBABAaAIAgNAEAEBoAgAgNAEAQGgCACA0AQAQmgAAIDQBABCaAAAITQAAEJoAAAhNAACEJgAACE0AAIQmAABCEwAAhCYAAEITAAChCQAAQhMAgP8QmgdnAACgsW0NzQ93AACgsXUNzcEdAABobOhLKad5WGRT9wAAoIHPbFbfaO6zm2zpJgAAHGmVXdfG/PnqfJPNs6fsPdu5EQAAf7QbG7K25Gxsy+5LgAEAEDA5nKjNrAMAAAAASUVORK5CYII=";
		Bitmap bgBmp = Base64ImageDecoder.decode(text);
		// 状态
		width = ScreenAdapter.scalePixels(85);
		// Title row: full width, with a fixed height from scalePixels(85).
		LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width);

		// With resultCode 0, only statusCode 0, -1, -2 and -3 set a title; -4 leaves the title
		// empty. Any non-zero resultCode always shows the failure title.
		if (this.resultCode == 0) {
			if (this.statusCode == 0) {
				this.statusText.setText("支付成功");
			} else if (this.statusCode == -1 || this.statusCode == -3) {
				this.statusText.setText("支付失败");
			} else if (this.statusCode == -2) {
				this.statusText.setText("支付超时");
			}
		} else {
			this.statusText.setText("支付失败");
		}
		// Sizes are in raw pixels from ScreenAdapter, so no extra sp scaling applies.
		this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(40));
		this.statusText.setTextColor(Color.BLACK);
		p1.gravity = Gravity.CENTER;
		p1.setMargins(0, ScreenAdapter.scalePixels(20), 0, 0);
		this.statusText.setGravity(Gravity.CENTER);
		this.container.addView(this.statusText, p1);

		// 分隔线
		width = ScreenAdapter.scalePixels(2);
		// The divider is a full-width strip of fixed pixel height, with the decoded image
		// stretched over it.
		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width);
		p2.gravity = Gravity.CENTER;
		this.divider.setBackgroundDrawable(new BitmapDrawable(dividerBmp));
		this.container.addView(this.divider, p2);

		// 内容
		LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A non-zero resultCode replaces the caller's message with a fixed prompt, and the font
		// size is not set on this path.
		if (this.resultCode != 0) {
			this.messageText.setText("您微信版本过低,请更新微信至最新版\n本,或者更换支付方式!");
		} else {
			int fontSize = 0;
			// Status -1 uses the smaller 26-based size, because the extra tip below it adds more
			// lines to the card.
			if (this.statusCode == -1) {
				fontSize = ScreenAdapter.scalePixels(26);
			} else {
				fontSize = ScreenAdapter.scalePixels(32);
			}
			this.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			this.messageText.setText(message);
		}
		this.messageText.setTextColor(Color.parseColor("#333333"));
		p3.gravity = Gravity.CENTER;
		// Status -1 keeps the default start alignment; every other status centres the message.
		if (this.statusCode != -1) {
			this.messageText.setGravity(Gravity.CENTER);
		}
		// compactMode later enlarges this margin through the same p3 object, which messageText
		// keeps as its layout params.
		p3.topMargin = ScreenAdapter.scalePixels(20);
		this.container.addView(this.messageText, p3);

		// 提示语 -1
		LinearLayout.LayoutParams p4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The tip is held only in a local, so it is not reachable after construction.
		TextView newTip = new TextView(this.context);
		// Adds 10 px between lines; a multiplier of 1 keeps normal line height.
		newTip.setLineSpacing(10f, 1f);
		newTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(26));
		newTip.setTextColor(Color.parseColor("#333333"));
		newTip.setText("如支付后出现该提示，则交易可能产生延迟，无需重新支付，请稍后查看充值记录");
		p4.gravity = Gravity.CENTER;
		p4.topMargin = ScreenAdapter.scalePixels(15);
		// The tip is added for every status but shown only for -1, and compactMode hides it again
		// at the end.
		if (this.statusCode == -1) {
			newTip.setVisibility(View.VISIBLE);
			// 最后四个字添加点击事件
			SpannableString spanText = new SpannableString(newTip.getText().toString());
			// The clickable span covers the last four characters. The tip is 36 characters long,
			// so the span runs from index 32 to 36.
			spanText.setSpan(new PayHistoryLinkSpan(this), newTip.getText().toString().length() - 4,
					newTip.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			newTip.setText(spanText);
			// Without LinkMovementMethod, the TextView does not pass touches to the span, and the
			// span would not respond to clicks.
			newTip.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			newTip.setVisibility(View.GONE);
		}
		this.container.addView(newTip, p4);

		// 返回按钮
		int bgColor = Color.parseColor("#f35555");
		// gradient1 is a rounded solid fill whose stroke matches its fill colour, so no border
		// shows.
		GradientDrawable gradient1 = new GradientDrawable();
		gradient1.setColor(bgColor);
		gradient1.setCornerRadius(6f);
		gradient1.setStroke(2, bgColor);

		// The single return button uses an extra top margin of scalePixels(50) to separate it from
		// the message.
		width = ScreenAdapter.scalePixels(90);
		LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width);
		this.singleReturnButton.setText("返回游戏");
		this.singleReturnButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(32));
		this.singleReturnButton.setTextColor(Color.WHITE);
		this.singleReturnButton.setGravity(Gravity.CENTER);
		this.singleReturnButton.setPadding(0, 0, 0, ScreenAdapter.scalePixels(10));
		this.singleReturnButton.setBackgroundDrawable(gradient1);
		p5.gravity = Gravity.CENTER;
		p5.topMargin = ScreenAdapter.scalePixels(50);
		this.container.addView(this.singleReturnButton, p5);
		// gradient2 is the grey variant used only by the two-button row's return button.
		bgColor = Color.parseColor("#CCCCCC");
		GradientDrawable gradient2 = new GradientDrawable();
		gradient2.setColor(bgColor);
		gradient2.setCornerRadius(6f);
		gradient2.setStroke(2, bgColor);

		// 返回/继续支付 -4
		width = ScreenAdapter.scalePixels(60);
		// Two-button row: a full-height RelativeLayout that pins each 200-wide button to an
		// opposite edge.
		LinearLayout.LayoutParams p6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width);
		RelativeLayout backgroundLayout = new RelativeLayout(this.context);
		p6.topMargin = ScreenAdapter.scalePixels(70);
		width = ScreenAdapter.scalePixels(200);
		height = LayoutParams.MATCH_PARENT;
		RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams(width, height);
		this.returnButton.setText("返回游戏");
		this.returnButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(30));
		this.returnButton.setTextColor(Color.WHITE);
		this.returnButton.setGravity(Gravity.CENTER);
		this.returnButton.setBackgroundDrawable(gradient2);
		p7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backgroundLayout.addView(this.returnButton, p7);

		width = ScreenAdapter.scalePixels(200);
		height = LayoutParams.MATCH_PARENT;
		RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(width, height);
		this.continuePayButton.setText("继续支付");
		this.continuePayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(30));
		this.continuePayButton.setTextColor(Color.WHITE);
		this.continuePayButton.setGravity(Gravity.CENTER);
		// This reuses the same gradient1 instance as singleReturnButton, so a change to that
		// drawable affects both buttons.
		this.continuePayButton.setBackgroundDrawable(gradient1);
		p8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		backgroundLayout.addView(this.continuePayButton, p8);
		this.container.addView(backgroundLayout, p6);
		// Status -4 swaps the single return button for the two-button row. The compactMode block
		// below runs afterward, and its visibility settings win.
		if (this.statusCode == -4) {
			backgroundLayout.setVisibility(View.VISIBLE);
			this.singleReturnButton.setVisibility(View.GONE);
		} else {
			backgroundLayout.setVisibility(View.GONE);
			this.singleReturnButton.setVisibility(View.VISIBLE);
		}
		// 主容器
		width = ScreenAdapter.scalePixels(570);
		height = ScreenAdapter.scalePixels(400);
		// The card has a fixed size of 570 by 400 scaled pixels, centred in its parent.
		LinearLayout.LayoutParams p0 = new LinearLayout.LayoutParams(width, height);
		p0.gravity = Gravity.CENTER;
		this.container.setOrientation(LinearLayout.VERTICAL);
		this.container.setBackgroundDrawable(new BitmapDrawable(bgBmp));
		this.container.setPadding(ScreenAdapter.scalePixels(40), ScreenAdapter.scalePixels(0), ScreenAdapter.scalePixels(40),
				ScreenAdapter.scalePixels(30));
		// Layout params are set on the container itself, because it is returned rather than added
		// to a parent here.
		this.container.setLayoutParams(p0);
		// When compactMode is false, the title, divider and single button become visible again.
		// This happens even for status -4 from the first constructor, so in that case both the
		// single button and the two-button row show.
		if (this.compactMode) {
			this.statusText.setVisibility(View.GONE);
			this.divider.setVisibility(View.GONE);
			this.singleReturnButton.setVisibility(View.GONE);
			newTip.setVisibility(View.GONE);
			// This raises the margin on the p3 object messageText already holds, so it takes
			// effect at the first layout pass.
			p3.topMargin = ScreenAdapter.scalePixels(100);
		} else {
			this.statusText.setVisibility(View.VISIBLE);
			this.divider.setVisibility(View.VISIBLE);
			this.singleReturnButton.setVisibility(View.VISIBLE);
		}

		// The same container is also kept in the field, so other code can still reach the child
		// views after construction.
		return this.container;
	}

	
	/**
	 * Static redirect that the Robust PatchProxy.proxy call in buildView receives; the method only
	 * returns a patched result when the proxy reports isSupported.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
