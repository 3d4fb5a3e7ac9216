/*
 * Built from a Builder whose only setting is its public appModule field.
 */
package di;

import modules.AppModule;

public class AppComponentImpl implements AppComponent {

    public AppComponentImpl(Builder builder) {
    }

    public static class Builder {
        public AppModule appModule;
    }
}
