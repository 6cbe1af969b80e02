package com.calderen.yxsh.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.InfoCenter;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class MyInformationActivity extends BaseActivity {

    private String TAG=MyInformationActivity.class.getName();

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.rl_commnet)
    RelativeLayout rlCommnet;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.rl_sys)
    RelativeLayout rlSys;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.fl_reply)
    FrameLayout flReply;
    @BindView(R.id.fl_sys)
    FrameLayout flSys;
    @BindView(R.id.fl_conment_num)
    FrameLayout flConmentNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.fl_zan_num)
    FrameLayout flZanNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.fl_repiy_num)
    FrameLayout flRepiyNum;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    @BindView(R.id.fl_sys_num)
    FrameLayout flSysNum;
    @BindView(R.id.tv_sys_num)
    TextView tvSysNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView(){
        titleTitle.setText("消息中心");
    }

    private void initData(){
        addHttpheader();
        HashMap<String,Object> parmas=new HashMap();
        JSONObject jsonObject=new JSONObject(parmas);
        parmas.put("size",10);
        HttpUtil.post(this,TAG, "https://203.0.113.10:8080/app/msg/getmsgnum", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfoCenter center=new Gson().fromJson(response,InfoCenter.class);
                if (center.getData()!=null){
                   InfoCenter.InfoData data=center.getData();
                    if (data.getCommentnum()>0){
                        flConmentNum.setVisibility(View.VISIBLE);
                        tvCommentNum.setText(String.valueOf(data.getCommentnum()));
                    }else {
                        flConmentNum.setVisibility(View.INVISIBLE);
                    }
                    if (data.getReplynum()>0){
                        flRepiyNum.setVisibility(View.VISIBLE);
                        tvReplyNum.setText(String.valueOf(data.getReplynum()));
                    }else {
                        flRepiyNum.setVisibility(View.INVISIBLE);
                    }

                    if (data.getPraisenum()>0){
                        flZanNum.setVisibility(View.VISIBLE);
                        tvZanNum.setText(String.valueOf(data.getPraisenum()));
                    }else {
                        flZanNum.setVisibility(View.INVISIBLE);
                    }

                    if (data.getSessionnum()>0){
                        flSysNum.setVisibility(View.VISIBLE);
                        tvSysNum.setText(String.valueOf(data.getSessionnum()));
                    }else {
                        flSysNum.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });
    }

    @OnClick({R.id.title_back, R.id.rl_commnet, R.id.rl_zan, R.id.rl_reply, R.id.rl_sys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_commnet:
                startActivity(new Intent(this,InfoCommentActivity.class));
                break;
            case R.id.rl_zan:
                startActivity(new Intent(this,InfoZanActivity.class));
                break;
            case R.id.rl_reply:
                startActivity(new Intent(this,InforReplyActivity.class));
                break;
            case R.id.rl_sys:
                startActivity(new Intent(this,InfoSystemActivity.class));
                break;
        }
    }
}
