/*
 * Builds a horizontal row of equal-width column titles with one scrollable option list below it.
 * The setters only store styling and counts, and setmMenuItems then builds the views from them, so
 * it must come after every other setter. Running it again rebuilds the menu from scratch. Tapping
 * a title calls open, which fills the shared list with that column's options, or calls close if
 * that column is already open. Tapping an option records it in selectedRows, shows its text as the
 * column title, closes the list and notifies the listener; showTitles repaints every title after
 * each change.
 */
package com.calderen.yxsh.ui.fishgroup.DownMenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单：一行菜单标题，点击标题在其下方展开该列的选项
 */
public class DropDownMenu extends LinearLayout {
    private int mMenuCount;
    private int mShowCount;
    private boolean showCheck;
    private int mMenuTitleTextSize;
    private int mMenuTitleTextColor;
    private int mMenuListTextSize;
    private int mMenuListTextColor;
    private int mMenuBackColor;
    private int mMenuPressedBackColor;
    private int mMenuPressedTitleTextColor;
    private int mCheckIcon;
    private int mUpArrow;
    private int mDownArrow;
    private String[] defaultMenuTitle;
    private boolean showDivider;
    private int mMenuListBackColor;
    private int mMenuListSelectorRes;
    private int mArrowMarginTitle;
    private OnMenuSelectedListener menuSelectedListener;
    private List<String[]> mMenuItems;

    /**
     * One title view per column, indexed 0 to mMenuCount - 1.
     */
    private TextView[] titles;
    /**
     * The chosen row for each column; -1 means nothing has been picked yet, so no check mark is
     * drawn.
     */
    private int[] selectedRows;
    /**
     * The column whose list is showing, or -1 when the list is hidden.
     */
    private int openColumn = -1;
    /**
     * A single list container is reused for every column, and its rows are rebuilt on each open.
     */
    private ScrollView listScroll;
    private LinearLayout listRows;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setmMenuCount(int mMenuCount) {
        this.mMenuCount = mMenuCount;
    }

