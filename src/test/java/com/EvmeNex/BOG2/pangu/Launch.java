package com.EvmeNex.BOG2.pangu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.EvmeNex.BOG2.pangu.core.EventService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: plays the Android system for the app. It launches -Dactivity (default
 * core.SplashActivity), hosts the event service, runs the main looper clock for -Dseconds (default
 * 10), starts each activity the app starts and prints each activity as it starts and finishes.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private final List<Activity> running = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EventService.class),
                Robolectric.setupService(EventService.class).onBind(null));
        String activity = System.getProperty("activity", "core.SplashActivity");
        start(new Intent(app, Class.forName(activity.startsWith("com.") ? activity : "com.EvmeNex.BOG2.pangu." + activity)));
        int seconds = Integer.getInteger("seconds", 10);
        for (int tick = 0; tick < seconds * 10; tick++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
            }
            for (Activity each : new ArrayList<>(running)) {
                if (each.isFinishing()) {
                    System.out.println("== finished " + each.getLocalClassName());
                    running.remove(each);
                }
            }
        }
        System.out.println("== running " + running);
    }

    private void start(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("== the system handles " + intent);
            return;
        }
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("== started " + activity.getLocalClassName());
        running.add(activity);
    }
}
