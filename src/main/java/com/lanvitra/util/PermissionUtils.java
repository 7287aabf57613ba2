/*
 * Collects permission names, expanding the storage and phone groups. On request it reports at once
 * when all are held; otherwise it stores itself in a static field and starts PermissionActivity.
 * That activity picks the request up, may ask the rationale listener, calls the system request and
 * then reports. The static field is the only link between the two, and it holds the latest request
 * that needed asking. The report puts each permission into granted or denied, and also marks a
 * denied one as denied forever when the system would show no rationale for it.
 */
package com.lanvitra.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lanvitra.chartview.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for runtime permissions from anywhere: permission(groups or names), then rationale and
 * callback, then request(). The system dialog runs in PermissionActivity, a window of its own.
 */
public final class PermissionUtils {
    /**
     * Set by request just before PermissionActivity starts and cleared when that activity is done.
     */
    private static PermissionUtils current;
    /**
     * Filled in the order the groups are given; a group named twice adds its permissions twice.
     */
    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationale;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }

    public interface OnRationaleListener {
        /**
         * Called when the user has refused before; the request goes on once again(true) is
         * called, and ends denied on again(false).
         */
        void onPermissionRequest(ShouldRequest request);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    /**
     * Storage expands to reading and writing external storage, and phone to READ_PHONE_STATE; any
     * other string is taken as a permission name as it is, so permission(STORAGE, CAMERA) asks for
     * three.
     */
    private PermissionUtils(String... groups) {
        for (String group : groups) {
            if (Manifest.permission_group.STORAGE.equals(group)) {
                Collections.addAll(permissions, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Manifest.permission_group.PHONE.equals(group)) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                permissions.add(group);
            }
        }
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    public PermissionUtils rationale(OnRationaleListener rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * At the first permission not yet held, it asks for the whole list in PermissionActivity. With
     * none missing, or an empty list, it reports straight away without an activity, so every
     * permission lands in granted.
     */
    public void request() {
        Context context = AppContext.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                current = this;
                // The application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(context, PermissionActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        report(null);
    }

    /**
     * True if any one permission was refused before in a way for which the system still offers an
     * explanation.
     */
    private boolean shouldShowRationale(Activity activity) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts the permissions by their state now; activity is null when none was asked for.
     */
    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // shouldShowRequestPermissionRationale is false after the user chose not to be
                // asked again, and also for a permission the system has never asked about, so both
                // cases land in deniedForever.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (callback == null) {
            return;
        }
        // A single denied permission makes the whole request denied; onGranted gets the list only
        // when all are held.
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    /**
     * Shows no content of its own; it hosts the system permission dialog and is the activity that
     * the rationale checks and the report use.
     */
    public static class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
        private PermissionUtils request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // still current after a rotation, until the request ends
            request = current;
            // The listener is consulted only when at least one permission was refused before; its
            // answer either shows the system dialog or ends the request with the states as they
            // are.
            if (request.rationale != null && request.shouldShowRationale(this)) {
                request.rationale.onPermissionRequest(again -> {
                    if (again) {
                        ask();
                    } else {
                        done();
                    }
                });
            } else {
                ask();
            }
        }

        private void ask() {
            // Request code 1 is not checked on return, since this activity makes only this one
            // request.
            ActivityCompat.requestPermissions(this, request.permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Ignores the grant results; report reads each permission's state afresh instead.
            done();
        }

        /**
         * current is cleared before report, so a new request started from the callback can set it
         * again without being wiped afterwards.
         */
        private void done() {
            current = null;
            finish();
            request.report(this);
        }
    }
}
