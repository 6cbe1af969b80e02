/*
 * Settings screen with a night-mode switch that dims the screen, and a logout button. Both switch
 * directions need WRITE_EXTERNAL_STORAGE, asked for through AndPermission when the screen opens
 * and again whenever the switch is tapped without it. The switch state and brightness values are
 * kept in PreferencesUtil under isnight, nowbrightness and BRIGHTNESS. A grant re-runs
 * changeWindow; a permanent denial leads to a dialog that opens the system permission settings.
 */
package com.calderen.yxsh.ui.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.ui.start.RuntimeRationale;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.widget.SysAlertDialog;

import java.util.List;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.swich_is_default)
    SwitchCompat swichIsDefault;
    @BindView(R.id.bu_outlogin)
    Button buOutlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        // Asked for on opening, so the switch usually works on the first tap.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initView();
    }

    private void initView() {
        // The switch starts from the stored isnight flag, which is false if it was never saved.
        boolean isnight = PreferencesUtil.getValue("isnight", false);
        swichIsDefault.setChecked(isnight);
        titleTitle.setText("设置");

        changeWindow();
    }

    private void changeWindow() {
        // setOnClickListener replaces any earlier listener, so calling changeWindow again after a
        // grant installs one handler, not two.
        swichIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives after the switch has toggled, so isChecked is the state the
                // user just chose.
                if (swichIsDefault.isChecked()) {
                    // Without the permission only a request is made: the switch stays toggled, but
                    // brightness and isnight are left unchanged.
                    if (!AndPermission.hasPermissions(MySettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        // Night mode uses the fixed brightness 20 and records it as nowbrightness
                        // before setting isnight.
                        changeAppBrightness(MySettingActivity.this, 20);
                        PreferencesUtil.saveValue("nowbrightness", 20);
                        PreferencesUtil.saveValue("isnight", true);
                    }

                } else {
                    if (!AndPermission.hasPermissions(MySettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        // Restores the value stored under BRIGHTNESS; if none was stored, -1 is
                        // passed on as it is.
                        int BRIGHTNESS = PreferencesUtil.getValue("BRIGHTNESS", -1);
                        changeAppBrightness(MySettingActivity.this, BRIGHTNESS);
                        PreferencesUtil.saveValue("isnight", false);
                    }
                }
            }
        });

    }

    @OnClick({R.id.title_back, R.id.bu_outlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bu_outlogin:
                // Only the confirm button acts; the cancel handler is empty.
                SysAlertDialog.showAlertDialog(this, "确定退出吗?", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Preferences are cleared before logout, so the night flag and brightness
                        // values are wiped along with the session data.
                        PreferencesUtil.clear();
                        MyApplication.logout(MySettingActivity.this);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Runs a runtime request with RuntimeRationale as the explanation step; granting calls
     * changeWindow, and denying shows a dialog only for permissions the user refused permanently.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        changeWindow();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {

                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。

                        if (AndPermission.hasAlwaysDeniedPermission(MySettingActivity.this, permissions)) {
                            MySettingActivity.this.showSettingDialog(MySettingActivity.this, permissions);

                        }
                    }
                }).start();
    }

    public void showSettingDialog(Context context, final List<String> permissions) {
        final String LINE = "\n";
        // Turns the permission ids into readable names and puts one per line into the message
        // resource.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = getString(R.string.message_permission_always_failed, TextUtils.join(LINE, permissionNames));

        // Cannot be cancelled, so the user must pick one of the two buttons.
        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Opens the app's permission settings page; the return callback is empty, so the permission is
     * checked again on the next switch tap.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                    }
                })
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
