/*
 * Checks and requests Android runtime permissions for an activity. The five-argument
 * requestPermissions either asks the system directly or, when a rationale is due, shows a dialog
 * and reports the permission denied at once. The activity passed there must implement
 * PermissionCallbacks, because it is cast to that type.
 */
package com.EvmeNex.BOG2.pangu.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission helper. Results handed to onRequestPermissionsResult are split into granted
 * and denied lists for each PermissionCallbacks receiver.
 */
public class MyEasyPermissions {
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermission(Context context, String perm) {
        return context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission that is not granted. With no permissions given, the loop never
     * runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (!hasPermission(context, perm)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... perms) {
        // The system answers later through the activity's onRequestPermissionsResult, which can
        // pass the arrays on to the static method below.
        activity.requestPermissions(perms, requestCode);
    }

    /**
     * Once the user has refused before, the system will not ask again: a dialog points to the
     * app's settings page instead, and the request is reported denied.
     */
    public static void requestPermissions(final Activity activity, int requestCode, String perm, String deniedText, String settingsText) {
        // When no rationale is due, which is also the case for a first request, the request goes
        // straight to the system.
        if (!activity.shouldShowRequestPermissionRationale(perm)) {
            requestPermissions(activity, requestCode, perm);
            return;
        }
        // The dialog does not block. The denial below is reported immediately, whether or not the
        // user later opens settings.
        new AlertDialog.Builder(activity)
                .setMessage(deniedText)
                .setPositiveButton(settingsText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A "package:" URI followed by this app's package name selects the app's
                        // own details page in system settings.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .show();
        ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Collections.singletonList(perm));
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs each permission with the grant result at the same index, so grantResults must be
        // at least as long as permissions. For example, [CAMERA, RECORD_AUDIO] with [GRANTED,
        // DENIED] puts CAMERA in granted and RECORD_AUDIO in denied.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Each receiver must implement PermissionCallbacks, or the cast throws ClassCastException.
        // Every receiver gets the same two list instances.
        for (Object receiver : receivers) {
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            // Empty lists are skipped, so a receiver hears only about outcomes that occurred. A
            // mixed result calls both methods, granted first.
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
