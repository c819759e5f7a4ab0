/*
 * Handles the result of an anti-addiction registration. On success it unlocks login through
 * AntiAddictionManager, hides the loading panel on PGCore's main activity and closes the
 * registration activity. On failure it only hides the panel, so the registration activity stays
 * open.
 */
package com.evvavik.login.ui;

import com.evvavik.PGCore;
import com.evvavik.login.antiaddiction.AntiAddictionManager;

class AntiAddictionRegisterCallback implements AntiAddictionManager.RequestRegisterAntiAddictionInfoCallback {
    final AntiAddictionRegisterActivity activity;

    AntiAddictionRegisterCallback(AntiAddictionRegisterActivity antiAddictionRegisterActivity) {
        this.activity = antiAddictionRegisterActivity;
    }

    @Override
    public void onRegisterSuccess() {
        AntiAddictionManager.getInstance().AllowLogin();
        PGCore.getInstance().hideLoadingPanel(PGCore.getInstance().getMainActivity());
        this.activity.finish();
    }

    @Override
    public void onRegisterFail(int errorCode, String message) {
        PGCore.getInstance().hideLoadingPanel(PGCore.getInstance().getMainActivity());
    }
}
