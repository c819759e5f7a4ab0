/*
 * Click handler for TestActivity's B button: it logs, shows a short toast on the held activity,
 * then calls testStartPurchase on the PGPayManager singleton.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evvavik.pay.PGPayManager;

class ButtonBClickListener implements View.OnClickListener {
    final TestActivity activity;

    @Override
    public void onClick(View v) {
        Log.e("---TestActivity", "----buttonB------");
        Toast.makeText(activity, "Button B was clicked!", Toast.LENGTH_SHORT).show();
        PGPayManager.getInstance().testStartPurchase();
    }

    ButtonBClickListener(final TestActivity activity) {
        this.activity = activity;
    }
}
