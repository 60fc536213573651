/*
 * Hosts the five bottom tabs of the home screen in one container. Each tab's fragment is created
 * the first time the tab is chosen and added with its index as tag; from then on it is only hidden
 * and shown, so it keeps its state between visits. Taps on the tab views drive selectTab, while a
 * second tap on the today tab refreshes it instead. Key events go to the current tab's static
 * handler before the activity's own.
 */
package com.welrolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 首页：底部五个标签（今日、咚咚抢、9.9包邮、小编说、我的），标签页首次选中时创建，之后显示/隐藏
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The order here fixes the tab indices used by fragments, createTab and onKeyDown: 0 today, 1
     * rush, 2 9.9, 3 editor-say, 4 personal.
     */
    private static final int[] TAB_IDS = {R.id.tab_today, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor, R.id.tab_personal};

    /**
     * Parallel to TAB_IDS; an entry stays null until that tab is first selected. current is -1
     * before the first selection, so the first selectTab hides nothing.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                // 再次点击当前的“今日”标签刷新数据
                if (i == current && i == 0) {
                    IndexTodayNewsFragment.refreshData();
                } else {
                    selectTab(i);
                }
            }
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_container, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the hide and the add or show at once, before current moves to the new
        // index.
        transaction.commitNow();
        current = index;
        // Every tab view is cast to TextView here; the chosen one gets the price color and the
        // rest get the title color.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.color_rush_hour_price : R.color.color_big_title));
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return IndexDdqFragment.newInstance("ddq");
            case 2:
                return new IndexNineNineFragment();
            case 3:
                return IndexEditorSayFragment.newInstance("editor_say");
            // Index 4, and any other index, gives the personal tab.
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    /**
     * 按键先交给当前标签页处理，未消费时再交给 Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Tab 2 and the state before any selection (-1) have no handler here, so the key goes
        // straight to the activity.
        switch (current) {
            case 0:
                consumed = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                consumed = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                consumed = IndexEditorSayFragment.handleKeyDown(keyCode, event);
                break;
            case 4:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                break;
        }
        return consumed || super.onKeyDown(keyCode, event);
    }
}
