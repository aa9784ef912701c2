/*
 * Fades in the ConvenienceH5Activity title bar as the page scrolls. Over the first 300 px, the
 * alphas grow linearly with scrollY. Past that point the bar is opaque, with the plain back icon
 * and the white scanner icon.
 */
package com.galvalio.o2o.h5;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;

public class ConvenienceH5Fragment extends ShadowH5Fragment{

	/**
	 * Set only when the host is a ConvenienceH5Activity; otherwise scroll changes are ignored.
	 */
	private ConvenienceH5Activity convenienceActivity;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        if (getActivity() != null && getActivity() instanceof ConvenienceH5Activity) {
            convenienceActivity = ((ConvenienceH5Activity)getActivity());
        }
    }	
	@Override
	protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		if (convenienceActivity != null) {
			if (scrollY < 300.0F) {

				// For example, scrollY 150 gives a ratio of 0.5, a background alpha of 127, and
				// title and back-icon alpha of 0.5. A negative scrollY is clamped to 0.
				convenienceActivity.setTitleBackgroundAlpha((int) (255 * (scrollY * 1.f / 300.0F > 0 ? (scrollY * 1.f / 300.0F) : 0)));
				convenienceActivity.setTitleAlpha( (scrollY * 1.f / 300.0F)> 0 ? (scrollY * 1.f / 300.0F) : 0);
				// The shadowed back icon and the translucent scanner icon are used while the bar
				// is still see-through.
				convenienceActivity.setBackIcon(R.drawable.home_base_title_back_shadow);
				convenienceActivity.setBackIconAlpha((scrollY * 1.f / 300.0F )> 0 ? (scrollY * 1.f / 300.0F) : 0);
	            // 扫一扫
	            if (convenienceActivity.getRightViewIcon() != null) {
	            	convenienceActivity.getRightViewIcon().setImageResource(R.drawable.icon_codescanner_tran);
	            }				
			} else {
				convenienceActivity.setTitleBackgroundAlpha(255);
				convenienceActivity.setBackIcon(R.drawable.home_base_title_back);
				convenienceActivity.setTitleAlpha(1.f);
				convenienceActivity.setBackIconAlpha(1.f);
	            // 扫一扫
	            if (convenienceActivity.getRightViewIcon() != null) {
	            	convenienceActivity.getRightViewIcon().setImageResource(R.drawable.icon_codescanner_white);
	            }
			}
		}
	}

}
