/*
 * Drives a search screen for fishing spots, where a three-column drop-down filter menu, a search
 * box and a list/map toggle share one container. Menu choices and text changes are not applied
 * here. Each one is wrapped in a Prerequisite or Test object and posted on the default EventBus
 * for whatever subscribes to do the filtering. initMenu has to run after ButterKnife.bind, because
 * it uses the bound views. It also adds the list fragment first, so currentFragment is set before
 * any switch.
 */
package com.calderen.yxsh.ui.fishgroup;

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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Prerequisite;
import com.calderen.yxsh.entity.Test;
import com.calderen.yxsh.ui.fishgroup.DownMenu.DropDownMenu;
import com.calderen.yxsh.ui.fishgroup.DownMenu.OnMenuSelectedListener;
import com.calderen.yxsh.ui.fishgroup.fragment.FishAmapFragment;
import com.calderen.yxsh.ui.fishgroup.fragment.FishgroupFragment;
import com.calderen.yxsh.ui.start.CheckPermissionsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FishGroupActivity extends CheckPermissionsActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.menu)
    DropDownMenu mMenu;
    /**
     * The listener looks up rows by RowIndex, so a row's position in these arrays decides which
     * label is posted, and reordering them changes what a given row sends.
     */
    String[] distanceOptions = {"1km以内","2km","5km","10km","20km","50km","距离不限"};//距离选项
    String[] typeOptions = {"黑坑","斤塘","农家乐","湖库","江河","野塘","路亚","不限"};//类型选项
    String[] sortOptions = {"离我最近","评价最高","添加时间","人气最高","不限"};//排序选项
    final String menuTitles[] = {"附近", "类型", "离我最近"};//菜单标题
    @BindView(R.id.swich_listamap)
    ImageView swichListamap;
    /**
     * These hold the last row chosen in each column and are written only by the menu listener.
     */
    int distanceIndex;
    int typeIndex;
    int sortIndex;
    boolean searchActive = false;
    FishgroupFragment listFragment;
    FishAmapFragment mapFragment;
    Fragment currentFragment;
    /**
     * This holds the label of the most recent choice from whichever column was used last, so every
     * selection overwrites it.
     */
    String selectedFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // null: the old fragments are not brought back, as initMenu adds the screen's own list
        super.onCreate(null);
        // This keeps the keyboard closed on entry even though the search box is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_fish_group);
        ButterKnife.bind(this);
        initMenu();
    }

    private void initMenu() {
        // The count of 3 matches the three option arrays and the three titles given below.
        mMenu.setmMenuCount(3);
        mMenu.setmShowCount(6);
        mMenu.setShowCheck(true);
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
        mMenu.setDefaultMenuTitle(menuTitles);
        mMenu.setShowDivider(false);
        mMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        mMenu.setmMenuListSelectorRes(R.color.white);
        mMenu.setmArrowMarginTitle(20);
        mMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int RowIndex, int ColumnIndex) {
                Log.i("MainActivity", "select " + ColumnIndex + " column and " + RowIndex + " row");
                if (ColumnIndex==0){
                    distanceIndex = RowIndex;
                    Log.e("aa","1="+distanceOptions[RowIndex]);
                    selectedFilter = distanceOptions[RowIndex];
                    Prerequisite prerequisite = new Prerequisite();
                    prerequisite.setDis(distanceOptions[RowIndex]);
                    EventBus.getDefault().post(prerequisite);
                }else if (ColumnIndex==1){
                    typeIndex = RowIndex;
                    Log.e("aa","2="+typeOptions[RowIndex]);
                    Prerequisite prerequisite = new Prerequisite();
                    prerequisite.setType(typeOptions[RowIndex]);
                    EventBus.getDefault().post(prerequisite);
                    selectedFilter = typeOptions[RowIndex];
                }else {
                    sortIndex = RowIndex;
                    selectedFilter = sortOptions[RowIndex];
                    Log.e("aa","2="+sortOptions[RowIndex]);
                    Prerequisite prerequisite = new Prerequisite();
                    prerequisite.setHot(sortOptions[RowIndex]);
                    EventBus.getDefault().post(prerequisite);
                }
            }
        });
        // The order of adding decides the column numbers: distance is column 0, type is column 1
        // and sort is column 2, matching the branches above.
        List<String[]> items = new ArrayList<>();
        items.add(distanceOptions);
        items.add(typeOptions);
        items.add(sortOptions);
        mMenu.setmMenuItems(items);
        listFragment = FishgroupFragment.newInstance();
        mapFragment = FishAmapFragment.newInstance("isGroup","b");
        // Only the list fragment is added now. The map fragment is created but is added later by
        // switchFragment, on the first toggle.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_switch,listFragment).commit();
        // switchFragment hides currentFragment, so it must point at the visible fragment from the
        // start.
        currentFragment = listFragment;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                 // A non-empty query shows the clear icon and posts its text in a Test object. An
                 // empty one hides the icon and posts a Test with null content, which is how
                 // clearing is announced.
                 if (charSequence.length() > 0) {
                     ivClear.setVisibility(View.VISIBLE);
                     Test test = new Test();
                     test.setContnet(charSequence.toString());
                     EventBus.getDefault().post(test);
                } else {
                     ivClear.setVisibility(View.GONE);
                     Test test = new Test();
                     test.setContnet(null);
                     EventBus.getDefault().post(test);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }



    @OnClick({R.id.iv_search_back, R.id.iv_clear,R.id.swich_listamap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged with length 0, which hides the clear icon
                // and posts the null-content Test, so no separate reset is needed here.
                etSearch.setText("");
                break;
            case R.id.swich_listamap:
                // The toggle checks whether the list is hidden instead of comparing
                // currentFragment. On the first tap the list is visible, so the icon changes and
                // the map is added and shown.
                if (!listFragment.isHidden()){
                    swichListamap.setBackgroundResource(R.drawable.serch_list);
                    switchFragment(mapFragment);
                }else {
                    swichListamap.setBackgroundResource(R.drawable.serch_location);
                    switchFragment(listFragment);
                }
                break;
        }
    }

    /**
     * 切换Fragment。
     */
    private void switchFragment(Fragment targetFragment) {
        // A transaction is begun on every call but committed only when the target differs, so
        // asking for the fragment already shown changes nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 目标Fragment不是当前Fragment，才执行切换操作。
        if (targetFragment != currentFragment) {
            // 如果目标Fragment没有被添加，则添加它。
            if (!targetFragment.isAdded()) {
                // 这行代码将会使系统先隐藏当前Fragment，然后添加并显示目标Fragment。
                transaction.hide(currentFragment).add(R.id.fl_switch, targetFragment).commit();
            } else {
                //系统显示目标Fragment，并隐藏当前Fragment。
                transaction.hide(currentFragment).show(targetFragment).commit();
            }
            // 使目标Fragment变成当前Fragment，便于下次切换。
            currentFragment = targetFragment;
        }
    }
}
