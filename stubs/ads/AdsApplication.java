package ads;

import android.app.Application;

/**
 * Stand-in for the ad service's application base class: a plain Application.
 */
public class AdsApplication extends Application {
}
