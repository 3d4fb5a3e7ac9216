package modules;

import android.app.Application;

/**
 * Provides the application to the component.
 */
public class AppModule {

    public AppModule(Application application) {
    }
}
