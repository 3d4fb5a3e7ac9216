package di;

public class AppComponentImpl implements AppComponent {

    public AppComponentImpl(Builder builder) {
    }

    public static class Builder {
        public modules.AppModule appModule;
    }
}
