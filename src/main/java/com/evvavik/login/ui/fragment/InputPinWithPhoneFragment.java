/*
 * A MoreInfoFragment that shows only the phone number it is created with.
 */
package com.evvavik.login.ui.fragment;

public class InputPinWithPhoneFragment extends MoreInfoFragment {
    public static InputPinWithPhoneFragment newInstance(String phoneNumber, int type) {
        return withInfo(new InputPinWithPhoneFragment(), phoneNumber);
    }
}
