/*
 * Runnable that finishes the held SplashActivity and then logs; SplashActivity posts it 3000 ms
 * after starting GameActivity.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.util.Log;

class FinishActivityRunnable implements Runnable {
    final SplashActivity activity;

    FinishActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        Log.e("---SplashActivity", "run:  SplashActivity.this.finish()");
    }
}
