/*
 * Sets up the fish shop screen: a two-column drop-down menu for distance and sort, a search box,
 * and a button that toggles between a list and a map in one container. Menu picks are posted to
 * the default EventBus as Prerequisite events, and every search text change is posted as a Test
 * event. The list and map fragments share the fl_switch_shop container and are swapped by hiding
 * and showing, with currentFragment tracking which one is visible. The bound views must exist
 * before initMenu runs.
 */
package com.calderen.yxsh.ui.fishshop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Prerequisite;
import com.calderen.yxsh.entity.Test;
import com.calderen.yxsh.ui.fishgroup.DownMenu.DropDownMenu;
import com.calderen.yxsh.ui.fishgroup.DownMenu.OnMenuSelectedListener;
import com.calderen.yxsh.ui.fishgroup.fragment.FishAmapFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 渔商首页
 */
public class FishShopActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.shop_menu)
    DropDownMenu mMenu;
    @BindView(R.id.swich_listamap)
    ImageView swichListamap;
    @BindView(R.id.fl_switch_shop)
    FrameLayout flSwitchShop;

    /**
     * Both fragments are created once in initMenu and kept for the activity's life, so switching
     * never rebuilds them.
     */
    FishListFragment listFragment;
    FishAmapFragment amapFragment;
    Fragment currentFragment;

    /**
     * Each array's index order is the row index the menu listener gets back, so reordering entries
     * changes which option a row posts.
     */
    String[] distanceOptions = {"1km以内", "2km", "5km", "10km", "20km", "50km", "距离不限"};
    String[] sortOptions = {"离我最近", "评价最高", "添加时间", "人气最高", "不限"};
    int selectedDistanceIndex;
    int selectedSortIndex;
    String selectedDistance;
    /**
     * Holds one title per menu column, matching setmMenuCount(2); it is shown until an option is
     * picked.
     */
    final String defaultMenuTitles[] = {"附近", "离我最近"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // null: the old fragments are not brought back, as initMenu adds the screen's own list
        super.onCreate(null);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_fish_shop);
        // Must run before initMenu, which dereferences mMenu, etSearch and ivClear; without the
        // bind they would still be null.
        ButterKnife.bind(this);

        initMenu();

    }

    private void initMenu() {
        // The count of 2 must match the two arrays added to items and the two default titles.
        mMenu.setmMenuCount(2);
        mMenu.setmShowCount(6);//菜单可见行数
        mMenu.setShowCheck(true); //是否显示当前的选中为

        /**
         * 设置菜单参数
         */
        mMenu.setmMenuTitleTextSize(16);
        mMenu.setmMenuTitleTextColor(Color.parseColor("#777777"));
        mMenu.setmMenuListTextSize(16);
        mMenu.setmMenuListTextColor(Color.BLACK);
        mMenu.setmMenuBackColor(Color.parseColor("#ffffff"));
        mMenu.setmMenuPressedBackColor(Color.WHITE);
        mMenu.setmMenuPressedTitleTextColor(Color.parseColor("#3aa5ff"));
        mMenu.setmCheckIcon(R.drawable.ico_make);
        mMenu.setmUpArrow(R.drawable.serch_up);
        mMenu.setmDownArrow(R.drawable.serch_down);
        mMenu.setDefaultMenuTitle(defaultMenuTitles);//设置未被选择时的菜单标题
        //设置下划线是否显示
        mMenu.setShowDivider(false);
        mMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        mMenu.setmMenuListSelectorRes(R.color.white);
        mMenu.setmArrowMarginTitle(20);
        mMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int row, int column) {
                // column is the menu index (0 distance, 1 sort) and row is the option index into
                // that menu's array.
                Log.i("MainActivity", "select " + column + " column and " + row + " row");
                // For example, picking "5km" arrives as column 0, row 2, so selectedDistance
                // becomes "5km" and a Prerequisite with dis "5km" is posted.
                if (column == 0) {
                    selectedDistanceIndex = row;
                    Log.e("aa", "1=" + distanceOptions[row]);
                    selectedDistance = distanceOptions[row];

                    // A fresh Prerequisite is built per pick, so each event carries only the field
                    // just chosen and leaves the other unset.
                    Prerequisite prerequisite = new Prerequisite();
                    prerequisite.setDis(distanceOptions[row]);

                    EventBus.getDefault().post(prerequisite);
                } else if (column == 1) {
                    //进行主页面其他 的筛选和排序
                    selectedSortIndex = row;
                    Log.e("aa", "2=" + sortOptions[row]);

                    Prerequisite prerequisite = new Prerequisite();
                    prerequisite.setHot(sortOptions[row]);

                    EventBus.getDefault().post(prerequisite);
                }
            }
        });

        // The list order fixes the column numbers: distance is column 0 and sort is column 1,
        // matching the listener's branches.
        List<String[]> items = new ArrayList<String[]>();
        items.add(distanceOptions); //下拉菜单选项值
        items.add(sortOptions);
        mMenu.setmMenuItems(items);

        listFragment = FishListFragment.newInstance();
        amapFragment = FishAmapFragment.newInstance("isFishop", "b");

        //初始化 fragment 的切换
        getSupportFragmentManager().beginTransaction().add(R.id.fl_switch_shop, listFragment).commit();
        // Set here so the first toggle knows to hide the list.
        currentFragment = listFragment;

        //搜索关键字  EditText搜索监听事件
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every keystroke, so one Test event is posted per change, carrying
                // the full current text.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    Test test = new Test();
                    test.setContnet(s.toString());
                    EventBus.getDefault().post(test);
                } else {
                    // An emptied box posts Test with null content rather than an empty string, and
                    // it hides the clear icon.
                    ivClear.setVisibility(View.GONE);
                    Test test = new Test();
                    test.setContnet(null);
                    EventBus.getDefault().post(test);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.iv_clear, R.id.iv_search_back, R.id.swich_listamap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空搜索框中的内容
            case R.id.iv_clear:
                // Setting empty text triggers onTextChanged with length 0, which hides ivClear and
                // posts the null-content Test event.
                etSearch.setText("");
                break;
            //页面返回
            case R.id.iv_search_back:
                finish();
                break;
            // 切换地图和列表模式
            case R.id.swich_listamap:
                // The list's hidden state picks the direction, and the button icon is swapped to
                // show the mode the next tap returns to.
                if (!listFragment.isHidden()) {
                    swichListamap.setBackgroundResource(R.drawable.serch_list);
                    switchFragment(amapFragment);
                } else {
                    swichListamap.setBackgroundResource(R.drawable.serch_location);
                    switchFragment(listFragment);
                }
                break;
            default:
                break;
        }
    }

    private void switchFragment(Fragment which) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A request for the fragment already shown does nothing, and the begun transaction is
        // never committed.
        if (which != currentFragment) {//判断被切换的fragment是否已经被切换
            if (!which.isAdded()) {
                // The first switch to a fragment adds it to the container; later switches only
                // show it, so hidden fragments keep their state.
                ft.hide(currentFragment).add(R.id.fl_switch_shop, which).commit();
            } else {
                ft.hide(currentFragment).show(which).commit();
            }
            currentFragment = which;
        }
    }
}
