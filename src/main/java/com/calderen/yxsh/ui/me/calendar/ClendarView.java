/*
 * Draws a month calendar from plain LinearLayouts and TextViews. The header has previous and next
 * arrows, followed by a Sunday-first weekday row and a six-row day grid that show() rebuilds from
 * scratch on every change. Day text comes from dataMap, keyed in the same yyyy-MM-dd format. Past
 * and current days are clickable and report a ClendarInfo to the listener, while later days are
 * greyed out and inert. Each redraw reads two pieces of state: the month field, kept on day 1, and
 * the selected key.
 */
package com.calderen.yxsh.ui.me.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 签到日历: a month grid keyed "yyyy-MM-dd"; days up to today can be picked.
 */
public class ClendarView extends LinearLayout {

    /**
     * From this view, info is always a ClendarInfo and statusCode is always 0.
     */
    public interface CallBackListener {
        void callBack(Object info, int statusCode);
    }

    private CallBackListener listener;
    private Map<String, String> dataMap = new HashMap<>();
    /**
     * Keys are later compared as strings, which follows date order only because this pattern puts
     * the year first and zero-pads.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set to the 1st of the shown month by the constructor; show() starts its grid from this day.
     */
    private Calendar month = Calendar.getInstance();
    /**
     * Starts as today's key, so today is highlighted before any tap.
     */
    private String selected = format.format(new Date());
    private TextView tvMonth;
    private LinearLayout grid;

    public ClendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Day 1 keeps month.add from clamping (adding a month to 31 January lands on a shorter
        // month) and lets show() find the weekday of the 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout head = new LinearLayout(context);
        head.addView(cell("<", 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvMonth = cell("", 0);
        head.addView(tvMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        head.addView(cell(">", 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Child 0 is the "<" cell and child 2 the ">" cell; tvMonth sits between them at index 1.
        head.getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                show();
            }
        });
        head.getChildAt(2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                show();
            }
        });
        addView(head);
        LinearLayout week = new LinearLayout(context);
        // Sunday comes first to match show(), which starts every grid on a Sunday.
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(w, Color.GRAY), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        show();
    }

    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * The map is stored as given, not copied, and the grid is redrawn at once.
     */
    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
        show();
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        // A color of 0 means keep the default color; the padding is in pixels.
        if (color != 0) {
            tv.setTextColor(color);
        }
        return tv;
    }

    private void show() {
        // Calendar.MONTH is zero-based, hence the +1.
        tvMonth.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        String today = format.format(new Date());
        Calendar c = (Calendar) month.clone();
        // Steps back to the Sunday on or before the 1st. Calendar.SUNDAY is 1, so if the 1st is a
        // Wednesday (4) this adds -3, and if it is a Sunday it adds 0.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        // Six rows of seven give 42 cells, more than a month can need: at most six leading blanks
        // plus 31 days is 37.
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                TextView tv = cell("", 0);
                row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                // The continue still runs the loop's c.add, so c keeps advancing through the blank
                // cells of neighbouring months.
                if (c.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    continue;
                }
                final Date date = c.getTime();
                final String key = format.format(date);
                final String thing = dataMap.get(key) == null ? "" : dataMap.get(key);
                tv.setText(c.get(Calendar.DAY_OF_MONTH) + (TextUtils.isEmpty(thing) ? "" : "\n" + thing));
                if (key.equals(selected)) {
                    tv.setBackgroundColor(Color.parseColor("#dceeff"));
                }
                // Days after today keep their text but get no listener.
                if (key.compareTo(today) > 0) {
                    tv.setTextColor(Color.parseColor("#a9a9a9"));
                    continue;
                }
                if (!TextUtils.isEmpty(thing)) {
                    tv.setTextColor(Color.parseColor("#3aa5ff"));
                }
                // Captures this cell's key, date and text. show() inside replaces this very cell
                // with new ones before the callback runs.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = key;
                        show();
                        if (listener != null) {
                            listener.callBack(new ClendarInfo(date, thing), 0);
                        }
                    }
                });
            }
            grid.addView(row);
        }
    }
}
