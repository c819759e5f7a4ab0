/*
 * Plain holder for a third-party sign-in's token and auth code.
 */
package com.evvavik.login.way;

public class ThirdUserInfo {
    public String token;
    public String authCode;
}
