package welratec.trakzee.extra;

import android.app.Application;
import android.content.Context;

/** The application: holds itself and its context for the classes that have none at hand. */
public class VTSApplication extends Application {
    public static Context context;
    public static VTSApplication instance;

    public static VTSApplication getInstance() {
        return instance;
    }

    /** The map provider that the user's settings choose. */
    public MapProvider getMapProvider() {
        return new SessionHelper(this).getSelectedMapProvider();
    }

    /** Screens call this on creation; the app injects no fields into them. */
    public void inject(Object target) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }
}
