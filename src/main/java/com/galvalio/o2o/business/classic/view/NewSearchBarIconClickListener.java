package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicNavigator;

/**
 * Right-icon tap opens the coupon service using the bar's context.
 */
class NewSearchBarIconClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarIconClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    @Override
    public void onClick(View v) {
        ClassicNavigator.openCouponService(newSearchBar.getContext());
    }
}
