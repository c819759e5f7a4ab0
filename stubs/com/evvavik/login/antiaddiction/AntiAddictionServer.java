// Stand-in for the real-name (anti-addiction) server: it accepts a name with an 18-character ID
// number, 17 digits then a digit or X, and refuses anything else with a code and a message.
package com.evvavik.login.antiaddiction;

public class AntiAddictionServer {
    public static void register(String name, String idNumber, AntiAddictionManager.RequestRegisterAntiAddictionInfoCallback callback) {
        if (idNumber.matches("\\d{17}[\\dX]")) {
            callback.onRegisterSuccess();
        } else {
            callback.onRegisterFail(1001, "invalid id number for " + name);
        }
    }
}
