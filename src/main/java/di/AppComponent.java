package di;

/**
 * The app's component, kept on LMvdApp.appSdk.
 */
public interface AppComponent {
}
