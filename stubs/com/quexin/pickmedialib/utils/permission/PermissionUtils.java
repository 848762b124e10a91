package com.quexin.pickmedialib.utils.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for pickmedialib (not served): asks for permissions through a headless fragment and calls
 * the listener once all are granted; a refusal shows the reason.
 */
public class PermissionUtils {

    public interface OnPermissionListener {
        void onGranted();
    }

    public static void requestPermission(FragmentActivity activity, String reason, OnPermissionListener listener, String... permissions) {
        if (allGranted(activity, permissions)) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.reason = reason;
        fragment.listener = listener;
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    private static boolean allGranted(FragmentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        private String reason;
        private OnPermissionListener listener;
        private String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            FragmentActivity activity = requireActivity();
            activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            if (allGranted(activity, permissions)) {
                listener.onGranted();
            } else {
                Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
