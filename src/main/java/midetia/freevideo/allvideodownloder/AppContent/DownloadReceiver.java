/*
 * Receives a broadcast and reads the DownloadManager download id from its intent, using -1 when
 * that extra is missing.
 */
package midetia.freevideo.allvideodownloder.AppContent;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
    }
}
