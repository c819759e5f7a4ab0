package com.evvavik.login.way;

import android.app.Activity;
import android.os.Bundle;

/**
 * Translucent activity that runs one third-party sign-in of the type it was started with. Its
 * sign-in callback is ProxyLoginResult.
 */
public class ProxyLoginActivity extends Activity {
    public static final String TAG = "---ProxyLoginActivity";
    public static final String LOGIN_TYPE = "loginType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThirdLoginSdk.login(this, getIntent().getIntExtra(LOGIN_TYPE, 0), new ProxyLoginResult(this));
        finish();
    }
}
