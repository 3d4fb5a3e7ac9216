/*
 * IntentService handles intents one at a time on a worker thread, so downloads queue up rather
 * than overlap. Each one shows notification id 1 on the "ServiceChannel" channel, titled with the
 * file name, then streams the URL into the file in 8 KB chunks and drops the notification once
 * done.
 */
package midetia.freevideo.allvideodownloder.download_feature;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import midetia.freevideo.allvideodownloder.R;

/**
 * Copies the intent's "link" into the app's Downloads folder as "name", in the foreground.
 */
public class DownloadManager extends IntentService {
    public DownloadManager() {
        super("DownloadManager");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String name = intent.getStringExtra("name");
        startForeground(1, new NotificationCompat.Builder(this, "ServiceChannel")
                .setContentTitle(name).setSmallIcon(R.drawable.aa_download).build());
        // The name is used exactly as the caller gave it; FileOutputStream overwrites any existing
        // file of that name.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        try (InputStream in = new URL(intent.getStringExtra("link")).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop stops at end of stream, where read returns -1.
            for (int count; (count = in.read(buffer)) > 0; )
                out.write(buffer, 0, count);
        } catch (IOException e) {
            // A failed download leaves no partial file.
            file.delete();
        }
        // true also removes the notification.
        stopForeground(true);
    }
}
