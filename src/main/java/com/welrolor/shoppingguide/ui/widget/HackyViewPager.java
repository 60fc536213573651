/*
 * A ViewPager whose touch interception never lets an IllegalArgumentException out of
 * onInterceptTouchEvent.
 */
package com.welrolor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose touch interception survives the "pointerIndex out of range" error. */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept this event, leaving the gesture
            // to its children instead of crashing.
            return false;
        }
    }
}
