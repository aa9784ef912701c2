package com.galvalio.pay.base.activity.loading;

/**
 * A pay page (activity or fragment) with a loading view.
 */
public interface LoadingPage extends LoadingHost {

    /**
     * False once the page is finishing / detached; async callbacks check it before touching views.
     */
    boolean isAlive();

    String getPageName();
}
