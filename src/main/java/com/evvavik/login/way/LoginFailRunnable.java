/*
 * Carries one failed sign-in to be run later: the constructor fixes its type, way, error code and
 * message, and run logs them and passes them, in that order, to the current login of
 * PGProxyCenter.
 */
package com.evvavik.login.way;

class LoginFailRunnable implements Runnable {
    final ProxyLoginResult loginResult;
    final int errorCode;
    final String msg;
    final int loginType;
    final int loginWay;

    LoginFailRunnable(ProxyLoginResult proxyLoginResult, int loginType, int loginWay, int errorCode, String msg) {
        this.loginResult = proxyLoginResult;
        this.loginType = loginType;
        this.loginWay = loginWay;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    @Override
    public void run() {
        PgLog.e(ProxyLoginActivity.TAG, "LoginActivity onLoginFail: " + this.loginType + " \nerrorCode: " + this.errorCode + " \nmessage: " + this.msg);
        // The current login is looked up when run executes, not when this runnable is built.
        PGProxyCenter.getInstance().getCurrentLogin().onLoginFail(this.loginType, this.loginWay, this.errorCode, this.msg);
    }
}
