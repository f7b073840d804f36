/*
 * Lets the tab strip's touch handling be turned off with setScroll(false); it is on from
 * construction.
 */
package com.qisi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose touches can be switched off: while off, the strip neither scrolls nor selects.
 */
public class CustomTabLayout extends TabLayout {
    private boolean scroll = true;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While off, returning true here takes every gesture away from the tab views, and
        // onTouchEvent below then consumes it without passing it to TabLayout.
        return !scroll || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !scroll || super.onTouchEvent(event);
    }
}
