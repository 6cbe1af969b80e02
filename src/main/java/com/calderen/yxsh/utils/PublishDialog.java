/*
 * Shows a full-screen publish menu with six entry buttons and a cancel button, animating them in
 * when shown and out when closed. The constructor inflates the layout and binds the views, so the
 * chainable set...ClickListener methods can be called before show(). show() displays the window
 * and starts the entry animations. The cancel button, a tap on the background layout and any key
 * press while showing all lead to outputDialog, which starts the exit animations and cancels the
 * dialog. A Handler posts the delayed button animations.
 */
package com.calderen.yxsh.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderen.yxsh.R;

public class PublishDialog extends Dialog{


    TextView pushLpost;
    TextView pushSkill;
    TextView pushMoving;
    TextView pushVideo;
    TextView pushFishShop;
    TextView pushAddFishGroup;
    ImageView pushCancel;
    RelativeLayout mainLayout;
    private Context context;
    /**
     * Bound to the constructing thread's looper, so the dialog must be built on a thread with a
     * looper, normally the main thread.
     */
    private Handler handler;
    public PublishDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }
    private PublishDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Runs in the constructor so every view field is set before any setter or show() is
        // called; the setters would otherwise hit null views.
        init();
    }

    private void init() {
        handler = new Handler();
        setContentView(R.layout.dialog_push);
        pushFishShop = findViewById(R.id.push_fishshop);
        pushAddFishGroup = findViewById(R.id.push_addfishgroup);
        pushCancel = findViewById(R.id.push_cancel);
        pushLpost = findViewById(R.id.push_lpost);
        pushVideo = findViewById(R.id.push_video);
        pushSkill = findViewById(R.id.push_skill);
        pushMoving = findViewById(R.id.push_moving);
        mainLayout = findViewById(R.id.rl_main);

        // Both the cancel button and the background close with the exit animation;
        // setPushCanaelClickListener replaces the first of these.
        pushCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outputDialog();
            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outputDialog();
            }
        });

    }
    private void inputDialog() {
        // Every item starts invisible so that none appears in its final place before its own
        // slide-in starts.
        pushCancel.setVisibility(View.INVISIBLE);
        pushFishShop.setVisibility(View.INVISIBLE);
        pushAddFishGroup.setVisibility(View.INVISIBLE);
        pushLpost.setVisibility(View.INVISIBLE);
        pushMoving.setVisibility(View.INVISIBLE);
        pushVideo.setVisibility(View.INVISIBLE);
        pushSkill.setVisibility(View.INVISIBLE);

        mainLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in));
        pushCancel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));

        pushLpost.setVisibility(View.VISIBLE);
        pushLpost.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));

        // All five delayed posts use the same 100 ms, so these items slide in together after the
        // first one rather than one after another.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushSkill.setVisibility(View.VISIBLE);
                pushSkill.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushMoving.setVisibility(View.VISIBLE);
                pushMoving.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushVideo.setVisibility(View.VISIBLE);
                pushVideo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushFishShop.setVisibility(View.VISIBLE);
                pushFishShop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushAddFishGroup.setVisibility(View.VISIBLE);
                pushAddFishGroup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in));
            }
        }, 100);

    }
    /**
     * 点击返回键取消对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, plays the exit sequence while the dialog is showing, and
        // returning true consumes the event.
        if(isShowing()){
            outputDialog();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    private void outputDialog() {
        // Exit mirrors entry: the background fades out, cancel rotates back, and the items slide
        // out with the same single 100 ms delay.
        mainLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));
        pushCancel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));
        pushLpost.setVisibility(View.VISIBLE);
        pushLpost.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushSkill.setVisibility(View.VISIBLE);
                pushSkill.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushMoving.setVisibility(View.VISIBLE);
                pushMoving.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushVideo.setVisibility(View.VISIBLE);
                pushVideo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushFishShop.setVisibility(View.VISIBLE);
                pushFishShop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
            }
        }, 100);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushAddFishGroup.setVisibility(View.VISIBLE);
                pushAddFishGroup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out));
            }
        }, 100);
        // cancel() runs in the same call that starts the animations, so the window closes without
        // waiting for them; the runnables posted above still fire 100 ms later on the detached
        // views.
        cancel();
    }
    @Override
    public void show() {
        // super.show() comes first because the first show runs onCreate, which sizes the window,
        // before the entry animations start.
        super.show();
        inputDialog();
    }


    /**
     * 自定义实现dialog获取当前的屏幕
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making the window match the parent in both directions lets the background layout fill
        // the screen, so a tap outside the buttons reaches its close listener.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    /**
     * 设置路亚帖子点击事件
     */
    public PublishDialog setPushLpostClickListener(View.OnClickListener pushLpostClickListener) {
        // Each setter returns this so listeners can be chained after construction; calling a
        // setter again replaces the previous listener.
        pushLpost.setOnClickListener(pushLpostClickListener);
        return this;
    }

    /**
     * 设置技巧点击事件
     */
    public PublishDialog setPushSkillClickListener(View.OnClickListener pushSkillClickListener) {
        pushSkill.setOnClickListener(pushSkillClickListener);
        return this;
    }

    /**
     * 设置动态点击事件
     */
    public PublishDialog setPushMovingClickListener(View.OnClickListener pushMovingClickListener) {
        pushMoving.setOnClickListener(pushMovingClickListener);
        return this;
    }

    /**
     * 设置视频点击事件
     */
    public PublishDialog setPushVedioClickListener(View.OnClickListener pushVedioClickListener) {
        pushVideo.setOnClickListener(pushVedioClickListener);
        return this;
    }

    /**
     * 设置钓场信息点击事件
     */
    public PublishDialog setPushFishShopClickListener(View.OnClickListener pushFishShopClickListener) {
        pushFishShop.setOnClickListener(pushFishShopClickListener);
        return this;
    }

    /**
     * 设置创建鱼护点击事件
     */
    public PublishDialog setPushAddfishgroupClickListener(View.OnClickListener pushAddfishgroupClickListener) {
        pushAddFishGroup.setOnClickListener(pushAddfishgroupClickListener);
        return this;
    }

    /**
     * 设置取消点击事件
     */
    public PublishDialog setPushCanaelClickListener(View.OnClickListener pushCanaelClickListener) {
        // Replaces the listener installed in init(), so the cancel button no longer plays the exit
        // sequence unless the new listener closes the dialog itself; the background tap keeps its
        // default behaviour.
        pushCancel.setOnClickListener(pushCanaelClickListener);
        return this;
    }


}
