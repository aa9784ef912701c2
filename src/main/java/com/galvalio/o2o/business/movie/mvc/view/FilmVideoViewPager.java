/*
 * Shows film video entries as pages of a ViewPager, paired with a dot indicator. Inflation
 * completion binds both views, attaches a MovieShowPagerAdapter and routes page selection to the
 * indicator. setData then either hides the whole view when there are no videos, or sizes the dots
 * and hands the list to the adapter.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.MovieDetailModel;
import com.galvalio.o2o.business.movie.mvc.adapter.MovieShowPagerAdapter;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class FilmVideoViewPager extends RelativeLayout {
    
    private ViewPager viewPager;
    private FilmPageIndicatorView pageIndicator;
    
    private MovieShowPagerAdapter adapter;
    
    public FilmVideoViewPager(Context context) {
        super(context);
    }
    
    public FilmVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FilmVideoViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageIndicator = (FilmPageIndicatorView) findViewById(R.id.item_page_point);
        adapter = new MovieShowPagerAdapter();
        viewPager.setAdapter(adapter);
        // Only onPageSelected does anything: it keeps the highlighted dot in step with the current
        // page. The scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicator.setSelected(position);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }
    
    public void setData(List<MovieDetailModel.MovieVideoData> data) {
        // An empty list hides the whole component with GONE, which also frees its layout space,
        // rather than showing an empty pager.
        if(CollectionUtils.isEmpty(data)) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            // Dots are created before the adapter gets the list, so their number matches the
            // pages. For example, 4 videos give 4 dots, with the first one selected.
            pageIndicator.setPageCount(data.size());
            adapter.setData(data);
        }
        
    }

}
