/*
 * Application object that sets up push messaging, publishes itself in the static instance field,
 * and prepares an intent for the download_feature DownloadManager class. It also builds the
 * dependency component and, on Android O and later, registers the ServiceChannel notification
 * channel. Other classes reach shared state through instance, such as the back handler that
 * LMvdActivity consults.
 */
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

import push.PushService;

import ads.AdsApplication;

public class LMvdApp extends AdsApplication {
    public AppComponent appSdk;
    public static LMvdApp instance;
    public Intent downloadIntent;
    public LMvdActivity.BackPressHandler backPressHandler;
    @Override
    public void onCreate() {
        super.onCreate();

        PushService.Builder builder = PushService.newBuilder(this);
        builder.handler = new PushService.NotificationHandler() {
        };
        builder.carryOverDisplayOption = false;
        builder.displayOption = PushService.DisplayOption.Notification;
        builder.g = true;
        // When PushService.current carries over its display option, that one overrides the option
        // chosen above.
        PushService.Builder current = PushService.current;
        if (current.carryOverDisplayOption) {
            builder.displayOption = current.displayOption;
        }
        PushService.current = builder;
        Context context = builder.context;
        // The context is read into a local before being cleared from the builder, so the builder
        // stored in PushService.current no longer holds it.
        builder.context = null;
        try {
            // Push settings come from manifest meta-data; any failure here, including missing
            // meta-data, is printed and skipped so startup continues.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four, so a 16-character
            // value passes its last 12; shorter or null values pass unchanged.
            PushService.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), PushService.current.handler, PushService.current.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // instance is assigned only here, so it stays null until this point in startup.
        instance = this;
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);

        AppComponentImpl.Builder componentBuilder = new AppComponentImpl.Builder();
        componentBuilder.appModule = new AppModule(this);
        appSdk = new AppComponentImpl(componentBuilder);

        // Notification channels exist only from Android O, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("ServiceChannel",
                            "Service Channel",
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

}
