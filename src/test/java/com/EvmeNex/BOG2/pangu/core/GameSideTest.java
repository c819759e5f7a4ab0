/*
 * Robolectric tests of the game side. They cover splash timing for LebianSdk.result values 0 and
 * 4, the game activity's stored language and exit dialog, its permission bridge to Unity, event
 * delivery to EventService, and calls into a helper class. Time moves only when
 * ShadowLooper.idleMainLooper advances the main looper, so delayed posts run exactly when a test
 * says. Several expectations are log lines read back through ShadowLog.
 */
package com.EvmeNex.BOG2.pangu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.adservices.topics.TopicsManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.EvmeNex.BOG2.pangu.util.LanguageUtil;
import com.excelliance.assetsonly.LebianSdk;
import com.unity3d.player.G$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameSideTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One Back key-down event, shared by the tests that press Back.
     */
    private final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Scans every entry under the tag and is true only when a message matches exactly,
     * case-sensitively.
     */
    public static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    private static String language(GameActivity game) {
        // The first locale of the activity's own resources, such as "fr" for a configuration set
        // to fr-FR.
        return game.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void splashOpensGameAfterThreeSecondsAndFinishesThreeLater() {
        // Set to 0, the case in which the splash goes on to the game.
        LebianSdk.result = 0;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash consumes both Back and Home, so onKeyDown returns true for each.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // At 2.9 s nothing has started. The next 100 ms reaches the 3 s mark, when the game starts
        // and the splash content shows exactly 0xFF7A1E1E.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(0xFF7A1E1E, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Starting the game does not finish the splash. It finishes after a further 3 s, so at 6 s
        // in all.
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateResultFourKeepsTheSplash() {
        // With result 4, ten seconds pass with no activity started and the splash still open.
        LebianSdk.result = 4;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void gameAppliesTheStoredLanguageAndBackAsksBeforeExit() {
        // commit writes synchronously, so "fr" is stored before the activity's creation has to
        // apply it.
        LanguageUtil.getLanguageSP(app).edit().putString("language", "fr").commit();
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        assertEquals("fr", language(game));
        // Back is consumed and only opens the exit dialog. AlertDialog delivers button clicks
        // through a handler message, so the looper must idle before the finish shows.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(game.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLanguageWriteMakesLocaleChangesReapplyItUntilDestroy() {
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        Intent localeChanged = new Intent(Intent.ACTION_LOCALE_CHANGED);
        // With no stored language, a locale-change broadcast keeps the "it" that
        // updateConfiguration set. The broadcast arrives on the main looper, hence the idle call.
        LanguageUtil.updateConfiguration(game, "it");
        app.sendBroadcast(localeChanged);
        ShadowLooper.idleMainLooper();
        assertEquals("it", language(game));

        // Writing the preference alone changes nothing. Only the next ACTION_LOCALE_CHANGED
        // broadcast applies "de".
        LanguageUtil.getLanguageSP(game).edit().putString("language", "de").commit();
        assertEquals("it", language(game));
        app.sendBroadcast(localeChanged);
        ShadowLooper.idleMainLooper();
        assertEquals("de", language(game));

        controller.destroy();
        // After destroy, no receiver remains registered for the locale broadcast.
        assertTrue(shadowOf(app).getReceiversForIntent(localeChanged).isEmpty());
    }

    @Test
    public void unityPermissionRequestsAreAnsweredByCode() {
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        // Unity passes names without the android.permission. prefix: "RECORD_AUDIO" stands for
        // Manifest.permission.RECORD_AUDIO.
        String[] recordAudio = {Manifest.permission.RECORD_AUDIO};
        assertFalse(game.hasPermission("RECORD_AUDIO"));
        game.requestPermissions(7, "RECORD_AUDIO");
        // The request reaches the system with the caller's code.
        assertEquals(7, shadowOf(game).getLastRequestedPermission().requestCode);
        game.onRequestPermissionsResult(7, recordAudio, new int[]{PackageManager.PERMISSION_GRANTED});
        // Results go back to Unity by request code and appear as log lines under the tag "Unity".
        assertTrue(logged("Unity", "ProxyUser.notifyUnityGrantedPermission(7)"));

        game.requestPermissions(8, "RECORD_AUDIO");
        game.onRequestPermissionsResult(8, recordAudio, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(logged("Unity", "ProxyUser.notifyUnityDeniedPermission(8)"));

        // CAMERA is reported denied at once, without any system result, and stays not granted.
        game.requestPermissions(9, "CAMERA");
        assertTrue(logged("Unity", "ProxyUser.notifyUnityDeniedPermission(9)"));
        assertFalse(game.hasPermission("CAMERA"));

        // A grant at the application level makes hasPermission true without another request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(game.hasPermission("RECORD_AUDIO"));
    }

    @Test
    public void aPermissionRefusedBeforeIsDeniedAndPointsToSettings() {
        // With a rationale due, the request never reaches the system. The denial for code 5 is
        // logged at once, and OK opens this app's details page in settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        game.requestPermissions(5, "RECORD_AUDIO");
        assertNull(shadowOf(game).getLastRequestedPermission());
        assertTrue(logged("Unity", "ProxyUser.notifyUnityDeniedPermission(5)"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void sendMessageReachesTheEventService() {
        // The bind is answered with the service's own binder. Idling delivers the connection
        // before sendMessage.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EventService.class),
                Robolectric.setupService(EventService.class).onBind(null));
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        ShadowLooper.idleMainLooper();
        game.sendMessage("{\"event\":\"login\"}");
        ShadowLooper.idleMainLooper();
        // The service logs each event as "event " followed by the raw JSON.
        assertTrue(logged("EventService", "event {\"event\":\"login\"}"));
    }

    @Test
    public void outlineHelpersBuildAndCastOnSdk35() {
        // Checks return values, null results and one ClassCastException from the helper class's
        // static methods, and that LayoutParams passed with 3 ends with preferredDisplayModeId 3.
        assertNotNull(G$$ExternalSyntheticApiModelOutline0.m_3());
        assertNotNull(G$$ExternalSyntheticApiModelOutline0.m_9());
        assertNotNull(G$$ExternalSyntheticApiModelOutline0.m("/nowhere.jar", getClass().getClassLoader()));
        assertSame(TopicsManager.class, G$$ExternalSyntheticApiModelOutline0.m$1());
        assertNull(G$$ExternalSyntheticApiModelOutline0.m((Object) null));
        assertThrows(ClassCastException.class, () -> G$$ExternalSyntheticApiModelOutline0.m_7(new Object()));
        assertNull(G$$ExternalSyntheticApiModelOutline0.m(new FrameLayout(app)));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        G$$ExternalSyntheticApiModelOutline0.m(params, 3);
        assertEquals(3, params.preferredDisplayModeId);
    }
}
