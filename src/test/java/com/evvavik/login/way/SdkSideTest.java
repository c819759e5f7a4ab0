/*
 * Robolectric tests that drive the SDK's payment, phone, third-party sign-in, policy-link and
 * real-name screens from a TestActivity. They check outcomes through log lines read by logged(),
 * toasts, dialogs and recorded activity starts, with the stubbed billing, sign-in and registration
 * services standing in for servers. setUp builds a new TestActivity before each test. Some state
 * outlives a single test: the static GooglePlayBilling.responseCode and the AntiAddictionManager
 * singleton.
 */
package com.evvavik.login.way;

import static com.EvmeNex.BOG2.pangu.core.GameSideTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.EvmeNex.BOG2.pangu.core.TestActivity;
import com.evvavik.PGCore;
import com.evvavik.R;
import com.evvavik.login.antiaddiction.AntiAddictionManager;
import com.evvavik.login.ui.AntiAddictionRegisterActivity;
import com.evvavik.login.ui.fragment.GlobalConfigHandler;
import com.evvavik.login.ui.fragment.InputPinWithOtherPhoneFragment;
import com.evvavik.login.ui.fragment.InputPinWithPhoneFragment;
import com.evvavik.login.ui.fragment.PrivacyUtil;
import com.evvavik.pay.way.GooglePlayBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SdkSideTest {
    /**
     * shadowOf(app) records every activity started through this application, which nextStarted()
     * reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TestActivity test;

    @Before
    public void setUp() {
        test = Robolectric.setupActivity(TestActivity.class);
    }

    /**
     * Idling the main looper first runs posted fragment transactions, so the lookup sees the
     * fragment a click just requested; it returns null when the content area holds none.
     */
    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return test.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Each call removes one recorded intent and returns null when none is left, so a second call
     * in a row does not see the same start.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * pgLogin only records a start intent; building ProxyLoginActivity from that intent runs the
     * sign-in, where the ThirdLoginSdk stub succeeds with account id "account-" plus the login
     * type.
     */
    private void signIn(int loginType) {
        PGCore.getInstance().pgLogin(loginType);
        Robolectric.buildActivity(ProxyLoginActivity.class, nextStarted()).setup();
    }

    @Test
    public void testScreenPurchasesReachItsPayResult() {
        test.findViewById(R.id.button).performClick();
        // The answer is 3 because the billing stub's responseCode defaults to BILLING_UNAVAILABLE,
        // so the pay path must report failure and not finish.
        assertTrue(logged("GooglePlayBilling", "purchase 545344 answers 3"));
        assertTrue(logged("---TestActivity", "----onPayFail------"));
        assertFalse(logged("---TestActivity", "----onPayFinish------"));

        // responseCode is static and shared by all tests, so finally restores the unavailable
        // default even when the click throws.
        GooglePlayBilling.responseCode = GooglePlayBilling.OK;
        try {
            test.findViewById(R.id.buttonB).performClick();
        } finally {
            GooglePlayBilling.responseCode = GooglePlayBilling.BILLING_UNAVAILABLE;
        }
        assertTrue(logged("GooglePlayBilling", "purchase android.test.purchased answers 0"));
        assertTrue(logged("---TestActivity", "----onUnlcokPackSuccess------"));
        assertTrue(logged("---TestActivity", "----onPayFinish------"));
    }

    @Test
    public void phoneNumbersAreCheckedAndRoutedByRegion() {
        View view = shown().getView();
        EditText phone = view.findViewById(R.id.et_phone);
        View next = view.findViewById(R.id.btn_nextstep);
        // A blank-only number must count as empty, and "12345" as malformed, each raising its own
        // toast.
        phone.setText("   ");
        next.performClick();
        assertEquals(test.getString(R.string.phone_number_not_null), ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        next.performClick();
        assertEquals(test.getString(R.string.phone_number_invalid), ShadowToast.getTextOfLatestToast());

        // An 11-digit number is expected to open InputPinWithPhoneFragment with the bare number.
        // The 8-digit one is expected to open the other-region fragment with "+852 " in front of
        // it.
        phone.setText("13800138000");
        next.performClick();
        Fragment pin = shown();
        assertTrue(pin instanceof InputPinWithPhoneFragment);
        assertEquals("13800138000", ((TextView) pin.getView()).getText().toString());

        phone.setText("51234567");
        next.performClick();
        pin = shown();
        assertTrue(pin instanceof InputPinWithOtherPhoneFragment);
        assertEquals("+852 51234567", ((TextView) pin.getView()).getText().toString());
    }

    @Test
    public void thirdPartyLoginNeedsConsentThenNetwork() {
        View view = shown().getView();
        view.findViewById(R.id.ib_firstlogin).performClick();
        // With the privacy box unchecked, the click only shows the warning dialog and starts
        // nothing.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(PrivacyUtil.Warning_Not_Checked, shadowOf(warning).getMessage().toString());
        assertNull(nextStarted());

        ((CheckBox) view.findViewById(R.id.cb_privacy)).setChecked(true);
        view.findViewById(R.id.ib_secondlogin).performClick();
        Intent proxy = nextStarted();
        assertEquals(ProxyLoginActivity.class.getName(), proxy.getComponent().getClassName());
        // The default 0 keeps a missing extra from passing as login type 3.
        assertEquals(3, proxy.getIntExtra(ProxyLoginActivity.LOGIN_TYPE, 0));

        // A null active network simulates being offline. Consent is still checked here, so only
        // the network check can block this start.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        view.findViewById(R.id.ib_firstlogin).performClick();
        assertEquals(test.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void moreAndPolicyLinksOpenTheirPages() {
        View view = shown().getView();
        TextView tip = view.findViewById(R.id.tv_privaytipinfo);
        // The spans are read in text order, and the loop pairs links[i] with urls[i], so the
        // privacy, user-agreement and children's-policy links must appear in that order.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        GlobalConfigHandler config = GlobalConfigHandler.getInstance();
        String[] urls = {config.privacyUrl, config.userAgreementUrl, config.children_PolicyUrl};
        for (int i = 0; i < urls.length; i++) {
            links[i].onClick(tip);
            Intent web = nextStarted();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(urls[i], web.getDataString());
        }
        view.findViewById(R.id.ib_morelogin).performClick();
        assertEquals(test.getString(R.string.qq_info), ((TextView) shown().getView()).getText().toString());
    }

    @Test
    public void signInResultsReachTheGameCallbackOnTheUiThread() {
        // Login is allowed first so this sign-in is not diverted to real-name registration.
        AntiAddictionManager.getInstance().AllowLogin();
        signIn(2);
        // account-2 comes from the stub building "account-" + loginType with loginType 2.
        assertTrue(logged("---TestActivity", "onLoginSuccess  accountId= account-2"));
        assertNull(shown());

        ProxyLoginActivity proxy = Robolectric.buildActivity(ProxyLoginActivity.class).setup().get();
        // A failure passes its message ("refused") to the game callback, while the toast shows a
        // fixed failure text.
        new ProxyLoginResult(proxy).onLoginFail(3, 3, 500, "refused");
        assertTrue(logged("---TestActivity", "onLoginFailrefused"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainlandSignInWaitsForRealNameRegistration() throws Exception {
        // allowLogin is private, so reflection forces the registration path; the singleton keeps
        // this value afterwards.
        Field allowLogin = AntiAddictionManager.class.getDeclaredField("allowLogin");
        allowLogin.setAccessible(true);
        allowLogin.set(AntiAddictionManager.getInstance(), false);
        signIn(2);
        Intent register = nextStarted();
        assertEquals(AntiAddictionRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertFalse(logged("---TestActivity", "onLoginSuccess  accountId= account-2"));

        AntiAddictionRegisterActivity screen = Robolectric.buildActivity(AntiAddictionRegisterActivity.class, register).setup().get();
        View submit = screen.findViewById(R.id.btn_register);
        submit.performClick();
        // An empty name is rejected locally with a toast, before any progress dialog or server
        // call.
        assertEquals(screen.getString(R.string.real_name_not_null), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        EditText idNumber = screen.findViewById(R.id.et_id_number);
        // These 16 characters fail the stub's 18-character pattern (17 digits then a digit or X),
        // so the progress dialog closes and the screen stays open.
        idNumber.setText("1101051949123100");
        submit.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof ProgressDialog);
        assertFalse(panel.isShowing());
        assertFalse(screen.isFinishing());

        // 17 digits followed by X passes, so registration succeeds and the screen finishes.
        idNumber.setText("11010519491231002X");
        submit.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());

        // After registration, a repeated sign-in reaches onLoginSuccess with no further prompt.
        signIn(2);
        assertTrue(logged("---TestActivity", "onLoginSuccess  accountId= account-2"));
    }
}
