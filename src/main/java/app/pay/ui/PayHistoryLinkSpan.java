/*
 * Clickable text span in the pay result view. It draws its text in a fixed blue and, when tapped,
 * opens PayHistoryActivity with the host's payOrder under the key Product_Info.
 */
package app.pay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dortetix.payActivity.PayHistoryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayHistoryLinkSpan extends ClickableSpan {

    public PayResultView host;

    public PayHistoryLinkSpan(PayResultView host) {
        super();
        this.host = host;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 1901, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.updateDrawState is not called, so the span only sets the text colour and adds no
        // underline.
        ds.setColor(Color.parseColor("#51B8E1"));
    }

    @Override
    public final void onClick(View widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 1900, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(host.context, PayHistoryActivity.class);
        Bundle b = new Bundle();
        // putSerializable requires payOrder's type to be Serializable; the receiving activity must
        // read it back under the same key.
        b.putSerializable("Product_Info", host.payOrder);
        i.putExtras(b);
        host.context.startActivity(i);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
