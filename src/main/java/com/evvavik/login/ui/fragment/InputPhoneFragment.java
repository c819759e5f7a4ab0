/*
 * Builds the phone-entry login screen. bindView connects each view in fragment_input_phone to a
 * handler and uses GlobalConfigHandler flags to decide which third-party login buttons appear.
 * Submitting a number validates it and asks PGLoginFragmentCenter to switch to a PIN fragment
 * chosen by the number's format. Third-party buttons go through startLogin, which needs network
 * access and a ticked privacy checkbox before it calls PGCore.pgLogin. The three policy links in
 * the privacy tip open web pages whose URLs come from GlobalConfigHandler.
 */
package com.evvavik.login.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evvavik.PGCore;
import com.evvavik.R;
import com.evvavik.login.ui.PGLoginFragmentCenter;

public class InputPhoneFragment extends Fragment {
    public static final String TAG = "---InputPhoneFragment";
    /**
     * These view references are assigned only in bindView, so they stay null until onCreateView
     * has run.
     */
    Button btn_nextStep;
    CheckBox cb_privacyCheck;
    EditText et_phoneNumber;
    ImageButton ib_firstLogin;
    ImageButton ib_moreLogin;
    ImageButton ib_secondLogin;
    TextView tv_phonePrefix;
    TextView tx_privacyTip;

