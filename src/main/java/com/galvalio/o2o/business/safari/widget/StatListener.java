/*
 * Page-change listener that logs a plaza-switch statistic each time a page is selected and ignores
 * the scroll callbacks.
 */
package com.galvalio.o2o.business.safari.widget;

import android.support.v4.view.ViewPager;

import com.galvalio.o2o.business.safari.mvc.adapter.PlazaPagerAdapter;
import com.galvalio.o2o.business.safari.util.SafariEventUtil;

public class StatListener implements ViewPager.OnPageChangeListener {

    private PlazaPagerAdapter adapter;

    public StatListener(PlazaPagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is not passed on, so the statistic records that a switch happened but not
        // which page was chosen.
        SafariEventUtil.statSwitchPlaza();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
