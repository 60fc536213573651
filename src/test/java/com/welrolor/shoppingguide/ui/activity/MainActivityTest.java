/*
 * Checks MainActivity's five bottom tabs: each label, that a tap shows only that tab's fragment
 * type, that fragments are built on the first visit and reused after it, and that destroying the
 * activity clears IndexTodayNewsFragment's static views. A second test checks how keys are handled
 * on the personal tab. tabs keeps only the BaseFragment instances from the fragment manager's
 * list.
 */
package com.welrolor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel arrays: the tab at index i must show a fragment of the class at index i, and its
     * label is titles[i].
     */
    private static final int[] TABS = {R.id.tab_today, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor, R.id.tab_personal};
    private static final Class<?>[] FRAGMENTS = {IndexTodayNewsFragment.class, IndexDdqFragment.class,
            IndexNineNineFragment.class, IndexEditorSayFragment.class, IndexPersonalFragment.class};

    @Test
    public void showsFiveTabsAndSwitchesBetweenThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String[] titles = {"今日", "咚咚抢", "9.9包邮", "小编说", "我的"};
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = activity.findViewById(TABS[i]);
            assertEquals(titles[i], tab.getText().toString());
            tab.performClick();
            int shown = 0;
            for (Fragment fragment : tabs(activity)) {
                if (!fragment.isHidden()) {
                    shown++;
                    assertTrue(FRAGMENTS[i].isInstance(fragment));
                }
            }
            // Exactly one tab fragment is visible after each tap.
            assertEquals(1, shown);
            // One fragment is built per tab visited so far, so after the tap at index i there are
            // i+1.
            assertEquals(i + 1, tabs(activity).size());
        }
        // 切回已建的标签页：显示原页面，不新建
        activity.findViewById(R.id.tab_today).performClick();
        // The count stays five, and the personal tab, which was shown last, is now hidden.
        assertEquals(TABS.length, tabs(activity).size());
        assertFalse(tabs(activity).get(0).isHidden());
        assertTrue(tabs(activity).get(4).isHidden());
        // 关闭后今日页的静态视图随视图释放
        controller.destroy();
        // Both are static fields, so leaving them set would keep views alive after the activity is
        // gone.
        assertNull(IndexTodayNewsFragment.getRelativeFloatBtn());
        assertNull(IndexTodayNewsFragment.viewPager);
    }

    /** 标签页（不含 Glide 等添加的无界面 Fragment） */
    private static List<Fragment> tabs(MainActivity activity) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    @Test
    public void backKeyLeavesFromPersonalTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_personal).performClick();
        // 非返回键被“我的”页消费，返回键交给 Activity
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        // Back goes in as a down then an up event through dispatchKeyEvent, so the activity's
        // usual back handling runs and finishes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
