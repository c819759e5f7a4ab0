package com.evvavik.login.way;

/**
 * Runs on the UI thread. It forwards a login success to the login PGProxyCenter holds as current
 * when this runs, not when it was posted.
 */
class ProxyLoginActivity$1$1 implements Runnable {
    final ProxyLoginActivity$1 this$1;
    final String val$accountId;
    final int val$loginType;
    final int val$loginWay;
    final ThirdUserInfo val$userInfo;

    ProxyLoginActivity$1$1(ProxyLoginActivity$1 proxyLoginActivity$1, int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo) {
        this.this$1 = proxyLoginActivity$1;
        this.val$loginType = loginType;
        this.val$loginWay = loginWay;
        this.val$accountId = accountId;
        this.val$userInfo = thirdUserInfo;
    }

    @Override
    public void run() {
        PgLog.e(ProxyLoginActivity.TAG, "LoginActivity onLoginSuccess: " + this.val$loginType + " \naccountId: " + this.val$accountId);
        PGProxyCenter.getInstance().getCurrentLogin().onLoginSuccess(this.val$loginType, this.val$loginWay, this.val$accountId, this.val$userInfo);
    }
}
