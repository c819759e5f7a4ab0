/*
 * One shared manager holds the PayResult to notify. startPurchase takes the response code returned
 * by GooglePlayBilling.purchase and branches on it. setPayResult must be called first, because
 * every outcome is sent to payResult.
 */
package com.evvavik.pay;

import android.app.Activity;

import com.evvavik.PGCore;
import com.evvavik.pay.way.GooglePlayBilling;
import com.evvavik.pay.way.PayResult;

/**
 * Buys through Google Play billing and reports each result to the PayResult the game set.
 */
public class PGPayManager {
    private static PGPayManager instance;
    private PayResult payResult;

    public static PGPayManager getInstance() {
        if (instance == null) {
            instance = new PGPayManager();
        }
        return instance;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }

    public void startPurchase(Activity activity, String goodsId) {
        int responseCode = GooglePlayBilling.purchase(activity, goodsId);
        // A success reports the unlocked goods first, then that the payment finished.
        if (responseCode == GooglePlayBilling.OK) {
            payResult.onUnlcokPackSuccess(goodsId);
            payResult.onPayFinish();
        } else {
            // Any other code counts as a failure with isResend false. For example, code 7 for
            // goods "gem" gives "purchase of gem failed: 7".
            payResult.onPayFail(responseCode, "purchase of " + goodsId + " failed: " + responseCode, false);
        }
    }

    public void testStartPurchase() {
        // Buys a fixed test product id using the main activity, so PGCore.init must have run.
        startPurchase(PGCore.getInstance().getMainActivity(), "android.test.purchased");
    }
}
