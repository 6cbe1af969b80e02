/*
 * Shows the membership page: the stored user's nickname and avatar, plus two grids of benefit
 * icons with captions. onCreate binds the views and then calls initView. initView reads the user
 * from UserManager and fills both grids from fixed local arrays through SimpleAdapter. Nothing is
 * requested from the network here, and the back arrow only closes the screen.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.MyGridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVipActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.vip_me)
    MyGridview vipMe;
    @BindView(R.id.vip_gold)
    MyGridview vipGold;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("会员中心");
        UserEntity user = UserManager.getUser();
        // With no stored user, the nickname and avatar keep what the layout gives them, and only
        // the title and the grids are filled.
        if (user!=null){
            tvNikename.setText(user.getNickName());

            // Glide shows the placeholder drawable while loading and the same drawable if loading
            // fails. DiskCacheStrategy.ALL caches both the downloaded source and the resized
            // result.
            GlideApp.with(this).load(user.getHeadImg())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHeadImg);
        }

        //管理我的
        int[] imgId = new int[]{R.drawable.vip_new_user, R.drawable.vip_shopping, R.drawable.vip_anniversary, R.drawable.vip_birthday_package};
        String[] text = new String[]{"新人礼包", "购物奖励", "周年特权", "生日礼包"};
        // Each grid cell is a map with the keys img and text. The loop walks imgId, so text needs
        // at least as many entries; here each array has four.
        List mlist = new ArrayList();
        for (int i = 0; i < imgId.length; i++) {
            Map map = new HashMap();
            map.put("img", imgId[i]);
            map.put("text", text[i]);
            mlist.add(map);
        }
        // SimpleAdapter pairs the keys img and text, in order, with the item layout's image and
        // text views. An Integer bound to an ImageView is treated as a drawable resource id.
        SimpleAdapter adapter = new SimpleAdapter(this, mlist,
                R.layout.item_vip_grid, new String[]{"img", "text"}, new int[]{R.id.iv_homei_image, R.id.tv_homei_des});
        vipMe.setAdapter(adapter);

        //会员专属
        int[] imgId1 = new int[]{R.drawable.vip_doing, R.drawable.vip_exclusive, R.drawable.vip_volume, R.drawable.vip_moon_package, R.drawable.vip_quarterly_package};
        // Built the same way as the first grid, this one has five cells taken from the parallel
        // arrays imgId1 and text1.
        String[] text1 = new String[]{"活动礼包", "专属兑换", "免运费卷", "每月礼包", "季度礼包"};
        List mlist1 = new ArrayList();
        for (int i = 0; i < imgId1.length; i++) {
            Map map = new HashMap();
            map.put("img", imgId1[i]);
            map.put("text", text1[i]);
            mlist1.add(map);
        }

        SimpleAdapter adapter1 = new SimpleAdapter(this, mlist1,
                R.layout.item_vip_grid, new String[]{"img", "text"}, new int[]{R.id.iv_homei_image, R.id.tv_homei_des});

        vipGold.setAdapter(adapter1);

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

}
