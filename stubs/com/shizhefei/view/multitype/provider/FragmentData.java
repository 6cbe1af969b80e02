// Stand-in for MultiTypeView's FragmentData (com.shizhefei.view.multitype.provider): a list item that hosts a Fragment with arguments.
package com.shizhefei.view.multitype.provider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shizhefei.view.multitype.ItemViewProvider;

public class FragmentData {
    private final Class<? extends Fragment> fragmentClass;
    private final String tag;
    private final Bundle arguments = new Bundle();
    private final int containerId = View.generateViewId();
    private Fragment fragment;

    public FragmentData(Class<? extends Fragment> fragmentClass, String tag) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public void putString(String key, String value) {
        arguments.putString(key, value);
    }

    public static class Provider extends ItemViewProvider<FragmentData> {
        private final FragmentManager fragmentManager;

        public Provider(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(layout) {
            };
        }

        // the fragment is added once; a row bound again takes its view over
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, FragmentData data) {
            FrameLayout layout = (FrameLayout) viewHolder.itemView;
            layout.setId(data.containerId);
            if (data.fragment == null) {
                try {
                    data.fragment = data.fragmentClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                data.fragment.setArguments(data.arguments);
                fragmentManager.beginTransaction().add(data.containerId, data.fragment, data.tag).commitAllowingStateLoss();
                return;
            }
            View view = data.fragment.getView();
            if (view != null && view.getParent() != layout) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                layout.removeAllViews();
                layout.addView(view);
            }
        }
    }
}
