/*
 * Runs with the activity taken from the callback: it turns scrollStopped back on so card taps act
 * again, and paints the card in the accent colour.
 */
package scroll;

import midetia.freevideo.allvideodownloder.AppContent.activities.D_InstagramWebViewActivity;
import midetia.freevideo.allvideodownloder.R;

/**
 * Posted after a scroll: the page is at rest, so the card is live again.
 */
public class ScrollResetTask implements Runnable {
    private final D_InstagramWebViewActivity.WebScrollCallback callback;

    public ScrollResetTask(D_InstagramWebViewActivity.WebScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // callback.activity must already be set, or the next line throws.
        D_InstagramWebViewActivity activity = callback.activity;
        activity.scrollStopped = true;
        activity.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
    }
}
