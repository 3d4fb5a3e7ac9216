package midetia.freevideo.allvideodownloder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import midetia.freevideo.allvideodownloder.download_feature.DownloadManager;

import di.AppComponent;
import di.AppComponentImpl;

import modules.AppModule;

import pc.h2_2;

import ads.AdsApplication;

/**
 * Application object. instance gives activities access to backPressHandler, appSdk and
 * downloadIntent.
 */
public class LMvdApp extends AdsApplication {
    public AppComponent appSdk;
    public static LMvdApp instance;
    public Intent downloadIntent;
    public LMvdActivity.BackPressHandler backPressHandler;
    @Override
    public void onCreate() {
        super.onCreate();

        h2_2.g_2 builder = h2_2.J(this);
        builder.b = new h2_2.q_2() {
        };
        h2_2.s_2 displayOption = h2_2.s_2.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        // When the current h2_2.M has i set, its j overrides the display option chosen above.
        h2_2.g_2 current = h2_2.M;
        if (current.i) {
            builder.j = current.j;
        }
        h2_2.M = builder;
        Context context = builder.a;
        builder.a = null;
        // Any failure while reading manifest meta-data, including missing meta-data, is printed,
        // and startup continues.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Values longer than 4 characters lose their first 4; for example, a 10-character
            // value passes on its last 6. Shorter or null values pass unchanged.
            h2_2.w(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), h2_2.M.b, h2_2.M.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // instance is assigned only here, after the setup above.
        instance = this;
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);

        AppComponentImpl.Builder componentBuilder = new AppComponentImpl.Builder();
        componentBuilder.appModule = new AppModule(this);
        appSdk = new AppComponentImpl(componentBuilder);

        // Notification channels exist only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("ServiceChannel",
                            "Service Channel",
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

}
