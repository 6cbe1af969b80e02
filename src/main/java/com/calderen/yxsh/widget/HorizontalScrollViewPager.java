/*
 * Adds no behaviour to ViewPager; both constructors only pass their arguments on.
 */
package com.calderen.yxsh.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HorizontalScrollViewPager extends ViewPager {

    public HorizontalScrollViewPager(Context context) {
        super(context);
    }

    public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
