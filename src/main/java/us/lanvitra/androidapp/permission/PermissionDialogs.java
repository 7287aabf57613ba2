package us.lanvitra.androidapp.permission;

import com.lanvitra.util.PermissionUtils;
import com.lanvitra.util.ToastUtil;

import us.lanvitra.androidapp.AppConfig;
import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.R;

/**
 * Messages shown around permissions and the build's set-up. The callers hand no activity, so the
 * messages go out as toasts on the application.
 */
public class PermissionDialogs {

    /**
     * Tells why the permission is needed, then lets the pending request go on to the system
     * prompt.
     */
    public static void showRationaleDialog(PermissionUtils.OnRationaleListener.ShouldRequest request) {
        ToastUtil.showLong(MSApplication.getInstance().getString(R.string.permission_rationale_message));
        request.again(true);
    }

    /**
     * Shows which server this build talks to.
     */
    public static void showEnvironmentDialog() {
        ToastUtil.showLong(AppConfig.host + "\n" + AppConfig.wsPath);
    }
}
