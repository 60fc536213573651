package com.welrolor.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/** What the editor-say tab asks of its presenter. */
public interface IndexEditorSayPresenter {

    void init();

    void loadContent();

    /**
     * Reloads the current content; the tab's pull-to-refresh layout is reached through
     * EditorSayView.
     */
    void refresh();

    /** True when the key was used (e.g. back went back in the page history). */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