    public void setmShowCount(int mShowCount) {
        this.mShowCount = mShowCount;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setmMenuTitleTextSize(int mMenuTitleTextSize) {
        this.mMenuTitleTextSize = mMenuTitleTextSize;
    }

    public void setmMenuTitleTextColor(int mMenuTitleTextColor) {
        this.mMenuTitleTextColor = mMenuTitleTextColor;
    }

    public void setmMenuListTextSize(int mMenuListTextSize) {
        this.mMenuListTextSize = mMenuListTextSize;
    }

    public void setmMenuListTextColor(int mMenuListTextColor) {
        this.mMenuListTextColor = mMenuListTextColor;
    }

    public void setmMenuBackColor(int mMenuBackColor) {
        this.mMenuBackColor = mMenuBackColor;
    }

    public void setmMenuPressedBackColor(int mMenuPressedBackColor) {
        this.mMenuPressedBackColor = mMenuPressedBackColor;
    }

    public void setmMenuPressedTitleTextColor(int mMenuPressedTitleTextColor) {
        this.mMenuPressedTitleTextColor = mMenuPressedTitleTextColor;
    }

    public void setmCheckIcon(int mCheckIcon) {
        this.mCheckIcon = mCheckIcon;
    }

    public void setmUpArrow(int mUpArrow) {
        this.mUpArrow = mUpArrow;
    }

    public void setmDownArrow(int mDownArrow) {
        this.mDownArrow = mDownArrow;
    }

    public void setDefaultMenuTitle(String[] defaultMenuTitle) {
        this.defaultMenuTitle = defaultMenuTitle;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setmMenuListBackColor(int mMenuListBackColor) {
        this.mMenuListBackColor = mMenuListBackColor;
    }

    public void setmMenuListSelectorRes(int mMenuListSelectorRes) {
        this.mMenuListSelectorRes = mMenuListSelectorRes;
    }

    public void setmArrowMarginTitle(int mArrowMarginTitle) {
        this.mArrowMarginTitle = mArrowMarginTitle;
    }

    public void setMenuSelectedListener(OnMenuSelectedListener menuSelectedListener) {
        this.menuSelectedListener = menuSelectedListener;
    }

    /**
     * 设置各列选项并生成菜单，须在其他设置之后调用
     */
    public void setmMenuItems(List<String[]> mMenuItems) {
        this.mMenuItems = mMenuItems;
        removeAllViews();
        LinearLayout tabRow = new LinearLayout(getContext());
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        // defaultMenuTitle, and mMenuItems once a column is opened, must each have at least
        // mMenuCount entries, or the index lookups throw.
        titles = new TextView[mMenuCount];
        selectedRows = new int[mMenuCount];
        for (int i = 0; i < mMenuCount; i++) {
            // A 1-pixel light grey divider goes before every title except the first, so n columns
            // get n - 1 dividers.
            if (showDivider && i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.LTGRAY);
                tabRow.addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            // Copied to a final local so that each click listener keeps its own column.
            final int column = i;
            selectedRows[i] = -1;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(defaultMenuTitle[i]);
            title.setTextSize(mMenuTitleTextSize);
            title.setCompoundDrawablePadding(mArrowMarginTitle);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (openColumn == column) {
                        close();
                    } else {
                        open(column);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the titles.
            tabRow.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles[i] = title;
        }
        listScroll = new ScrollView(getContext());
        listScroll.setBackgroundColor(mMenuListBackColor);
        listScroll.setVisibility(GONE);
        listRows = new LinearLayout(getContext());
        listRows.setOrientation(VERTICAL);
        listScroll.addView(listRows);
        // Starts with zero height; open sets the real height each time it runs.
        addView(listScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Paints every title in its closed style with the down arrow.
        showTitles();
    }

    private void open(final int column) {
        openColumn = column;
        listRows.removeAllViews();
        // Opening another column while one is open simply replaces the rows, with no separate
        // close step.
        String[] options = mMenuItems.get(column);
        for (int i = 0; i < options.length; i++) {
            final int row = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), 0, dp(16), 0);
            item.setText(options[i]);
            item.setTextSize(mMenuListTextSize);
            item.setTextColor(mMenuListTextColor);
            item.setBackgroundResource(mMenuListSelectorRes);
            // Marks the row previously chosen in this column. With showCheck off, or no earlier
            // pick, no row is marked.
            if (showCheck && selectedRows[column] == i) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, mCheckIcon, 0);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedRows[column] = row;
                    // From then on the title shows the picked option in place of its default text.
                    titles[column].setText(mMenuItems.get(column)[row]);
                    // Closing before the callback means the listener sees the menu already shut.
                    close();
                    if (menuSelectedListener != null) {
                        menuSelectedListener.onSelected(view, row, column);
                    }
                }
            });
            listRows.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        }
        // Caps the visible rows at mShowCount. For example, 8 options with mShowCount 5 give 5 ×
        // 44 dp = 220 dp and the other three rows scroll; 2 options give 88 dp.
        listScroll.getLayoutParams().height = dp(44) * Math.min(options.length, mShowCount);
        listScroll.requestLayout();
        listScroll.setVisibility(VISIBLE);
        showTitles();
    }

    private void close() {
        openColumn = -1;
        listScroll.setVisibility(GONE);
        showTitles();
    }

    private void showTitles() {
        for (int i = 0; i < titles.length; i++) {
            boolean open = i == openColumn;
            // The open column gets the pressed colours and the up arrow, and every other column
            // reverts to the normal colours and the down arrow.
            titles[i].setTextColor(open ? mMenuPressedTitleTextColor : mMenuTitleTextColor);
            titles[i].setBackgroundColor(open ? mMenuPressedBackColor : mMenuBackColor);
            titles[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? mUpArrow : mDownArrow, 0);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 44 dp is 121 px at density 2.75 and 66 px at
        // density 1.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
