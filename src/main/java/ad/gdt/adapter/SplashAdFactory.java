package ad.gdt.adapter;

import app.ad.api.SplashAdBridge;
import app.ad.api.SplashLoaderFactory;

public class SplashAdFactory implements SplashLoaderFactory {
    @Override
    public SplashAdBridge create() {
        // Every call returns a new loader, so the presented and cancelled flags never carry over.
        return new SplashAdLoader();
    }
}
