/*
 * Contract for a replaceable title bar: set the title by text or resource, place left or right
 * views, and fetch the right-side view.
 */
package com.galvalio.basecore.base.activity.title;

import android.view.View;
import android.view.ViewGroup;

/**
 * @describe 可自定义的标题栏视图
 */

public interface CustomTitleView {

    void setTitle(CharSequence title);
    
    void setTitle(int resId);

    void setLeftView(View view, ViewGroup.LayoutParams layoutParams);

    void setRightView(View view, ViewGroup.LayoutParams layoutParams);

    View getRightView();
}
