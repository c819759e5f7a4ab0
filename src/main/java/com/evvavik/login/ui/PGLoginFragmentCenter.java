/*
 * Keeps the last fragment switched to and commits transactions on the support FragmentManager of
 * PGCore's main activity. switchFragment replaces what is in android.R.id.content, and close
 * removes the remembered fragment.
 */
package com.evvavik.login.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvavik.PGCore;

/**
 * Shows one login fragment at a time over the content of PGCore's main activity.
 */
public class PGLoginFragmentCenter {
    private static PGLoginFragmentCenter instance;
    private Fragment currentFragment;

    public static PGLoginFragmentCenter getInstance() {
        if (instance == null) {
            instance = new PGLoginFragmentCenter();
        }
        return instance;
    }

    public void switchFragment(Fragment fragment) {
        currentFragment = fragment;
        // replace removes any fragments already in the content container. Plain views there, such
        // as the game view, stay.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    public void close() {
        // switchFragment must have run first, because currentFragment is null until then. The
        // field is not cleared after the removal.
        getFragmentManager().beginTransaction().remove(currentFragment).commit();
    }

    private FragmentManager getFragmentManager() {
        // The cast throws ClassCastException if PGCore.init was given an activity that is not a
        // FragmentActivity.
        return ((FragmentActivity) PGCore.getInstance().getMainActivity()).getSupportFragmentManager();
    }
}
