/*
 * Builds the clickable policy consent text and shows warning dialogs. The string constants hold
 * the dialog title, the warning text, and the three policy titles, which are in the same order as
 * the three listeners.
 */
package com.evvavik.login.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class PrivacyUtil {
    public static final String Tip = "提示";
    public static final String Warning_Not_Checked = "请先阅读并勾选同意隐私政策";
    public static final int PRIVACYSTYLE_YELLOW_SQUARE = 1;
    private static final String[] POLICY_TITLES = {"《隐私政策》", "《用户协议》", "《儿童隐私保护指引》"};

    /**
     * Sets the text to the prefix and the three policy titles joined by the two separators, each
     * title clickable with its own listener.
     */
    public static void changePrivacyTipInfo(String prefix, String separator1, String separator2, TextView textView,
                                            View.OnClickListener listener1, View.OnClickListener listener2, View.OnClickListener listener3) {
        // Each title follows its own separator. With titles A, B and C and separators "Read ", ",
        // " and " and ", the text is "Read A, B and C".
        String[] separators = {prefix, separator1, separator2};
        View.OnClickListener[] listeners = {listener1, listener2, listener3};
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The loop runs over the titles, so the separators and the listeners each need exactly
        // three entries.
        for (int i = 0; i < POLICY_TITLES.length; i++) {
            builder.append(separators[i]);
            // Copied into a final local because i changes on each pass. Each span's anonymous
            // class then captures its own listener.
            final View.OnClickListener listener = listeners[i];
            // The span covers only the title's characters. EXCLUSIVE_EXCLUSIVE keeps text appended
            // later outside the span.
            builder.append(POLICY_TITLES[i], new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void showWarningDialog(Activity activity, String title, String msg, DialogInterface.OnClickListener listener) {
        // OK is the only button, and it calls the listener.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, listener).show();
    }
}
