/*
 * Lets the user drag this container around inside its parent, and treats a touch that never moved
 * past the touch slop as a click. Both the intercept and the touch handler feed events to track.
 * track records where the gesture and the view started, then moves the view once the finger has
 * gone far enough, keeping it within the parent's bounds.
 */
package com.welrolor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A container the user drags with the finger inside its parent; a tap without drag is a click. */
public class DragFloatView extends FrameLayout {

    /**
     * The system's scaled touch slop in pixels; motion up to this distance from the down point
     * still counts as a tap.
     */
    private final int touchSlop;
    /**
     * downX and downY are the raw screen coordinates of the down event; startX and startY are the
     * view's own position at that moment.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Takes the touch from a clickable child once the finger has moved.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging) {
            performClick();
        }
        // Always true, so this view keeps getting the rest of any gesture that started on it.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view moves under the finger, which would
                // shift view-local coordinates.
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Once set, dragging stays on until the next down; for example, dx 6 and dy 8 give
                // a distance of 10.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Clamped to the parent: with parent width 1080, view width 200, startX 900
                    // and dx 100, x becomes min(1000, 880) = 880.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                break;
        }
    }
}
