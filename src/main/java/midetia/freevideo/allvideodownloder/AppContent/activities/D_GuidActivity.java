/*
 * Shows the guide string in one padded TextView that makes up the entire screen.
 */
package midetia.freevideo.allvideodownloder.AppContent.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import midetia.freevideo.allvideodownloder.R;

/**
 * How to use the app.
 */
public class D_GuidActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        // 32 raw pixels on each side.
        guide.setPadding(32, 32, 32, 32);
        guide.setText(R.string.guide);
        setContentView(guide);
    }
}
