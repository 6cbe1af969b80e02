/*
 * Binds SearchActivity's views from a root view into the activity's fields, and sends clicks on
 * the back and clear icons to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind reverses the binding and may run only once.
 */
package com.calderen.yxsh.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. Null means the binding has already been cleared.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View viewSearchBack;

  private View viewClear;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    viewSearchBack = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSerch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
    target.rvFeaturedVideo = Utils.findRequiredViewAsType(source, R.id.rv_featured_video, "field 'rvFeaturedVideo'", RecyclerView.class);
    target.sfSmart = Utils.findRequiredViewAsType(source, R.id.sf_smart, "field 'sfSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The field is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llSerch = null;
    target.rvFeaturedVideo = null;
    target.sfSmart = null;

    // The listeners are removed along with the references because each anonymous listener holds
    // the activity.
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
