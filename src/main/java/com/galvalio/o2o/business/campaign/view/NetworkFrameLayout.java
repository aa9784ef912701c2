/*
 * Checks connectivity each time a touch gesture reaches this container. While offline it shows an
 * error toast and keeps the gesture from its children. Otherwise it keeps FrameLayout's normal
 * interception. Only the XML inflation constructor exists.
 */
package com.galvalio.o2o.business.campaign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.campaign.R;

/**
 * 做网络判断的FrameLayout, 无网络时拦截触摸事件并提示
 *
 */

public class NetworkFrameLayout extends FrameLayout {

    public NetworkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*（非 Javadoc）
     * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(ResourceUtils.getString(R.string.net_error));
            // Returning true intercepts the gesture, so children receive no taps while offline.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
