/*
 * Shows the user agreement page in a WebView under a fixed title, and the back button closes the
 * screen.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.http.HttpUtil;

public class WebActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.web_user)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("用户协议");
        // The address is passed through HttpUtil.server before the WebView loads it.
        webView.loadUrl(HttpUtil.server("https://203.0.113.10:8181/staticFile/userAgreement.html"));
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on and caching is off, so the page is fetched fresh on each visit; zoom is
        // declared supported, while the built-in zoom controls stay off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
