package com.evvavik.login.way;

/**
 * Each result is passed through runOnUiThread, so the current login's callbacks always run on the
 * UI thread whatever thread reported the result.
 */
class ProxyLoginActivity$1 implements LoginResult {
    final ProxyLoginActivity this$0;

    ProxyLoginActivity$1(ProxyLoginActivity proxyLoginActivity) {
        this.this$0 = proxyLoginActivity;
    }

    @Override
    public void onLoginSuccess(int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo) {
        this.this$0.runOnUiThread(new ProxyLoginActivity$1$1(this, loginType, loginWay, accountId, thirdUserInfo));
    }

    @Override
    public void onLoginFail(int loginType, int loginWay, int errorCode, String msg) {
        this.this$0.runOnUiThread(new ProxyLoginActivity$1$2(this, loginType, loginWay, errorCode, msg));
    }
}