    public static InputPhoneFragment newInstance() {
        return new InputPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_phone, container, false);
        bindView(view);
        return view;
    }

    private void bindView(View view) {
        this.et_phoneNumber = view.findViewById(R.id.et_phone);
        this.btn_nextStep = view.findViewById(R.id.btn_nextstep);
        this.btn_nextStep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickNextStep(view);
            }
        });
        this.tv_phonePrefix = view.findViewById(R.id.tv_phonestar);
        this.tv_phonePrefix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClick(view);
            }
        });
        this.cb_privacyCheck = view.findViewById(R.id.cb_privacy);
        this.tx_privacyTip = view.findViewById(R.id.tv_privaytipinfo);
        // The box starts unticked each time the view is created, so startLogin shows the warning
        // dialog until the user ticks it.
        this.cb_privacyCheck.setChecked(false);
        // The three listeners map, in order, to the first, second and third policy links in the
        // tip text, and each opens one URL from GlobalConfigHandler.
        PrivacyUtil.changePrivacyTipInfo("登陆即代表您已阅读并同意", "、", "和", this.tx_privacyTip, new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickFirstPolicy(view);
            }
        }, new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickSecondPolicy(view);
            }
        }, new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickThirdPolicy(view);
            }
        });
        this.ib_firstLogin = view.findViewById(R.id.ib_firstlogin);
        this.ib_firstLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickWeiXinLogin(view);
            }
        });
        this.ib_secondLogin = view.findViewById(R.id.ib_secondlogin);
        this.ib_secondLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickQQLogin(view);
            }
        });
        this.ib_moreLogin = view.findViewById(R.id.ib_morelogin);
        this.ib_moreLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputPhoneFragment.this.onClickMoreLogin(view);
            }
        });
        // GONE also removes the button from the layout.
        if (GlobalConfigHandler.getInstance().isSupportTapTap) {
            this.ib_secondLogin.setVisibility(View.VISIBLE);
        } else {
            this.ib_secondLogin.setVisibility(View.GONE);
        }
        if (GlobalConfigHandler.getInstance().isCNGame) {
            this.ib_firstLogin.setVisibility(View.VISIBLE);
        } else {
            this.ib_firstLogin.setVisibility(View.GONE);
        }
        // This check runs after the isSupportTapTap check and sets ib_secondLogin again, so its
        // final visibility follows isCNGame.
        if (GlobalConfigHandler.getInstance().isCNGame) {
            this.ib_secondLogin.setVisibility(View.VISIBLE);
        } else {
            this.ib_secondLogin.setVisibility(View.GONE);
        }
        // The more-login button is shown whatever the config flags say, which keeps the path to
        // MoreInfoFragment available.
        this.ib_moreLogin.setVisibility(View.VISIBLE);
        PolicyViewUtil.showPolicyView(this.cb_privacyCheck, this.tx_privacyTip, PrivacyUtil.PRIVACYSTYLE_YELLOW_SQUARE);
    }

    /**
     * Handler for the phone prefix label; it forwards to onClickIphonePrefix, which only logs.
     */
    private void onClick(View view) {
        onClickIphonePrefix(view);
    }

    private void onClickIphonePrefix(View view) {
        Log.e(TAG, "onClickIphonePrefix");
    }

    /**
     * Each third-party login handler only picks a login type number and leaves all checks to
     * startLogin.
     */
    private void onClickQQLogin(View view) {
        startLogin(3);
    }

    private void onClickWeiXinLogin(View view) {
        startLogin(2);
    }

    private void onClickTapTapLogin(View view) {
        startLogin(4);
    }

    private void onClickGoogleLogin() {
        startLogin(6);
    }

    private void onClickFacebookLogin() {
        startLogin(5);
    }

    private void onClickMoreLogin(View view) {
        Log.e(TAG, "onClickMoreLogin");
        // Replaces the current fragment with MoreInfoFragment and passes it the text of the
        // qq_info string resource.
        PGLoginFragmentCenter.getInstance().switchFragment(MoreInfoFragment.newInstance(getString(R.string.qq_info)));
    }

    private void onClickNextStep(View view) {
        // Trimming first means input made only of spaces counts as empty.
        String phoneNumber = this.et_phoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getContext(), R.string.phone_number_not_null, Toast.LENGTH_LONG).show();
            // Focus moves back to the field so the user can correct it; the invalid-number branch
            // below does the same.
            this.et_phoneNumber.setFocusable(true);
            this.et_phoneNumber.requestFocus();
        } else if (PGCheckUtil.checkPhoneNumberFormat(phoneNumber)) {
            PGLoginFragmentCenter.getInstance().switchFragment(InputPinWithPhoneFragment.newInstance(phoneNumber, 1));
        } else if (PGCheckUtil.checkPhoneHKNumberFormat(phoneNumber)) {
            PGLoginFragmentCenter.getInstance().switchFragment(InputPinWithOtherPhoneFragment.newInstance(phoneNumber, "852"));
        } else {
            Toast.makeText(getContext(), R.string.phone_number_invalid, Toast.LENGTH_SHORT).show();
            this.et_phoneNumber.setFocusable(true);
            this.et_phoneNumber.requestFocus();
        }
    }

    private void startLogin(int loginType) {
        // Network is checked first, so a user who is offline sees the network toast rather than
        // the privacy warning, even if the box is unticked.
        if (!PGCheckUtil.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
        } else if (this.cb_privacyCheck.isChecked()) {
            Log.e(TAG, "pgLogin");
            PGCore.getInstance().pgLogin(loginType);
        } else {
            Log.e(TAG, PrivacyUtil.Warning_Not_Checked);
            PrivacyUtil.showWarningDialog(PGCore.getInstance().getMainActivity(), PrivacyUtil.Tip, PrivacyUtil.Warning_Not_Checked, null);
        }
    }

    /**
     * Each policy handler reads its URL from GlobalConfigHandler when clicked, not when the view
     * is bound, so the latest configured value is used.
     */
    public void onClickFirstPolicy(View view) {
        PGCore.getInstance().startPrivacyPolicyWeb(GlobalConfigHandler.getInstance().privacyUrl);
    }

    public void onClickSecondPolicy(View view) {
        PGCore.getInstance().startPrivacyPolicyWeb(GlobalConfigHandler.getInstance().userAgreementUrl);
    }

    public void onClickThirdPolicy(View view) {
        PGCore.getInstance().startPrivacyPolicyWeb(GlobalConfigHandler.getInstance().children_PolicyUrl);
    }

    /**
     * Callback that setClickedText uses to report a click on the spanned text.
     */
    public interface OnClickListener {
        void onClicked(View view);
    }

    // Makes the part of text equal to clickedText clickable and underlined
    private void setClickedText(String text, String clickedText, SpannableStringBuilder spannableStringBuilder, final OnClickListener onClickListener) {
        // clickedText must occur in text, and only its first occurrence is spanned; for text "read
        // policy" and clickedText "policy", start is 5 and end is 11.
        int start = text.indexOf(clickedText);
        int end = clickedText.length() + start;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                onClickListener.onClicked(view);
            }

            public void updateDrawState(TextPaint textPaint) {
                // This runs on every redraw, giving the link common_font_color and an underline.
                textPaint.setColor(InputPhoneFragment.this.getResources().getColor(R.color.common_font_color));
                textPaint.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
