/*
 * Callback for one sign-in's outcome, carrying the login type and way with each result.
 */
package com.evvavik.login.way;

public interface LoginResult {
    void onLoginSuccess(int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo);

    void onLoginFail(int loginType, int loginWay, int errorCode, String msg);
}
