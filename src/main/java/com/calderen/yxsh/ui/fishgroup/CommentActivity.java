package com.calderen.yxsh.ui.fishgroup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 点评钓场或渔具店：extra "id" 为 anglingsiteid，"name" 为其名称
 */
public class CommentActivity extends BaseActivity {
    private String TAG = CommentActivity.class.getCanonicalName();
    RatingBar rbComment;
    EditText etComment;
    String siteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        siteId = getIntent().getStringExtra("id");
        rbComment = (RatingBar) findViewById(R.id.rb_comment);
        etComment = (EditText) findViewById(R.id.et_comment);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String body = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(body)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                publish(body);
            }
        });
    }

    private void publish(String body) {
        showLoadingProgress(TAG, "加载中", false, false);
        Map<String, Object> map = new HashMap<>();
        map.put("anglingsiteid", siteId);
        map.put("commentbody", body);
        map.put("accountlevel", (int) rbComment.getRating());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, ApiConstants.PulishComment, jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String msg) {
                super.onResponse2(response, msg);
                Comment comment = new Gson().fromJson(response, Comment.class);
                if (comment.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                dismissLoadingProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpUtil.cancel(TAG);
    }
}
