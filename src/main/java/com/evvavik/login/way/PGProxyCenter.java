/*
 * Holds one shared LoginResult for sign-in results. Each setCurrentLogin replaces the previous
 * one, getCurrentLogin returns null until the first set, and PGCore.pgLogin sets it before each
 * proxy sign-in.
 */
package com.evvavik.login.way;

/**
 * Holds the login that the next third-party sign-in reports to.
 */
public class PGProxyCenter {
    private static PGProxyCenter instance;
    private LoginResult currentLogin;

    public static PGProxyCenter getInstance() {
        if (instance == null) {
            instance = new PGProxyCenter();
        }
        return instance;
    }

    public LoginResult getCurrentLogin() {
        return currentLogin;
    }

    public void setCurrentLogin(LoginResult currentLogin) {
        this.currentLogin = currentLogin;
    }
}
