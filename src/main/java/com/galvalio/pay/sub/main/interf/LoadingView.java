package com.galvalio.pay.sub.main.interf;

/**
 * 支付之前的加载数据等待view
 */
public interface LoadingView {
    /**
     * Set visable or gone
     * 
     * @param visable
     */
    void setLoadingVisible(boolean visable);

    /**
     * Listener to be told when the loading view is dismissed.
     */
    void setDismissListener(DismissListener listener);

    void dismissLoadingView();

    boolean isLoadingViewShowing();
}
