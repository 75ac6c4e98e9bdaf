package com.dormetor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the four pages; pages change by swiping as well as from code.
 */
public class CustomViewPager extends ViewPager {
    /**
     * The two-argument constructor lets layout XML inflate this pager.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
