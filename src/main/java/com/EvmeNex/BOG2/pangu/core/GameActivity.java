/*
 * Hosts the Unity game screen and forwards each lifecycle event, activity result and back press to
 * MainSdk. The language is enforced in three places: attachBaseContext wraps the base context in
 * the default language, onCreate and onConfigurationChanged reapply it, and after the language
 * SharedPreferences change, two broadcast receivers reapply it on locale or configuration
 * broadcasts. onCreate binds EventService, and sendMessage relays JSON strings to it through the
 * Messenger that conn receives. Unity asks for permissions through requestPermissions and
 * hasPermission. Pending request codes sit in codes until a grant or denial callback reports them
 * back to the Unity object "ProxyUser".
 */
package com.EvmeNex.BOG2.pangu.core;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;

import androidx.appcompat.view.ContextThemeWrapper;

import com.EvmeNex.BOG2.pangu.R;
import com.EvmeNex.BOG2.pangu.sdk.MainSdk;
import com.EvmeNex.BOG2.pangu.util.LanguageUtil;
import com.EvmeNex.BOG2.pangu.util.LogUtil;
import com.EvmeNex.BOG2.pangu.util.MyEasyPermissions;
import com.excelliance.assetsonly.LebianSdk;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GameActivity extends UnityPlayerActivity implements MyEasyPermissions.PermissionCallbacks {
    private static String TAG = "---GameActivity";
    /**
     * Set only by registerConfigChangeListener and cleared by unregisterConfigChangeListener, so
     * onDestroy skips receivers that were never registered; unregisterReceiver throws
     * IllegalArgumentException for an unknown receiver.
     */
    private boolean isConfigChangeRegister = false;//是否注册了configChange
    /**
     * Stays null until conn.onServiceConnected runs after the bindService call in onCreate;
     * sendMessage posts through it.
     */
    Messenger mService;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = new Messenger(service);
            LogUtil.e("onServiceConnected 获取服务端关联的Messenger对象");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.e("onServiceDisconnected");
        }
    };

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a change
     * to any key in the language preferences, whatever its value, registers the locale and
     * configuration receivers.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener langChangedListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
                    LogUtil.e(TAG, "onSharedPreferenceChanged key=" + key);
                    registerConfigChangeListener();
                }
            };

    /**
     * Maps the names Unity passes to Android permission strings; RECORD_AUDIO is the only entry,
     * so any other name is reported denied by requestPermissions and reported absent by
     * hasPermission.
     */
    HashMap<String, String> permMap = new HashMap<String, String>(){{
        put("RECORD_AUDIO",Manifest.permission.RECORD_AUDIO);
    }};
    /**
     * Request codes still awaiting a result; each callback removes a code after reporting it, so a
     * code is reported at most once, and asking twice with the same code before an answer stores
     * it once and yields one report.
     */
    HashSet<Integer> codes = new HashSet<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LebianSdk.twiceLoad(this);
        LanguageUtil.updateConfiguration(this, LanguageUtil.getDefaultLanguage(this));

        // The preference listener is registered before MainSdk and GameCore are set up, so a
        // language change made during their setup already registers the receivers.
        registerLanguageChangeListener();

        MainSdk.getInstance().onCreate(this, bundle);
        GameCore.getInstance().init(this);
        // BIND_AUTO_CREATE starts EventService if it is not running; the connection arrives
        // asynchronously, so mService is filled in later.
        bindService(new Intent(this, EventService.class), conn, Context.BIND_AUTO_CREATE);
    }

    public void sendMessage(String eventJson) {
        // The JSON travels in the message's data Bundle under the key "eventJson"; a
        // RemoteException, raised when the service process is gone, is printed and that event is
        // dropped.
        Message msgFromClient = Message.obtain();
        Bundle data = new Bundle();
        data.putString("eventJson", eventJson);
        msgFromClient.setData(data);
        try {
            mService.send(msgFromClient);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startKeepAlive();
    }

    private void startKeepAlive() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        MainSdk.getInstance().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainSdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainSdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainSdk.getInstance().onDestroy();
        // Cleanup mirrors onCreate: unbind the service bound there, drop the preference listener,
        // then the receivers, which are removed only if they were registered.
        unbindService(conn);
        unregisterLanguageChangeListener();
        unregisterConfigChangeListener();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Captures the configuration of the language-adjusted context so the wrapper below can
        // keep reimposing it.
        Context context = LanguageUtil.attachBaseContext(newBase, LanguageUtil.getDefaultLanguage(newBase));
        final Configuration configuration = context.getResources().getConfiguration();
        //复写applyOverrideConfiguration，保持语言设置后的Configuration
        super.attachBaseContext(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Empty) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                // A null override is passed on unchanged; any other override is overwritten in
                // place with the captured configuration, so a later override cannot bring back the
                // system locale.
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On Back, if MainSdk reports that it handles exit, it gets the event and true consumes
        // it; otherwise, and for every other key, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainSdk.getInstance().isSDKExit()) {
                MainSdk.getInstance().doSDKExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 注册config change listen
     */
    private void registerConfigChangeListener() {
        // 注册系统环境切换广播事件
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);// 语言切换的Action，监听语言变化
        // Both receivers reapply the default language; the flag is set only after both
        // registrations have run.
        this.registerReceiver(localeChangeReceiver, filter);
        // 注册系统环境切换广播事件
        IntentFilter filter2 = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);// 标志系统配置改变（例如语言环境变化、屏幕方向变化等）。
        this.registerReceiver(configChangeReceiver, filter2);
        isConfigChangeRegister = true;
    }

    /**
     * 取消注册config change listen
     */
    private void unregisterConfigChangeListener() {
        if (isConfigChangeRegister) {
            this.unregisterReceiver(localeChangeReceiver);
            this.unregisterReceiver(configChangeReceiver);
            isConfigChangeRegister = false;
        }
    }

    //切换语言--------------------------开始
    public void registerLanguageChangeListener() {
        LanguageUtil.getLanguageSP(this).registerOnSharedPreferenceChangeListener(langChangedListener);
    }

    public void unregisterLanguageChangeListener() {
        LanguageUtil.getLanguageSP(this).unregisterOnSharedPreferenceChangeListener(langChangedListener);
    }

    public void requestPermissions(int code, String permName) {
        // Example: requestPermissions(7, "CAMERA") adds 7, finds no map entry, sends
        // "notifyUnityDeniedPermission" with "7" to ProxyUser and removes 7 at once;
        // requestPermissions(7, "RECORD_AUDIO") leaves 7 pending until a callback below reports
        // it.
        codes.add(code);

        String perm = permMap.get(permName);
        if(perm == null){
            UnityPlayer.UnitySendMessage("ProxyUser", "notifyUnityDeniedPermission", String.valueOf(code));
            codes.remove(code);
        }
        else{
            // The two trailing strings are the rationale texts handed to MyEasyPermissions.
            MyEasyPermissions.requestPermissions(this, code, perm, "Not given", "Go settings");
        }
    }

    public boolean hasPermission(String permName) {
        String perm = permMap.get(permName);
        if(perm == null){
            // An unknown name counts as not held rather than raising an error.
            return false;
        }
        return MyEasyPermissions.hasPermission(this,perm);
    }
    private BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check ignores broadcasts with any other action; configChangeReceiver does
            // the same for its own action.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                LogUtil.e(TAG, "onReceive and reset language");
                LanguageUtil.updateConfiguration(GameActivity.this, LanguageUtil.getDefaultLanguage(GameActivity.this));
            }
        }
    };
    private BroadcastReceiver configChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_CONFIGURATION_CHANGED covers locale and orientation changes alike, so while
            // registered the language is reapplied on every configuration change.
            if (Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                LogUtil.e(TAG, "onReceive and reset language");
                LanguageUtil.updateConfiguration(GameActivity.this, LanguageUtil.getDefaultLanguage(GameActivity.this));
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.e(TAG, "onConfigurationChanged and reset language");
        // Reapplied after super so the default language overrides the locale that the new system
        // configuration brings in.
        LanguageUtil.updateConfiguration(this, LanguageUtil.getDefaultLanguage(this));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only codes raised by requestPermissions are reported; results for other codes pass
        // silently.
        if(codes.contains(requestCode)){
            UnityPlayer.UnitySendMessage("ProxyUser", "notifyUnityGrantedPermission", String.valueOf(requestCode));
            codes.remove(requestCode);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(codes.contains(requestCode)){
            UnityPlayer.UnitySendMessage("ProxyUser", "notifyUnityDeniedPermission", String.valueOf(requestCode));
            codes.remove(requestCode);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MyEasyPermissions receives the raw results with this activity as the callback target,
        // which is how onPermissionsGranted and onPermissionsDenied are reached.
        MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
