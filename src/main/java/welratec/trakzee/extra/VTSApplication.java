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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }
}
