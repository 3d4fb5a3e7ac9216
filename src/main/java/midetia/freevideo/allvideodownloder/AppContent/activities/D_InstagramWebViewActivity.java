/*
 * Loads Instagram in an ObservableWebView and reports its scrolls through WebScrollCallback, which
 * holds a back-reference to this activity. ScrollResetTask later sets scrollStopped back to true
 * and restores the card's accent colour. A tap on the card while scrollStopped is true runs
 * FIND_VIDEO in the page and sends the decoded link to AppUtils.download, or shows a toast if no
 * string comes back.
 */
package midetia.freevideo.allvideodownloder.AppContent.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import org.json.JSONException;
import org.json.JSONTokener;

import midetia.freevideo.allvideodownloder.AppContent.ObservableWebView;
import midetia.freevideo.allvideodownloder.R;

import utils.AppUtils;

/**
 * Instagram under a Download card. The card greys while the page scrolls; a tap at rest saves the
 * video on screen.
 */
public class D_InstagramWebViewActivity extends Activity {
    // The src of the first video whose top lies inside the window, or null.
    private static final String FIND_VIDEO = "(function(){for(var v of document.querySelectorAll('video')){"
            + "var top=v.getBoundingClientRect().top;if(top>=0&&top<innerHeight)return v.src}return null})()";
    /**
     * Starts as true so the card works before any scroll; it is checked on each tap.
     */
    public boolean scrollStopped = true;
    /**
     * Public so ScrollResetTask can recolour it.
     */
    public CardView cardView;

    /**
     * Carries only the activity reference. It is set in onCreate before scroll reporting starts,
     * and ScrollResetTask reads it.
     */
    public static class WebScrollCallback implements ObservableWebView.ScrollCallback {
        public D_InstagramWebViewActivity activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instagram);
        cardView = findViewById(R.id.card);
        final ObservableWebView webView = findViewById(R.id.webView);
        WebScrollCallback callback = new WebScrollCallback();
        callback.activity = this;
        webView.setOnScrollChangedCallback(callback);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps Instagram's links inside this view rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.instagram.com/");
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap during a scroll is dropped, not queued.
                if (scrollStopped)
                    webView.evaluateJavascript(FIND_VIDEO, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The result comes back as JSON: a string, or null.
                            Object link = null;
                            try {
                                link = new JSONTokener(value).nextValue();
                            } catch (JSONException ignored) {
                            }
                            if (link instanceof String)
                                AppUtils.download(D_InstagramWebViewActivity.this, (String) link,
                                        URLUtil.guessFileName((String) link, null, "video/mp4"));
                            else
                                Toast.makeText(D_InstagramWebViewActivity.this, "No video found..!", Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        });
    }
}
