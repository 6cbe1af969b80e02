/*
 * Binds CityListActivity's search field, result lists, letter index and empty-result label. Only
 * ivSearchAck gets a click listener, and it calls the activity's onViewClicked() with no argument.
 * unbind clears the target's fields and then that listener, and it throws if called a second time.
 */
package com.calderen.yxsh.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.LetterListView;

public class CityListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null later marks the binding as
   * cleared.
   */
  private CityListActivity target;

  /**
   * The one clickable view is kept here so unbind can remove its listener.
   */
  private View view2131296541;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_ack, "field 'ivSearchAck' and method 'onViewClicked'");
    target.ivSearchAck = Utils.castView(view, R.id.iv_search_ack, "field 'ivSearchAck'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is wired, so the handler has no need for the clicked view and passes
        // nothing.
        target.onViewClicked();
      }
    });
    target.totalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    target.lettersLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'lettersLv'", LetterListView.class);
    target.searchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'searchCityLv'", ListView.class);
    target.noSearchDataTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'noSearchDataTv'", TextView.class);
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchContentEt'", EditText.class);
    // ivSerch is only looked up and gets no listener here, so any tap handling for it lives
    // elsewhere.
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchAck = null;
    target.totalCityLv = null;
    target.lettersLv = null;
    target.searchCityLv = null;
    target.noSearchDataTv = null;
    target.searchContentEt = null;
    target.ivSerch = null;

    // The listener captures target, so it is detached along with the field.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
