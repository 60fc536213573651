// Stand-in for the SwipeToLoadLayout library: called when the user pulls the list down to refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
