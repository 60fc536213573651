package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.FragmentView;

/**
 * 咚咚抢：加载当天的场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private FragmentView view;

    public IndexDdqPresenterImpl(FragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
