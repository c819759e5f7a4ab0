/*
 * Holds one shared, mutable set of login settings: mainland mode on, third-party support off, and
 * the URLs of three policy pages.
 */
package com.evvavik.login.ui.fragment;

public class GlobalConfigHandler {
    private static GlobalConfigHandler instance;
    public boolean isSupportTapTap = false;
    /**
     * PGCore reads this flag to decide whether a sign-in needs anti-addiction registration first.
     */
    public boolean isCNGame = true;
    public String privacyUrl = "https://example.com/privacy";
    public String userAgreementUrl = "https://example.com/user-agreement";
    public String children_PolicyUrl = "https://example.com/children-policy";

    public static GlobalConfigHandler getInstance() {
        if (instance == null) {
            instance = new GlobalConfigHandler();
        }
        return instance;
    }
}
