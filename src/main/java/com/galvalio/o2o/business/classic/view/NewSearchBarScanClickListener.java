package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicNavigator;

class NewSearchBarScanClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarScanClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    @Override
    public void onClick(View v) {
        // Closes the popup first, so it is not still showing over the bar when the user comes
        // back.
        newSearchBar.popupWindow.dismiss();
        ClassicNavigator.openMovieService(v.getContext());
    }
}
