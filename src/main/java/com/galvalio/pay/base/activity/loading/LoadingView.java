package com.galvalio.pay.base.activity.loading;

/**
 * Loading view of the pay pages: the common loading view plus plain show calls.
 */
public interface LoadingView extends com.galvalio.basecore.base.activity.loading.LoadingView {

    void show();

    void show(String msg);
}
