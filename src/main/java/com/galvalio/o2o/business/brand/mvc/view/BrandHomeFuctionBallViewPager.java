package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the brand home's function-ball pages, inflated from the layout of
 * BrandViewPagerContainer (R.id.view_pager).
 */
public class BrandHomeFuctionBallViewPager extends ViewPager {

    public BrandHomeFuctionBallViewPager(Context context) {
        super(context);
    }

    public BrandHomeFuctionBallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
