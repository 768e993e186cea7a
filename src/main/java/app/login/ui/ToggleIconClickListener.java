package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.pay.util.Base64ImageDecoder;

/**
 * Each click flips toggle.agreed and swaps the icon to match, so the flag and the image change
 * together.
 */
public final class ToggleIconClickListener
                                   implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoticePage toggle;

    public ToggleIconClickListener(NoticePage toggleIconHolder) {
        this.toggle = toggleIconHolder;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 510, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When visible, the click switches to hidden and shows the first image. When hidden, it
        // switches to visible and shows the second.
        if (this.toggle.agreed) {
            this.toggle.agreed = false;
            // The image is decoded again on every click. Nothing is cached between clicks.
            this.toggle.pageView.toggleButton.setImageBitmap(Base64ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpBRkU4QzQzNjZDRjAxMUU3OTM5RkYwMjFDNTVGNjBBQyIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpBRkU4QzQzNzZDRjAxMUU3OTM5RkYwMjFDNTVGNjBBQyI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkFGRThDNDM0NkNGMDExRTc5MzlGRjAyMUM1NUY2MEFDIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkFGRThDNDM1NkNGMDExRTc5MzlGRjAyMUM1NUY2MEFDIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+S8E71AAAANtJREFUeNrslTEKg0AQRcdlWZtEcggXQTzAtoHkKp4gTUgf0uQAepZAgoXsAYyNHiIkNi6KmQHLFDGb0g+fZbZ4/Gn+OMMwQJqmEgBO6A3ag2l6oW/ofRzHdydJkoAxppVSKykluK47iWaMgbquQWvddF2nOP4dCRZFEfwiIQSEYQgYapFl2ZnRmpTMVr7v07MmoDd1zU/inFNaweDPmoEzcAZ+C3y2bWsN6vueqswQ8FJVlTVwZFwJeMByfBRFAb8kpYItyxLyPG9w3DnjCQioaNFb9NLmBLwFGABIIU6jzJ5PfAAAAABJRU5ErkJggg=="));
            return;
        }
        this.toggle.agreed = true;
        this.toggle.pageView.toggleButton.setImageBitmap(Base64ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpCNDcyNTM1QjZDRjAxMUU3OTg4MEJEMUNBRDQ2NjE5QyIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpCNDcyNTM1QzZDRjAxMUU3OTg4MEJEMUNBRDQ2NjE5QyI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkI0NzI1MzU5NkNGMDExRTc5ODgwQkQxQ0FENDY2MTlDIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkI0NzI1MzVBNkNGMDExRTc5ODgwQkQxQ0FENDY2MTlDIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+q629ogAAAY5JREFUeNqk1b1qwlAUB/B/Qj5QWunoKGIQxD1Zq+3gE/gGPkGX0r106QPoE/gAfgwWEhwk7tZFQcwgog4ldTEo9p6gojTi1Rw4hHsv/Dg390vYbreoVCoagA+WTyxjuC5+WVosX0ul0rdQLpfToijahmE8aJoGVVWv0jzPw3A4hG3by/V6bUis752wbDaLW0JRFGQyGbCi7trt9qdI06TKwkYqlaLPI4Gxa6cZFJIkUbWKeCuwWCxQrVYxmUxO+m8C5/M5arUaXNfFeDwOBxJWr9f91U0mk9B1PRik/TgajfwvL5bL5Wh1g8Fut4tWqwXLsgJRHuwETCQSkGUZg8HgHzqbzbiwEzAej6NQKBxQ0zR9lLBGo8GF+dvnuLFHm82mf5wImU6n3FjgKh9X6jjOAcvn8xexs9vmGN1jgiDwnZhzA4QWi0VEIhFubF+hu1qtAgej0Sg3ttls6Pd4BH7RqoaNnWES+MYux59er4dzlV66YPv9PjqdzpI1X4TdE5Cmi5blM8v7ME/AnwADAGunzGirvlKzAAAAAElFTkSuQmCC"));
    }
}
