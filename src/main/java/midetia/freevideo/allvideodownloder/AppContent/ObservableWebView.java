/*
 * A WebView whose scroll events drive the Instagram web view activity. On each scroll change, if a
 * callback has been set, it casts that callback to the activity's scroll callback, marks the
 * activity as scrolling and greys its card view. It then posts a reset task to run 500 ms later.
 * Without a callback set through setOnScrollChangedCallback, scrolling does only the default
 * WebView work.
 */
package midetia.freevideo.allvideodownloder.AppContent;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

import midetia.freevideo.allvideodownloder.AppContent.activities.D_InstagramWebViewActivity;
import midetia.freevideo.allvideodownloder.R;

import scroll.ScrollResetTask;

public class ObservableWebView extends WebView {


    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        super.setOnScrollChangeListener(l);
    }

    public ScrollCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    public ScrollCallback scrollCallback;

    public ObservableWebView(Context context, AttributeSet attrs) {super(context, attrs);}

    public void setOnScrollChangedCallback(ScrollCallback listener) {
        this.scrollCallback = listener;
    }

    @Override protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if(scrollCallback != null){
            // The cast requires every callback set here to be a
            // D_InstagramWebViewActivity.WebScrollCallback; any other ScrollCallback
            // implementation throws ClassCastException on the first scroll.
            D_InstagramWebViewActivity.WebScrollCallback callback = (D_InstagramWebViewActivity.WebScrollCallback) scrollCallback;
            D_InstagramWebViewActivity activity = callback.activity;
            activity.scrollStopped=false;
            activity.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.colorGray));

            // Compares the new and old vertical offsets: y going from 100 to 140 prints Swipe UP,
            // 140 to 100 prints Swipe Down, and an unchanged y prints nothing.
            if (y > oldY) {
                System.out.println("Swipe UP");
            } else if (y < oldY) {
                System.out.println("Swipe Down");
            }
            // A new task is posted on every scroll event, so a burst of events queues several
            // tasks, each running 500 ms after its own event.
            new Handler().postDelayed(new ScrollResetTask(callback),500);

        }
    }

    public interface ScrollCallback {

    }


}
