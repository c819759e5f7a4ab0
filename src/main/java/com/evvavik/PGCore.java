/*
 * One shared PGCore holds the main activity, the game's login callback and a loading dialog. login
 * stores the callback and shows the phone input fragment. pgLogin registers the internal
 * loginResult with PGProxyCenter and starts ProxyLoginActivity for a third-party sign-in. init
 * must come first, because login, pgLogin and startPrivacyPolicyWeb all use the stored activity.
 */
package com.evvavik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.evvavik.login.antiaddiction.AntiAddictionManager;
import com.evvavik.login.ui.AntiAddictionRegisterActivity;
import com.evvavik.login.ui.PGLoginFragmentCenter;
import com.evvavik.login.ui.fragment.GlobalConfigHandler;
import com.evvavik.login.ui.fragment.InputPhoneFragment;
import com.evvavik.login.way.LoginResult;
import com.evvavik.login.way.PGProxyCenter;
import com.evvavik.login.way.ProxyLoginActivity;
import com.evvavik.login.way.ThirdUserInfo;

/**
 * SDK entry. The login screen and every activity and dialog of the SDK show on the main activity
 * given to init, and login results reach the game's LoginResultCallback.
 */
public class PGCore {
    private static PGCore instance;
    private Activity mainActivity;
    private LoginResultCallback loginResultCallback;
    private ProgressDialog loadingPanel;

    public interface LoginResultCallback {
        void onLoginSuccess(String accountId, String sessionToken, String authCode);

        void onLoginFail(String errorCode, String msg);

        void onLogoutSuccess();
    }

    /**
     * A mainland game reports a sign-in only once the player has registered for anti-addiction.
     */
    private final LoginResult loginResult = new LoginResult() {
        @Override
        public void onLoginSuccess(int loginType, int loginWay, String accountId, ThirdUserInfo thirdUserInfo) {
            // When registration is needed, the result is not passed on. The game's callback is not
            // called and the login fragment stays open while the registration activity starts.
            if (GlobalConfigHandler.getInstance().isCNGame && !AntiAddictionManager.getInstance().isAllowLogin()) {
                mainActivity.startActivity(new Intent(mainActivity, AntiAddictionRegisterActivity.class));
                return;
            }
            // The fragment is closed before the game hears of the success. login must have run
            // earlier, because it shows that fragment and sets loginResultCallback.
            PGLoginFragmentCenter.getInstance().close();
            // The third-party token is reported as the session token, so thirdUserInfo must be
            // non-null.
            loginResultCallback.onLoginSuccess(accountId, thirdUserInfo.token, thirdUserInfo.authCode);
        }

        @Override
        public void onLoginFail(int loginType, int loginWay, int errorCode, String msg) {
            // The numeric code is passed on as text, so 1002 becomes "1002".
            loginResultCallback.onLoginFail(String.valueOf(errorCode), msg);
        }
    };

    public static PGCore getInstance() {
        if (instance == null) {
            instance = new PGCore();
        }
        return instance;
    }

    public void init(Activity activity) {
        mainActivity = activity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void login(LoginResultCallback callback) {
        loginResultCallback = callback;
        PGLoginFragmentCenter.getInstance().switchFragment(InputPhoneFragment.newInstance());
    }

    public void pgLogin(int loginType) {
        // Set as current before the activity starts, so the proxy's results reach loginResult.
        PGProxyCenter.getInstance().setCurrentLogin(loginResult);
        Intent intent = new Intent(mainActivity, ProxyLoginActivity.class);
        // ProxyLoginActivity reads this extra and uses 0 when it is absent.
        intent.putExtra(ProxyLoginActivity.LOGIN_TYPE, loginType);
        mainActivity.startActivity(intent);
    }

    public void showLoadingPanel(Activity activity) {
        // The dialog is indeterminate, with no title or message. A second call overwrites the
        // field, so only the latest dialog can be dismissed through hideLoadingPanel.
        loadingPanel = ProgressDialog.show(activity, null, null, true);
    }

    public void hideLoadingPanel(Activity activity) {
        // Dismisses the dialog stored by the latest showLoadingPanel call, whichever activity it
        // was shown on. showLoadingPanel must have run first, because the field is null until
        // then.
        loadingPanel.dismiss();
    }

    public void startPrivacyPolicyWeb(String url) {
        // ACTION_VIEW lets the system pick a browser or another handler for the URL.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
