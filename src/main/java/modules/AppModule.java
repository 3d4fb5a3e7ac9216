package modules;

import android.app.Application;

/**
 * Provides the application to the component.
 */
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
