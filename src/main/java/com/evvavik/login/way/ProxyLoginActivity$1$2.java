package com.evvavik.login.way;

/**
 * Runs on the UI thread. It forwards a login failure to the login PGProxyCenter holds as current
 * when this runs, not when it was posted.
 */
class ProxyLoginActivity$1$2 implements Runnable {
    final ProxyLoginActivity$1 this$1;
    final int val$errorCode;
    final String val$msg;
    final int val$loginType;
    final int val$loginWay;

    ProxyLoginActivity$1$2(ProxyLoginActivity$1 proxyLoginActivity$1, int loginType, int loginWay, int errorCode, String msg) {
        this.this$1 = proxyLoginActivity$1;
        this.val$loginType = loginType;
        this.val$loginWay = loginWay;
        this.val$errorCode = errorCode;
        this.val$msg = msg;
    }

    @Override
    public void run() {
        PgLog.e(ProxyLoginActivity.TAG, "LoginActivity onLoginFail: " + this.val$loginType + " \nerrorCode: " + this.val$errorCode + " \nmessage: " + this.val$msg);
        PGProxyCenter.getInstance().getCurrentLogin().onLoginFail(this.val$loginType, this.val$loginWay, this.val$errorCode, this.val$msg);
    }
}
