/*
 * Test screen built on the Unity activity that exercises login and purchase. onCreate loads the
 * "activity_main" layout by name, attaches TestClickListener and ButtonBClickListener to its two
 * buttons, initialises PGCore, registers mPayResult with PGPayManager and only then starts login,
 * so pay and login results reach the callbacks held in fields. The pay callbacks and a successful
 * login only log; a failed login and a logout also show a toast.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.EvmeNex.BOG2.pangu.R;
import com.EvmeNex.BOG2.pangu.bean.GameInfo;
import com.EvmeNex.BOG2.pangu.util.CommonUtil;
import com.EvmeNex.BOG2.pangu.util.LogUtil;
import com.evvavik.PGCore;
import com.evvavik.pay.PGPayManager;
import com.evvavik.pay.way.PayResult;

public class TestActivity extends UnityPlayerActivity {
    static String TAG = "---TestActivity";
    /**
     * Keeps the activity reachable as a Context inside the anonymous callbacks, where this would
     * name the callback itself.
     */
    private Activity testActivity = this;
    private boolean isConfigChangeRegister = false;// 语言
    /**
     * Login callbacks only log or show a toast. The account id, sessionToken and authCode are not
     * stored.
     */
    private PGCore.LoginResultCallback loginResultCallback = new PGCore.LoginResultCallback() {
        @Override
        public void onLoginSuccess(String accountId, String sessionToken, String authCode) {
            LogUtil.e(TAG, "onLoginSuccess  accountId= " + accountId);
        }

        @Override
        public void onLoginFail(String errorCode, String msg) {
            CommonUtil.showToast(testActivity, "登录失败");
            LogUtil.e(TAG, "onLoginFail" + msg);
        }

        @Override
        public void onLogoutSuccess() {
            CommonUtil.showToast(testActivity, "注销登录");
        }
    };
    /**
     * Every pay outcome, including a failure flagged for resend and a cancel, is only logged;
     * nothing is retried here.
     */
    private PayResult mPayResult = new PayResult() {

        @Override
        public void onPayFinish() {
            Log.e(TAG, "----onPayFinish------");
        }

        @Override
        public void onUnlcokPackSuccess(String saleCode) {
            Log.e(TAG, "----onUnlcokPackSuccess------");
        }

        @Override
        public void onPayFail(int errorCode, String errorMsg, boolean isResend) {
            Log.e(TAG, "----onPayFail------");
        }

        @Override
        public void onPayCancel(boolean isCancel) {
            Log.e(TAG, "----onPayCancel------");
        }
    };
    private GameInfo gameInfo = new GameInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime; getIdentifier returns 0 when no such layout
        // exists.
        setContentView(getResources().getIdentifier("activity_main", "layout", getPackageName()));

        findViewById(R.id.button).setOnClickListener(new TestClickListener(this));
        findViewById(R.id.buttonB).setOnClickListener(new ButtonBClickListener(this));

        // The order is init, then registering the pay callback, then login, so both callbacks are
        // in place before login begins.
        PGCore.getInstance().init(this);
        PGPayManager.getInstance().setPayResult(mPayResult);
        PGCore.getInstance().login(loginResultCallback);
    }

}
