package com.galvalio.pay.base.activity;

import android.view.View;

/**
 * Access to the page's title bar.
 */
public interface TitleBarController {

    void setTitle(CharSequence title);

    void setRightTitleView(View rightView);
}
