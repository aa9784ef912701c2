/*
 * Swipe-to-refresh layout that leaves the touch to children for mostly horizontal gestures and
 * while the registered feed list is scrolled away from its top. A pull can therefore start a
 * refresh only when it is vertical and the list is at the top. It tracks travel per gesture in the
 * same way as the nested scroll view and reads the list's scroll offset through the fragment given
 * to setChildFragment.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvalio.o2o.business.home2.fragment.BaseFeedsWithLoginFragment;

public class Home2SwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX, lastY, totalDx, totalDy;
    private BaseFeedsWithLoginFragment childFragment;

    public Home2SwipeRefreshLayout(Context context) {
        super(context);
    }

    public Home2SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                //判定滚动方向
                if (totalDx > totalDy || isChildScrolled()) {
                    return false;
                }
                break;
            default:
                break;
        }

        boolean isIntercepted = super.onInterceptTouchEvent(ev) || ev.getPointerCount() == 2;

        return isIntercepted;
    }

    /**
     * Any fragment that is not a BaseFeedsWithLoginFragment, including null, clears the reference,
     * and this turns off the scroll-offset check.
     */
    public void setChildFragment(Fragment fragment) {
        if(fragment instanceof BaseFeedsWithLoginFragment){
            childFragment = (BaseFeedsWithLoginFragment) fragment;
        } else {
            childFragment = null;
        }
    }

    private boolean isChildScrolled(){
        // The offset is the number of pixels scrolled from the top of the list. An offset of 0
        // means the list is at the top, so only a list that has scrolled down blocks interception.
        return  childFragment != null && childFragment.getRecyclerView() != null && childFragment.getRecyclerView().computeVerticalScrollOffset() > 0;
    }
}
