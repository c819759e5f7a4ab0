/*
 * Purchase outcome callbacks. PGPayManager calls only the finish, unlock and fail methods.
 */
package com.evvavik.pay.way;

public interface PayResult {
    void onPayFinish();

    void onUnlcokPackSuccess(String saleCode);

    void onPayFail(int errorCode, String errorMsg, boolean isResend);

    void onPayCancel(boolean isCancel);
}
