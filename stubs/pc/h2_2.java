package pc;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification service: it holds the set-up that LMvdApp makes, logs the
 * app id it is started with and sends nothing.
 */
public class h2_2 {
    public static g_2 M = new g_2();

    public static g_2 J(Context context) {
        g_2 builder = new g_2();
        builder.a = context;
        return builder;
    }

    public static void w(Context context, String projectNumber, String appId, q_2 handler, Object c) {
        Log.i("h2_2", "push service set up for app id " + appId);
    }

    public static class g_2 {
        public Context a;
        public q_2 b;
        public Object c;
        public boolean g, i;
        public s_2 j;
    }

    public interface q_2 {
    }

    public enum s_2 {
        Notification
    }
}
