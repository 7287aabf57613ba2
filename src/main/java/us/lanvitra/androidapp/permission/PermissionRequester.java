package us.lanvitra.androidapp.permission;

import android.Manifest;

import com.lanvitra.util.PermissionUtils;

import java.util.List;

/**
 * Asks for the storage permission that the update download and the caches need.
 */
public class PermissionRequester {

    public static void requestStorage(final DeniedCallback callback) {
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission_group.STORAGE);
        permissionUtils.rationale(PermissionDialogs::showRationaleDialog);
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.onDenied();
            }
        });
        permissionUtils.request();
    }

    /**
     * Runs when the user refuses the permission; granting needs no further step.
     */
    public interface DeniedCallback {
        void onDenied();
    }
}
