/*
 * Builds its whole screen in code: one ListView over the file names in the app-specific external
 * Downloads folder, read once in onCreate in whatever order File.list returns them.
 */
package midetia.freevideo.allvideodownloder.AppContent.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the files in the app's Downloads folder by name.
 */
public class Activity_Download extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView files = new ListView(this);
        // These are the files DownloadManager writes, so a finished download appears here under
        // its saved name.
        files.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).list()));
        setContentView(files);
    }
}
