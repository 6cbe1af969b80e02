/*
 * Base for fragments. It inflates the layout a subclass names, then calls the InitListener hooks
 * initView and initData, in that order, once the view exists. It also reuses the activity's token
 * header and sends users without a token to the login screen instead of the screen they asked for.
 */
package com.calderen.yxsh.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.ui.start.LoginActivity;

public abstract class BaseFragment extends Fragment implements InitListener {

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void addHttpheader() {
        BaseActivity.addTokenHeader();
    }

    public void startActivityAfterLogin(Intent intent) {
        // Without a token the given intent is dropped and LoginActivity opens in its place.
        startActivity(UserManager.hasToken() ? intent : new Intent(getActivity(), LoginActivity.class));
    }
}
