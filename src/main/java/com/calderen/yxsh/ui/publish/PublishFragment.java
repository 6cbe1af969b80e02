/*
 * Fragment that only inflates fragment_publish; its view and data setup hooks do nothing.
 */
package com.calderen.yxsh.ui.publish;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;

public class PublishFragment extends BaseFragment {

    /**
     * Factory with no arguments, so nothing is put in the fragment's bundle.
     */
    public static PublishFragment newInstance() {
        return new PublishFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
