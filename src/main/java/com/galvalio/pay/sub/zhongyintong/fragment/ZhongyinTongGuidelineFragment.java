/*
 * An H5 page whose releaseListeners also clears the right-fling and intercept listeners on
 * flingLayout. A back press finishes the hosting activity and returns true to mark the press as
 * handled.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.o2o.h5.H5Fragment;

/**
 * 中银通 - 使用指南
 */

public class ZhongyinTongGuidelineFragment extends H5Fragment {
    @Override
    protected void releaseListeners() {
        super.releaseListeners();
        flingLayout.setOnRightFlingListener(null);
        flingLayout.setOnInterceptListener(null);
    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }
}
