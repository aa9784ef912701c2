/*
 * H5Fragment whose host title bar starts fully transparent and fades in as the page scrolls. After
 * inflation it takes the host as a ShadowH5Activity, reads its back-shadow image view and sets the
 * title bar, title and status bar alpha to zero. Scrolling then scales all three with the vertical
 * offset over the first 300 pixels.
 */
package com.galvalio.o2o.h5;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2ocommon.R;

public class ShadowH5Fragment extends H5Fragment {
    protected ShadowH5Activity activity;
    private ImageView titleBackShadow;

    @Override
    protected void onInflated(View contentView, Bundle savedState) {
        // Order matters: activity must be captured before the two calls that use it, and both use
        // it directly, so the host has to be a ShadowH5Activity.
        super.onInflated(contentView, savedState);
        showApplySuccessDialog();
        findTitleShadow();
        initShadowState();
    }



    private void showApplySuccessDialog() {
        if (getActivity() != null) {
            if(getActivity() instanceof ShadowH5Activity){
                activity = (ShadowH5Activity)getActivity();
            }
        }
    }

    private void findTitleShadow() {
        titleBackShadow = activity.getTitleBackShadow();
    }

    /**
     * Starts in the same state onScrollChanged gives for an offset of 0.
     */
    private void initShadowState() {
        activity.setTitleBarAlpha(0);
        activity.setTitleAlpha(0.0f);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            activity.setStatusBarAlpha(0.0f);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if(activity!=null){
            // Linear fade over an offset of 0 to 300. For t=150, alpha is 0.5 and the title bar
            // alpha is (int)(180*0.5)=90, and a negative t clamps to 0. From 300 on, everything is
            // fully shown with the bar alpha held at 180. The back icon is set only in the fading
            // branch.
            if(t < 300.f){
                float alpha = ((float)t)/300f;
                if(alpha<=0.0f){
                    alpha = 0.0f;
                }
                activity.setTitleBarAlpha((int)(180f*alpha));
                activity.setTitleAlpha(alpha);
                activity.setBackIcon(R.drawable.home_base_title_back_shadow);
                activity.setStatusBarAlpha(alpha);
            }else{
                activity.setTitleBarAlpha(180);
                activity.setTitleAlpha(1.f);
                activity.setStatusBarAlpha(1.f);
            }
        }
    }
}
