package di;

import modules.AppModule;

public class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    public AppComponentImpl(Builder builder) {
        this.appModule = builder.appModule;
    }

    public static class Builder {
        public AppModule appModule;
    }
}
