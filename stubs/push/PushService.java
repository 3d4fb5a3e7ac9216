package push;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification service: it holds the set-up that LMvdApp makes, logs the
 * app id it is started with and sends nothing.
 */
public class PushService {
    public static Builder current = new Builder();

    public static Builder newBuilder(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }

    public static void init(Context context, String projectNumber, String appId, NotificationHandler handler, Object c) {
        Log.i("PushService", "push service set up for app id " + appId);
    }

    public static class Builder {
        public Context context;
        public NotificationHandler handler;
        public Object c;
        public boolean g, carryOverDisplayOption;
        public DisplayOption displayOption;
    }

    public interface NotificationHandler {
    }

    public enum DisplayOption {
        Notification
    }
}
