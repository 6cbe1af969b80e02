/*
 * Shows a blocking loading indicator. The dialog cannot be cancelled by the back key or an outside
 * touch, and on creation it swaps in R.layout.loading and has Glide load R.raw.load into its image
 * view.
 */
package com.calderen.yxsh.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calderen.yxsh.R;
import com.calderen.yxsh.image.GlideApp;

public class LoadingDialog extends ProgressDialog
{
    private Context mContext;
    private int mResid;
    private String mLoadingTip;
    private LinearLayout load_layout;
    private ImageView load_gifv;
    private AnimationDrawable mAnimation;
    public static final String Type_GIF = "GIF";
    public static final String Type_IMG = "IMG";
    private String showType;

    public LoadingDialog(Context context, String content, int id)
    {
        super(context);
        this.mContext = context;
        this.mLoadingTip = content;
        this.mResid = id;
        this.setCanceledOnTouchOutside(false);
        // With cancelable set to false the back key does not dismiss it, so the caller has to
        // dismiss it.
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        initView();
        // initView must run first, because initData uses the image view it finds.
        initData();
    }

    public void setContent(String str) {

    }

    private void initView()
    {
        load_gifv = findViewById(R.id.load_gifv);
    }

    private void initData()
    {
        load_gifv.setVisibility(View.VISIBLE);
        // The Glide request is asynchronous and is bound to the lifecycle of mContext.
        GlideApp.with(mContext).load(R.raw.load).into(load_gifv);
    }
}
