/*
 * Contract for a host whose title bar can be customised: views for the left and right slots with
 * optional layout params, a whole CustomTitleView, and the home icon resource.
 */
package com.galvalio.basecore.base.activity.host;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.title.CustomTitleView;

public interface TitleHost {

    void setLeftTitleView(View view);

    void setLeftTitleView(View view, ViewGroup.LayoutParams layoutParams);

    void setRightTitleView(View view);

    void setRightTitleView(View view, ViewGroup.LayoutParams layoutParams);

    <V extends CustomTitleView> void setCustomTitleView(V titleView);

    void setHomeDrawable(int resId);

    boolean canAutoSetToolbarOutside();//是否允许自动添加toolbar组件

}
