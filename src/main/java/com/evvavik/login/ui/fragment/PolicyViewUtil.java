/*
 * Makes a policy checkbox and its text visible, and tints the checkbox button yellow in every
 * state.
 */
package com.evvavik.login.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class PolicyViewUtil {
    public static void showPolicyView(CheckBox checkBox, TextView textView, int style) {
        checkBox.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.YELLOW));
    }
}
