/*
 * Logs an error message through android.util.Log under the caller's tag.
 */
package com.evvavik.login.way;

import android.util.Log;

public class PgLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
