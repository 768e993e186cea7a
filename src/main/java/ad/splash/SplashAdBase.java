/*
 * Base for splash ad providers: subclasses implement loadSplashAd and call the report and removal
 * helpers from their SDK callbacks. Each report sends code "5000" with adType plus an event digit,
 * and removeSplashView detaches the host container and clears the SplashState flags on the UI
 * thread.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import app.game.core.SplashState;
import app.h5.platform.report.ErrorReporter;

import com.dortetix.h5game.MainActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SplashAdBase {

    public ViewGroup container;
    public ArrayList<String> splashUrls;
    public int adType;
    public boolean adPresented = false;

    public SplashAdBase(int adType) {
        // Construction needs MainActivity.instance already set, since the container lookup below
        // dereferences it.
        this.adType = adType;
        // layout view of the main activity that hosts the splash ad
        container = (ViewGroup) ((Activity) MainActivity.instance).findViewById(2131231153);
    }

    //load ad
    public abstract void loadSplashAd(String adId);

    public void parseConfig(JSONObject config) {
        // The list is replaced on every call; a missing "splash" key throws JSONException, which
        // is logged and leaves the list empty.
        splashUrls = new ArrayList<>();
        try {
            String url = config.getString("splash");
            if (url != null)
                splashUrls.add(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportShow() {
        // Addition runs before concatenation, so adType 2 gives "401002,1"; the last digit is 1
        // for show, 2 for click, 3 for dismiss.
        ErrorReporter.report("5000", adType + 401000 + ",1");
    }

    public void reportClick() {
        ErrorReporter.report("5000", adType + 401000 + ",2");
    }

    public void reportDismiss() {
        ErrorReporter.report("5000", adType + 401000 + ",3");
    }

    public void removeSplashView() {
        ((Activity) MainActivity.instance).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are ignored so the flags below are reset even if detaching fails.
                    ViewGroup parent = (ViewGroup) container.getParent();
                    if (parent != null) {
                        parent.removeView(container);
                    }
                } catch (Exception e) {
                }
                SplashState.splashActive = false;
                SplashState.setSplashShown(false);
                SplashState.setSplashPending(false);
            }
        });
    }
}
