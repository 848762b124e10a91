/*
 * Wraps PermissionUtils so callers pass a single-method callback; onGranted runs through the
 * library's own callback with a fixed reason text.
 */
package quabetec.koqiwer.pintu.util;

import androidx.fragment.app.FragmentActivity;

import com.quexin.pickmedialib.utils.permission.PermissionUtils;

/**
 * Asks for permissions and calls back once all are granted.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // The same reason, 用于保存图片, is given for every set of permissions asked.
        PermissionUtils.requestPermission(activity, "用于保存图片", callback::onGranted, permissions);
    }
}
