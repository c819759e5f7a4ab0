/*
 * Keeps one shared flag that says whether login is allowed, and passes registration requests to
 * AntiAddictionServer along with the caller's callback. The flag starts false, only AllowLogin
 * sets it, and nothing here resets it.
 */
package com.evvavik.login.antiaddiction;

/**
 * Login stays refused until a real-name registration succeeds in this process.
 */
public class AntiAddictionManager {
    private static AntiAddictionManager instance;
    private boolean allowLogin = false;

    public interface RequestRegisterAntiAddictionInfoCallback {
        void onRegisterSuccess();

        void onRegisterFail(int errorCode, String message);
    }

    public static AntiAddictionManager getInstance() {
        if (instance == null) {
            instance = new AntiAddictionManager();
        }
        return instance;
    }

    public void requestRegister(String name, String idNumber, RequestRegisterAntiAddictionInfoCallback callback) {
        AntiAddictionServer.register(name, idNumber, callback);
    }

    public void AllowLogin() {
        allowLogin = true;
    }

    public boolean isAllowLogin() {
        return allowLogin;
    }
}
