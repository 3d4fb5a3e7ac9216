package midetia.freevideo.allvideodownloder.AppContent.activities;

public class D_InstagramWebViewActivity extends j.h_2 {
    public boolean scrollStopped = true;
    public androidx.cardview.widget.CardView cardView;

    public static class WebScrollCallback implements midetia.freevideo.allvideodownloder.AppContent.ObservableWebView.ScrollCallback {
        public D_InstagramWebViewActivity activity;
    }
}
