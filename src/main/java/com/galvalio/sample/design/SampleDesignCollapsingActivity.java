/*
 * Screen with a collapsing layout that looks up a floating action button, a ViewPager and a circle
 * page indicator. It fills the pager with ten sample items through SampleHeaderListAdapter and
 * keeps the indicator in step with page changes through a listener. A SampleSearchBarFragment,
 * created without arguments, is then placed through the base class's replaceFragment. onCreate
 * must call initViews before setupPager, because setupPager uses the pager and indicator fields
 * that initViews assigns.
 */
package com.galvalio.sample.design;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.sample.recycleview.SampleSearchBarFragment;
import com.galvalio.sample.recycleview.adapter.SampleHeaderListAdapter;
import com.galvalio.sample.recycleview.mvc.model.SampleItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SampleDesignCollapsingActivity extends BaseAsyncActivity {
    private FloatingActionButton fabFavorite;
    private SampleHeaderListAdapter headerAdapter;
    private CirclePageIndicator pageIndicator;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.sample_design_collapsing_activity;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.main_tab_plaza);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupPager();
        mFragment = (SampleSearchBarFragment) Fragment.instantiate(this, SampleSearchBarFragment.class.getName(), null);
        replaceFragment(mFragment);
    }

    private void initViews() {
        fabFavorite = (FloatingActionButton) findViewById(R.id.sample_fab_favorite);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // This id comes from com.galvalio.ps.R, not the o2o R used for the other views.
        pageIndicator = (CirclePageIndicator) findViewById(com.galvalio.ps.R.id.pager_indicator);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * This is a field initializer, so the listener already exists when initViews registers it
     * during onCreate.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Only onPageSelected updates the indicator; the null check covers the case where
            // findViewById found no pager_indicator view.
            if (pageIndicator != null) {
                pageIndicator.setCurrentItem(position);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupPager() {
        List<SampleItem> items = new ArrayList<>();
        // Ten identical items labelled "123" give the pager ten pages, indices 0 to 9.
        for (int i = 0; i < 10; i++) {
            items.add(new SampleItem("123"));
        }
        headerAdapter = new SampleHeaderListAdapter();
        headerAdapter.setItems(items);
        viewPager.setAdapter(headerAdapter);
        // The indicator is bound to the pager starting at page 0, and setCurrentItem(0) points it
        // at the pager's first page to match.
        pageIndicator.setSnap(true);
        pageIndicator.setViewPager(viewPager, 0);
        pageIndicator.setCurrentItem(0);
    }
}
