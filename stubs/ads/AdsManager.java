package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service: no ad loads. Each load or show reports onAdFailed at once, and
 * showInterstitial reports onAdClosed at once, so what waits for the ad still runs.
 */
public class AdsManager {
    public static final String INTERSTITIAL_ID = "interstitial", NATIVE_ID = "native", RESUME_ID = "resume";

    public static AdsManager getInstance(Context context) {
        return new AdsManager();
    }

    public void loadInterstitial(Activity activity, InterstitialListener listener, String id) {
        listener.onAdFailed();
    }

    public void showNative(Activity activity, View container, NativeListener listener, String id) {
        listener.onAdFailed();
    }

    public void loadResumeAd(Activity activity, ResumeListener listener, String id) {
        listener.onAdFailed();
    }

    public void showInterstitial(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void handleBackPress() {}

    public void destroy() {}

    public interface InterstitialListener {
        void onAdLoaded();
        void onAdFailed();
    }

    public interface NativeListener extends InterstitialListener {}

    public interface ResumeListener extends InterstitialListener {}

    public interface AdCloseListener {
        void onAdClosed();
    }
}
