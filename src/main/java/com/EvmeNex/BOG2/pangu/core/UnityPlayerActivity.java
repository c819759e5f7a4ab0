package com.EvmeNex.BOG2.pangu.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player as its content. A FragmentActivity, so the SDK's login fragments can show
 * over the game.
 */
public class UnityPlayerActivity extends FragmentActivity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
