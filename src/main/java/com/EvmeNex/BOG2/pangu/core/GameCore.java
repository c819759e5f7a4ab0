/*
 * Lazily creates one shared GameCore and stores the activity that is passed to init. No method
 * here reads that activity back.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.app.Activity;

public class GameCore {
    private static GameCore instance;
    private Activity activity;

    public static GameCore getInstance() {
        if (instance == null) {
            instance = new GameCore();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
