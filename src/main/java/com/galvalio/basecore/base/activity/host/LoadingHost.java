/*
 * Contract for a host that owns a replaceable LoadingView, showing or dismissing it, querying
 * whether it shows or the view is active, and setting whether it can be cancelled.
 */
package com.galvalio.basecore.base.activity.host;

import com.galvalio.basecore.base.activity.loading.LoadingView;

/**
 * @describe loading相关功能的宿主接口
 */

public interface LoadingHost{

    void showLoadingView();
    
    void showLoadingView(String text);

    void dismissLoadingView();
    
    LoadingView getLoadingView();
    
    void setLoadingView(LoadingView view);

    boolean isLoadingViewShowing();
    
    boolean isViewActive();
    
    void setLoadingViewCancelable(boolean cancelable);
}
