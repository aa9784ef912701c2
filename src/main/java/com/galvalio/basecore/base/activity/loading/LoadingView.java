/*
 * Abstraction of a loading indicator: show with default or custom text, dismiss, query visibility,
 * expose its View, and tune cancel behaviour and text line limits.
 */
package com.galvalio.basecore.base.activity.loading;

import android.view.View;

/**
 * @describe loadingview控件的抽象
 */

public interface LoadingView {
    
    void showDefault();
    
    void showWithText(String text);

    void dismiss();
    
    boolean isShowing();
    
    View getView();

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

    void setLoadingText(String text);

    void setLoadingTextMaxLines(int lines);
}
