/*
 * Carries one successful sign-in to be run later: the constructor fixes its type, way, account id
 * and user info, and run logs them and passes all four to the current login of PGProxyCenter.
 */
package com.evvavik.login.way;

class LoginSuccessRunnable implements Runnable {
    final ProxyLoginResult loginResult;
    final String accountId;
    final int loginType;
    final int loginWay;
    final ThirdUserInfo userInfo;

    LoginSuccessRunnable(ProxyLoginResult proxyLoginResult, int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo) {
        this.loginResult = proxyLoginResult;
        this.loginType = loginType;
        this.loginWay = loginWay;
        this.accountId = accountId;
        this.userInfo = thirdUserInfo;
    }

    @Override
    public void run() {
        PgLog.e(ProxyLoginActivity.TAG, "LoginActivity onLoginSuccess: " + this.loginType + " \naccountId: " + this.accountId);
        // Only the type and account id reach the log; the user info goes just to the login
        // callback.
        PGProxyCenter.getInstance().getCurrentLogin().onLoginSuccess(this.loginType, this.loginWay, this.accountId, this.userInfo);
    }
}
