/*
 * Shows a fixed about page. onCreate sets the layout, binds the title views and sets the title
 * text, and the back button finishes the activity.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Binding must follow setContentView, because the lookup searches the window's views for
        // these ids.
        ButterKnife.bind(this);
        titleTitle.setText("关于我们");
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
