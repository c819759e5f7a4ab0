/*
 * Keeps one shared MainSdk that ties the game activity's lifecycle to the PGCore SDK. onCreate
 * stores the activity and initialises PGCore with it, and onDestroy clears it again. isSDKExit
 * reports whether an activity is held, and doSDKExit shows a confirm dialog on that activity. The
 * other lifecycle hooks have empty bodies.
 */
package com.EvmeNex.BOG2.pangu.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.EvmeNex.BOG2.pangu.R;
import com.evvavik.PGCore;

/**
 * Publisher SDK entry for the game activity. It holds the activity from onCreate to onDestroy, and
 * while it does, Back runs its exit dialog.
 */
public class MainSdk {
    private static MainSdk instance;
    private Activity activity;
    /**
     * Starts true and nothing here changes it, so showSecondSplash returns true.
     */
    private boolean showSecondSplash = true;

    public static MainSdk getInstance() {
        if (instance == null) {
            instance = new MainSdk();
        }
        return instance;
    }

    public void onCreate(Activity activity, Bundle bundle) {
        this.activity = activity;
        PGCore.getInstance().init(activity);
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        activity = null;
    }

    /**
     * True exactly between onCreate and onDestroy. Callers check it before doSDKExit, which builds
     * its dialog on the held activity.
     */
    public boolean isSDKExit() {
        return activity != null;
    }

    public void doSDKExit() {
        // Copied into a final local so the OK listener finishes the activity that showed the
        // dialog, even if onDestroy clears the field first.
        final Activity exitActivity = activity;
        new AlertDialog.Builder(exitActivity)
                .setMessage(R.string.exit_game)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitActivity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public boolean showSecondSplash() {
        return showSecondSplash;
    }
}
