// Part of the XXPermissions stand-in: a headless fragment that asks for the permissions and
// receives the answer.
package com.hjq.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A;

    private String[] missing;
    private List<String> all;
    private OnPermission callback;

    static void request(Activity activity, String[] missing, List<String> all, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.missing = missing;
        fragment.all = all;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (missing != null) {
            requestPermissions(missing, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>(all);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted.remove(permissions[i]);
                denied.add(permissions[i]);
            }
        }
        Activity activity = getActivity();
        OnPermission answer = callback;
        callback = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.report(activity, granted, denied, true, answer);
    }
}
