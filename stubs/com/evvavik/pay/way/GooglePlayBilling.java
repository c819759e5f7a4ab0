// Stand-in for Google Play billing: no store is reachable here, so every purchase answers
// responseCode, 3 (billing unavailable); only a test sets it to OK (0, paid).
package com.evvavik.pay.way;

import android.app.Activity;
import android.util.Log;

public class GooglePlayBilling {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static int responseCode = BILLING_UNAVAILABLE;

    public static int purchase(Activity activity, String goodsId) {
        Log.i("GooglePlayBilling", "purchase " + goodsId + " answers " + responseCode);
        return responseCode;
    }
}
