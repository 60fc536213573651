package com.welrolor.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/** One tab: its title. Serializable so a page's arguments can carry it. */
public class TabEntity implements Serializable {

    /**
     * Null until setTitle is called; getTitle then returns null.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
