package com.galvalio.o2o.business.fvchart.common;

/**
 * Lets a room's controller show and hide its page's loading overlay.
 */
public interface ChatNavigationListener {

    void showLoading();

    void hideLoading();
}
