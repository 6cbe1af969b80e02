/*
 * Shows the current user's nickname, avatar and a QR code encoding the user id, which MeFragment's
 * scanner reads back as the id to follow. All of it comes from UserManager.getUser, so nothing is
 * fetched here. The bitmap is kept in a field so that onDestroy can recycle it.
 */
package com.calderen.yxsh.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QRUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.widget.CircleImageView;

public class MyCodeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.iv_my_code)
    ImageView ivMyCode;

    Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("我的二维码");

        UserEntity userEntity = UserManager.getUser();
        // With no stored user, qrBitmap stays null and setImageBitmap(null) leaves the code image
        // empty.
        if (userEntity != null) {
            tvNikeName.setText(userEntity.getNickName());
            GlideApp.with(this)
                    .load(userEntity.getHeadImg())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHeadImg);

            qrBitmap = QRUtils.getInstance().createQRCode(userEntity.getUserId());
        }

        ivMyCode.setImageBitmap(qrBitmap);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the QR bitmap's pixel memory as soon as the screen closes instead of
        // waiting for garbage collection; the null check covers the case with no user.
        if(qrBitmap != null){
            qrBitmap.recycle();
        }
    }
}
