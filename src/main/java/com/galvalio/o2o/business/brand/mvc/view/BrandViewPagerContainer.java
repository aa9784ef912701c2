/*
 * Wraps a view pager and a circle page indicator, and keeps the indicator on the selected page.
 * After inflation it creates an empty page list, hands that list to the pager's adapter and
 * registers a page listener. Callers reach the pager, indicator, list and adapter through the
 * getters to add pages.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.adapter.BrandHomeFuctionBallViewPagerAdapter;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BrandViewPagerContainer extends LinearLayout implements ViewProvider{
    private BrandHomeFuctionBallViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private List<View> viewList;
    private BrandHomeFuctionBallViewPagerAdapter viewPagerAdapter;
    public BrandViewPagerContainer(Context context) {
        this(context,null);
    }

    public BrandViewPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BrandViewPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * All four fields are set here, so they are null on a view made in code rather than from XML.
     * The casts require the layout's view_pager and pager_indicator elements to be of these types.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (BrandHomeFuctionBallViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        viewList = new ArrayList<>();
        viewPagerAdapter = new BrandHomeFuctionBallViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is forwarded, because both scroll callbacks are empty. The
                // indicator moves when a page is selected and does not follow the drag offset.
                pageIndicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    public BrandHomeFuctionBallViewPager getViewPager() {
        return viewPager;
    }

    public CirclePageIndicator getPageIndicator() {
        return pageIndicator;
    }

    /**
     * Returns the same list object that was passed to the adapter's constructor.
     */
    public List<View> getViewList() {
        return viewList;
    }

    public BrandHomeFuctionBallViewPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }
}
