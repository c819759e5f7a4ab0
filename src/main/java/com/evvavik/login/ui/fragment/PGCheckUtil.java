/*
 * Checks phone number formats with regular expressions and reports whether a network is connected.
 */
package com.evvavik.login.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PGCheckUtil {
    public static boolean checkPhoneNumberFormat(String phoneNumber) {
        // matches needs the whole string to fit: 11 digits, starting with 1 and then 3 to 9. So
        // 13812345678 passes and 12812345678 fails.
        return phoneNumber.matches("1[3-9]\\d{9}");
    }

    public static boolean checkPhoneHKNumberFormat(String phoneNumber) {
        // Eight digits starting with 5 to 9, so 51234567 passes.
        return phoneNumber.matches("[5-9]\\d{7}");
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
