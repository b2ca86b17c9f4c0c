// Stand-in for StartApp's SplashConfig, which is not served: there is no splash to configure.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { OCEAN }

    public enum Orientation { PORTRAIT }

    /**
     * These setters drop their values, while StartApp's store them.
     */
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
