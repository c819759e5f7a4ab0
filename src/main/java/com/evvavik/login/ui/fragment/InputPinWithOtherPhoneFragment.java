/*
 * A MoreInfoFragment that shows the area code and the number. For example, "51234567" with "852"
 * shows "+852 51234567".
 */
package com.evvavik.login.ui.fragment;

public class InputPinWithOtherPhoneFragment extends MoreInfoFragment {
    public static InputPinWithOtherPhoneFragment newInstance(String phoneNumber, String areaCode) {
        return withInfo(new InputPinWithOtherPhoneFragment(), "+" + areaCode + " " + phoneNumber);
    }
}
