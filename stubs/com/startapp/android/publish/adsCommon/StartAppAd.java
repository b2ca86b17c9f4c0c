// Stand-in for StartApp's StartAppAd, which is not served: there is no ad to show,
// so the splash shows nothing and showAd tells its listener adNotDisplayed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(new Ad());
        return false;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }
}
