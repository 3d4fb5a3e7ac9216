/*
 * Takes the Application but keeps nothing from it.
 */
package modules;

import android.app.Application;

/**
 * The app's module, handed to AppComponentImpl through its Builder.
 */
public class AppModule {

    public AppModule(Application application) {
    }
}
