/*
 * Collects a star rating and a written comment and posts them to the server as JSON. After
 * ButterKnife binds the views, initView turns the title's right-hand text into a submit control.
 * Tapping it runs onViewClicked, which checks the comment box and then calls commit. commit builds
 * the request body from the text and the rating. Its callback parses the reply, closes the screen
 * when the reply's state is 1, and toasts the reply's message either way.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySoreActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.et_commet)
    EditText etCommet;

    private String TAG = MySoreActivity.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sore);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("评分反馈");
        titleRight.setText("确定");
        // The right-hand title text is made visible here so it can serve as the submit button that
        // onViewClicked handles.
        titleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // An empty comment box stops the submission with a short toast, so a rating is
                // never sent without text.
                if (TextUtils.isEmpty(etCommet.getText())){
                    ToastUtils.showShort("请输入类容");
                }else {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("gradecontent", etCommet.getText().toString().trim());
        // getRating returns a float, so half stars are kept: a bar set to three and a half stars
        // sends gradelevel 3.5 next to the trimmed comment.
        map.put("gradelevel", rbScore.getRating());
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, jsonObject.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/msg/addgivegrade", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                // The reply is read as a Comment. Its state decides whether the screen closes, and
                // its message is toasted below in both cases.
                Comment comment = new Gson().fromJson(response, Comment.class);
                Log.e(TAG,"ss=="+response);
                if (comment.getState()==1){
                    finish();
                }
                    ToastUtils.showShort(comment.getMessage());
            }

        });
    }
}
