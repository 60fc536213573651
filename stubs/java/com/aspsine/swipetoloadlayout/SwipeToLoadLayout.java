// Stand-in for the SwipeToLoadLayout library: pulling its swipe_target child down from the top past
// a threshold and letting go calls OnRefreshListener.onRefresh(); setRefreshing shows or ends it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * This stub handles only pull-down refresh with a ProgressBar it adds itself, while the
 * SwipeToLoadLayout library also has load-more with its listener and uses swipe_refresh_header and
 * swipe_load_more_footer child views.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int threshold;   // 下拉多少才刷新：64dp
    private final int touchSlop;
    private View target;
    private ProgressBar progress;
    private OnRefreshListener listener;
    private boolean refreshing, dragging;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        target = id != 0 ? findViewById(id) : null;
        if (target == null) {
            target = getChildAt(0);
        }
        progress = new ProgressBar(getContext());
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(threshold / 2, threshold / 2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true: holds the child down with a spinner above it and calls onRefresh; false: ends it. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        target.setTranslationY(refreshing ? threshold : 0);
        progress.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing && listener != null) {
            listener.onRefresh();
        }
    }

    // 子控件已到顶部、往下拉过 touchSlop 时开始拖动
    private boolean startDrag(float y) {
        if (!dragging && !refreshing && y - downY > touchSlop && !target.canScrollVertically(-1)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    target.setTranslationY(Math.max(0, dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= threshold) {
                        setRefreshing(true);
                    } else {
                        target.setTranslationY(0);
                    }
                }
                break;
        }
        return true;
    }
}
