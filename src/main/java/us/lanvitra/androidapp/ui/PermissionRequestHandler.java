/*
 * Answers the permission library's rationale step by handing the pending request object to the
 * shared rationale dialog helper.
 */
package us.lanvitra.androidapp.ui;

import com.lanvitra.util.PermissionUtils;

import us.lanvitra.androidapp.permission.PermissionDialogs;

class PermissionRequestHandler implements PermissionUtils.OnRationaleListener {
    final SplashActivity activity;

    PermissionRequestHandler(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        PermissionDialogs.showRationaleDialog(request);
    }
}
