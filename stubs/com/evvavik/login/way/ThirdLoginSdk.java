// Stand-in for the WeChat, QQ, TapTap, Google and Facebook sign-in SDKs: every sign-in succeeds,
// with an account id, token and auth code made from the login type.
package com.evvavik.login.way;

import android.app.Activity;

public class ThirdLoginSdk {
    public static void login(Activity activity, int loginType, LoginResult loginResult) {
        ThirdUserInfo userInfo = new ThirdUserInfo();
        userInfo.token = "token-" + loginType;
        userInfo.authCode = "auth-" + loginType;
        loginResult.onLoginSuccess(loginType, loginType, "account-" + loginType, userInfo);
    }
}
