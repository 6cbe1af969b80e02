/*
 * Lets the user enter a new nickname and hands it back to the launching activity as a result; it
 * makes no network request itself. The field is prefilled from UserManager.getUser() when a user
 * is present.
 */
package com.calderen.yxsh.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.utils.ToastUtils;

public class ChangeNikeNameActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nike_name);
        ButterKnife.bind(this);
        titleTitle.setText("修改昵称");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        // Skipped when no user is available, which leaves the field empty.
        if (UserManager.getUser() != null) {
            etNickname.setText(UserManager.getUser().getNickName());
        }
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Trimmed, so an entry of only spaces counts as empty and is rejected.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort("请输入昵称");
                } else {
                    // Returns RESULT_OK with the trimmed name under "nickname". Leaving through
                    // the back button never sets a result, so the caller gets RESULT_CANCELED with
                    // no data.
                    setResult(RESULT_OK, new Intent().putExtra("nickname", nickname));
                    finish();
                }
                break;
        }
    }
}
