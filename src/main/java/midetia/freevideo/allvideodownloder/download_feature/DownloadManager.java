package midetia.freevideo.allvideodownloder.download_feature;

public class DownloadManager extends android.app.IntentService {
    public DownloadManager() { super("DownloadManager"); }
    protected void onHandleIntent(android.content.Intent intent) {}
}
