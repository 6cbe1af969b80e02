/*
 * On resume, requests the location permission group through AndPermission with RuntimeRationale,
 * unless the permission is already granted.
 */
package com.calderen.yxsh.ui.start;

import com.calderen.yxsh.base.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * Asks for the location permission when the screen comes up, once per screen.
 */
public class CheckPermissionsActivity extends BaseActivity {
    private boolean needCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheck && !AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
            // Cleared before the request, so resuming after the system dialog does not ask again,
            // even if the user refused.
            needCheck = false;
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .rationale(new RuntimeRationale())
                    .start();
        }
    }
}
