package scroll;

public class ScrollResetTask implements Runnable {
    public ScrollResetTask(midetia.freevideo.allvideodownloder.AppContent.activities.D_InstagramWebViewActivity.WebScrollCallback callback) {}
    public void run() {}
}
