/*
 * Moves each login result onto ProxyLoginActivity's UI thread through runOnUiThread. A success is
 * wrapped in LoginSuccessRunnable and a failure in LoginFailRunnable, and each runnable gets this
 * callback and every result value.
 */
package com.evvavik.login.way;

class ProxyLoginResult implements LoginResult {
    final ProxyLoginActivity activity;

    ProxyLoginResult(ProxyLoginActivity proxyLoginActivity) {
        this.activity = proxyLoginActivity;
    }

    @Override
    public void onLoginSuccess(int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo) {
        this.activity.runOnUiThread(new LoginSuccessRunnable(this, loginType, loginWay, accountId, thirdUserInfo));
    }

    @Override
    public void onLoginFail(int loginType, int loginWay, int errorCode, String msg) {
        this.activity.runOnUiThread(new LoginFailRunnable(this, loginType, loginWay, errorCode, msg));
    }
}
