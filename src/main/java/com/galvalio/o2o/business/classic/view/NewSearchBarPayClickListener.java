package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicNavigator;

class NewSearchBarPayClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarPayClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    @Override
    public void onClick(View v) {
        // Closes the popup before opening the coupon service, so it does not stay showing.
        newSearchBar.popupWindow.dismiss();
        ClassicNavigator.openCouponService(newSearchBar.getContext());
    }
}
