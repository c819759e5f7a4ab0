/*
 * Shows a splash layout for 3000 ms, switches to a second layout when MainSdk asks for one, then
 * asks LebianSdk.queryUpdate for an update result. Unless that result is 4, GameActivity is
 * started and this activity finishes itself 3000 ms later through FinishActivityRunnable. Back and
 * Home key presses are swallowed for the whole life of the screen. Permission callbacks can also
 * move on to the update check, for request code 10000, or close the screen, for -1001.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;

import com.EvmeNex.BOG2.pangu.R;
import com.EvmeNex.BOG2.pangu.sdk.MainSdk;
import com.EvmeNex.BOG2.pangu.ui.GamePolicyDialog;
import com.EvmeNex.BOG2.pangu.util.MyEasyPermissions;
import com.excelliance.assetsonly.IQueryUpdateCallback;
import com.excelliance.assetsonly.LebianSdk;

import java.util.List;

public class SplashActivity extends BaseActivity implements MyEasyPermissions.PermissionCallbacks {
    private static final String TAG = "---SplashActivity";
    private static final String hasShownGamePolicyKey = "SplashActivity.hasShownGamePolicyKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        // Delay in milliseconds before the update check; the runnable is posted to the main
        // looper, so its layout change happens on the UI thread.
        int delay_millis = 3000;
        //指定3秒钟后再进入游戏页
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // When MainSdk requests a second splash, its layout replaces the first just before
                // the update check and stays shown while the check runs.
                if (MainSdk.getInstance().showSecondSplash()) {
                    setContentView(R.layout.activity_splash2);
                }
                startNextActivity();
            }
        }, delay_millis);
    }

    private void showGamePolicy() {
        final SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
        boolean hasShownGamePolicy = preferences.getBoolean(hasShownGamePolicyKey, false);
        if(hasShownGamePolicy){
            requestPermissions();
            return;
        }

        GamePolicyDialog dialog = new GamePolicyDialog(this);
        dialog.init(this, new GamePolicyDialog.OnClickDialogBtnListener() {
            @Override
            public void onClickCancel() {
                dialog.dismiss();
                finish();
                //直接在此杀进程
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onClickConfirm() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(hasShownGamePolicyKey, true);
                editor.apply();
                dialog.dismiss();
                requestPermissions();
            }
        });
        dialog.show();
    }

    /**
     * The delayed runnable and the permission callbacks both move forward through here, and it
     * only starts the update check.
     */
    private void startNextActivity() {
        Log.e(TAG, "startNextActivity");
        checkHotUpdate();
    }


    private void notifyServerPurchaseInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    private void checkHotUpdate() {
        Log.e(TAG,"开始更新---------");
        /**
         * 游戏更新的代码
         */
        LebianSdk.queryUpdate(this, new IQueryUpdateCallback() {
            @Override
            public void onUpdateResult(int result) {
                Log.e(TAG,"checkHotUpdate result=" + result);
                // A result of 4 ends here without starting the game, leaving the splash screen
                // shown; any other result, for example 0 or 1, starts GameActivity.
                if (result == 4) {
                    return;
                }
                startGameActivity();
            }
        }, null);
    }

    private void requestPermissions() {
        //在主线程中申请权限
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String permission00 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                String permission01 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.WRITE_EXTERNAL_STORAGE;

                String[] perms = {permission00, permission01,
                        Manifest.permission.READ_PHONE_STATE,};

                if (MyEasyPermissions.hasPermissions(SplashActivity.this, perms)) {
                    // Already have permission, do the thing
                    Log.e(TAG, "requestPermissions Already have permission, do the thing");
                    startNextActivity();
                } else {
                    // Do not have permissions, request them now
                    Log.e(TAG, "requestPermissions Do not have permissions, request them now");
                    MyEasyPermissions.requestPermissions(SplashActivity.this,
                            10000,
                            perms);
                }
            }
        });

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        String msg = "-------onPermissionsGranted:" + requestCode;
        Log.e(TAG, msg);

        // Only 10000 moves on; grants for other codes are only logged.
        if (requestCode == 10000) {
            startNextActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        String msg = "---onPermissionsDenied:" + requestCode + ":" + perms.size();
        Log.e(TAG, msg);

        // Only -1001 closes the splash; other denials, including those for 10000, are logged and
        // the screen stays.
        if (requestCode == -1001) {
            SplashActivity.this.finish();//游戏信息都不让获取，那怕关闭了
            Log.e(TAG, "onPermissionsDenied and SplashActivity finish");
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw results to MyEasyPermissions with this activity as the callback target,
        // which leads to onPermissionsGranted or onPermissionsDenied.
        MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so Back cannot leave the splash before the game
        // starts.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private int getResources(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private void startGameActivity() {
        Intent intent = new Intent(this, GameActivity.class);
        this.startActivity(intent);

        //延迟关闭闪屏页
        new Handler(getMainLooper()).postDelayed(new FinishActivityRunnable(this), 3000);
        Log.e(TAG, "startGameActivity");
    }
}
