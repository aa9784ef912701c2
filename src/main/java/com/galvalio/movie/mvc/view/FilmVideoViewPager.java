/*
 * A ViewPager of movie videos paired with a FilmPageIndicatorView. On inflation it binds both,
 * installs a MovieShowPagerAdapter, and adds a page-change listener that keeps the indicator on
 * the visible page. setData hides the whole block when CollectionUtils.isEmpty reports no videos;
 * otherwise it shows the block, sizes the indicator to the list and passes the list to the
 * adapter.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.mvc.adapter.MovieShowPagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class FilmVideoViewPager extends RelativeLayout {
    public FilmVideoViewPager(Context context) {
        super(context);
    }

    public FilmVideoViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FilmVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageIndicator = (FilmPageIndicatorView) findViewById(R.id.item_page_point);

        // One adapter is used for the life of this view; new data reaches it through
        // adapter.setData in setData.
        adapter = new MovieShowPagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // NBSEventTraceEngine enter and exit wrap the handler body and stay paired around
                // the indicator update, which is the only work done here.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                pageIndicator.setSelected(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * For example, a list of 3 videos makes the view visible, builds 3 dots with the first
     * selected, and gives the adapter all 3 items.
     */
    public void setData(List<MovieDetailModel.MovieVideoData> videoDatas) {
        if (CollectionUtils.isEmpty(videoDatas)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            pageIndicator.setPageCount(videoDatas.size());
            adapter.setData(videoDatas);
        }
    }

    private MovieShowPagerAdapter adapter;

    private ViewPager viewPager;
    private FilmPageIndicatorView pageIndicator;
}
