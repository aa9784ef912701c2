/*
 * A row of dot images marking which page of a pager is shown. setPageCount rebuilds one ImageView
 * per page and selects the first. setSelected then marks only the child at the given index, so the
 * page_indicator_selector drawable can draw that dot in its selected state.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;

public class FilmPageIndicatorView extends LinearLayout {
    
    public FilmPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FilmPageIndicatorView(Context context) {
        super(context);
    }
    
    /**
     * Every child is treated as an ImageView. An index outside 0 to childCount-1 leaves all dots
     * unselected. For example, with 3 dots, setSelected(1) deselects dots 0 and 2 and selects dot
     * 1.
     */
    public void setSelected(int position) {
        int childCount = this.getChildCount();
        for(int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView)this.getChildAt(i);
            if(position == i) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }
    
    /**
     * 设置点个数
     * 
     * @param count
     */
    public void setPageCount(int count) {
        // Rebuilding first makes the dot count equal count, and the first dot starts selected to
        // match a pager showing page 0.
        createIndicators(count);
        ((ImageView)this.getChildAt(0)).setSelected(true);
    }
    
    /**
     * Applied to both the left and right margin, in pixels, so two neighbouring dots sit 5 + 5 =
     * 10 px apart.
     */
    private int itemMargin = 5;
    private void createIndicators(int count) {
        // Clearing the old dots keeps repeated calls from stacking extra indicators.
        if(this.getChildCount() > 0) {
            this.removeAllViews();
        }
        for(int i=0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            imageView.setLayoutParams(params);
            imageView.setPadding(Utils.px2dip(getContext(), 15), 0, 0, 0);
            imageView.setImageResource(R.drawable.page_indicator_selector);
            this.addView(imageView);
        }
    }
    
}
