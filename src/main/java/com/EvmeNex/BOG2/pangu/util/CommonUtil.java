/*
 * Static helpers that show a short toast for a message, and that pass a purchase of one goods id
 * straight to the shared PGPayManager.
 */
package com.EvmeNex.BOG2.pangu.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.evvavik.pay.PGPayManager;

public class CommonUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startPurchase(Activity activity, String goodsId) {
        PGPayManager.getInstance().startPurchase(activity, goodsId);
    }
}
