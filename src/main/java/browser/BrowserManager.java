/*
 * Builds a single WebView lazily on the first openUrl call and reuses it for every later call, so
 * its settings, history hook, download listener and bookmark button are wired only once. Each
 * openUrl loads the link, asks the activity to show its home screen and installs a fresh app-wide
 * back handler. hideBrowser and showBrowser only toggle visibility, and they do nothing before the
 * first openUrl, while webView is still null.
 */
package browser;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import midetia.freevideo.allvideodownloder.LMvdActivity;
import midetia.freevideo.allvideodownloder.LMvdApp;
import midetia.freevideo.allvideodownloder.R;

import utils.AppUtils;

/**
 * Headless fragment that owns the browser: one WebView, put into R.id.main on first use.
 */
public class BrowserManager extends Fragment {
    /**
     * Public so the activity and the tests reach the same view; it stays null until openUrl first
     * runs.
     */
    public WebView webView;

    public void openUrl(String url) {
        // Assumes the fragment is attached to an LMvdActivity, since the cast and the view lookups
        // below depend on it.
        final LMvdActivity activity = (LMvdActivity) getActivity();
        if (webView == null) {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open in this WebView, not in another app; each page visited goes into History.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    // Also called on reloads, so a reloaded page is added to History again as the
                    // newest entry.
                    AppUtils.addLink(activity, "History", url);
                }
            });
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // The name comes from the URL, the Content-Disposition header and the MIME
                    // type; for example, a link ending /v.mp4 gives v.mp4.
                    AppUtils.download(activity, url, URLUtil.guessFileName(url, contentDisposition, mimetype));
                }
            });
            ((ViewGroup) activity.findViewById(R.id.main)).addView(webView);
            // Wired once, together with the WebView. It saves whatever URL is current at the
            // moment of the tap, not the one opened here.
            activity.findViewById(R.id.bookmark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.addLink(activity, "Bookmarks", webView.getUrl());
                    Toast.makeText(activity, "Bookmarked", Toast.LENGTH_SHORT).show();
                }
            });
        }
        webView.loadUrl(url);
        activity.showHomeScreen();
        // Back goes back in the WebView, and leaves the app when it can't.
        LMvdApp.instance.backPressHandler = new LMvdActivity.BackPressHandler() {
            @Override
            public void handle() {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    activity.finish();
            }
        };
    }

    public void hideBrowser() {
        if (webView != null)
            webView.setVisibility(View.GONE);
    }

    public void showBrowser() {
        if (webView != null)
            webView.setVisibility(View.VISIBLE);
    }
}
