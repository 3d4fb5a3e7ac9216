package browser;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import midetia.freevideo.allvideodownloder.LMvdActivity;
import midetia.freevideo.allvideodownloder.LMvdApp;
import midetia.freevideo.allvideodownloder.R;

/**
 * Headless fragment that owns the browser: one WebView, put into R.id.main on first use.
 */
public class BrowserManager extends Fragment {
    public WebView webView;

    public void openUrl(String url) {
        final LMvdActivity activity = (LMvdActivity) getActivity();
        if (webView == null) {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open in this WebView, not in another app.
            webView.setWebViewClient(new WebViewClient());
            ((ViewGroup) activity.findViewById(R.id.main)).addView(webView);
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
