package welratec.trakzee.extra;

import android.app.Application;
import android.content.Context;
import java.util.HashMap;
import welratec.trakzee.widget.PopUpWindowV2;



/** The application: holds itself and its context for the classes that have none at hand. */
public class VTSApplication extends Application {
    public static Context context;
    public static VTSApplication instance;

    /** The floating window that follows a vehicle over other apps; empty (vehicle 0) while none is followed. */
    public PopUpWindowV2 popUpWindow;
    /** Live positions kept while a tracking screen is open. */
    private final HashMap<Integer, Object> trackingCache = new HashMap<>();

    public static VTSApplication getInstance() {
        return instance;
    }

    /** The application under the names that screens reach it by. */
    public static VTSApplication getAppComponent() {
        return instance;
    }

    public static VTSApplication config() {
        return instance;
    }

    public MapProvider mapProvider() {
        return getMapProvider();
    }

    public PopUpWindowV2 getPopUpWindow() {
        return popUpWindow;
    }

    /** The map provider that the user's settings choose. */
    public MapProvider getMapProvider() {
        return new SessionHelper(this).getSelectedMapProvider();
    }

    public HashMap<Integer, Object> getTrackingCache() {
        return trackingCache;
    }

    /** Screens call this on creation; the app injects no fields into them. */
    public void inject(Object target) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        popUpWindow = new PopUpWindowV2(this);
    }
}
