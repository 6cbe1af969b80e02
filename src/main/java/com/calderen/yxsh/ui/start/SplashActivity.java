/*
 * Runs a countdown on a main-thread Handler that relabels the skip button once a second. When the
 * count runs out or the skip button is tapped, it opens MainActivity and finishes. goMain and
 * onDestroy both remove the pending runnable, so a queued tick cannot open the main screen again
 * after the user has left.
 */
package com.calderen.yxsh.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;

/**
 * 闪屏页：倒计时结束或点击跳过后进入首页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.sp_bg)
    ImageView mSpBgImage;
    @BindView(R.id.sp_jump_btn)
    Button mSpJumpBtn;
    private Handler handler = new Handler();
    /**
     * With 3, the ticks show "跳过 3", "跳过 2" and "跳过 1" one second apart. The fourth tick, about 3
     * s after onCreate, sees 0 and calls goMain.
     */
    private int count = 3;
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                goMain();
                return;
            }
            mSpJumpBtn.setText("跳过 " + count);
            count--;
            // Reposts itself; the chain stops only when goMain runs or removeCallbacks clears it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        handler.post(countDown);
    }

    @OnClick({R.id.sp_bg, R.id.sp_jump_btn})
    public void onViewClicked(View view) {
        // The background image is bound to this method too, but a tap on it does nothing.
        if (view.getId() == R.id.sp_jump_btn) {
            goMain();
        }
    }

    private void goMain() {
        handler.removeCallbacks(countDown);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countDown);
    }
}
