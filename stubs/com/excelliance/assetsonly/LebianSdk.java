// Stand-in for the hot-update SDK and its update server: there is no server, so every check answers
// result (0, no update); a test may set it.
package com.excelliance.assetsonly;

import android.app.Activity;
import android.util.Log;

public class LebianSdk {
    private static final String TAG = "LebianSdk";
    public static int result = 0;

    public static void twiceLoad(Activity activity) {
        Log.i(TAG, "twiceLoad " + activity.getLocalClassName());
    }

    public static void queryUpdate(Activity activity, IQueryUpdateCallback callback, Object extra) {
        Log.i(TAG, "queryUpdate answers " + result);
        callback.onUpdateResult(result);
    }
}
