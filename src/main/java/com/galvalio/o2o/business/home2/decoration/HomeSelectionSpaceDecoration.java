/*
 * Gives every list item a horizontal margin of spacing on each side, and gives
 * HomeSelectionItemView items a double gap either above or below, as applyToTop decides.
 */
package com.galvalio.o2o.business.home2.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;

public class HomeSelectionSpaceDecoration extends RecyclerView.ItemDecoration {
    int spacing;
    /**
     * The constructor always replaces this initial true with its argument.
     */
    boolean applyToTop = true;

    public HomeSelectionSpaceDecoration(int spacing, boolean applyToTop) {
        this.spacing = spacing;
        this.applyToTop = applyToTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 10, a selection item gets top 20 (or bottom 20 when applyToTop is false)
        // plus left and right 10; other views get only the left and right 10.
        if(view instanceof HomeSelectionItemView){
            if(applyToTop){
                outRect.top = spacing*2;
            }else{
                outRect.bottom = spacing*2;
            }
        }
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
