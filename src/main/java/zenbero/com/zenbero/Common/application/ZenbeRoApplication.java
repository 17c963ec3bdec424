package zenbero.com.zenbero.Common.application;

import android.app.Application;

/**
 * The manifest's application class; helpers that have no screen at hand reach the running
 * application through getInstance().
 */
public class ZenbeRoApplication extends Application {
    private static ZenbeRoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance() returns null until the framework has run onCreate.
        instance = this;
    }

    public static ZenbeRoApplication getInstance() {
        return instance;
    }
}
