// Stand-in for the AppLovin SDK: there is no ad server here, so initialization only records the
// mediation provider and reports the SDK ready.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static final AppLovinSdk instance = new AppLovinSdk();

    public String mediationProvider;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * The listener is called before this returns, while the real SDK reports initialization later.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
