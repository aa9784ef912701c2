/*
 * Splits a flat category list into pages of at most ten icons, shows them in a view pager and
 * keeps a circle indicator in step with the current page. The pages list is shared with the
 * adapter created in onFinishInflate, so setData rebuilds that list in place and then notifies the
 * adapter.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.adapter.FoodIconsViewPagerAdapter;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.brand.food.view.FoodMultiIconsPage;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FoodMultiIconsViewPagerContainer extends RelativeLayout{
    private FoodMultiIconsViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private List<View> pages;
    FoodIconsViewPagerAdapter adapter;
    
    /**
     * The number of icons per page, and also the count at or below which the indicator is hidden.
     */
    private static final int numOfIconsInPage = 10;
    
    public FoodMultiIconsViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FoodMultiIconsViewPagerContainer(
            Context context) {
        super(context);
    }
    
    public FoodMultiIconsViewPagerContainer(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static FoodMultiIconsViewPagerContainer inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_multi_icons_container);
    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();

    	viewPager = (FoodMultiIconsViewPager)findViewById(R.id.food_view_pager);
    	pages = new ArrayList<View>();   	
    	adapter = new FoodIconsViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.food_pager_indicator);
        
        // Only page selection is handled: it moves the indicator dot to the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}
			
			@Override
			public void onPageSelected(int arg0) {
				pageIndicator.setCurrentItem(arg0);

			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
        
    }
    
    public void setData(List<FoodHomeCatesModel> data) {
    	// Null or empty input hides both the pager and the indicator and leaves the existing pages
    	// untouched.
    	if(data==null||CollectionUtils.isEmpty(data)) {
    		viewPager.setVisibility(View.GONE);
    		pageIndicator.setVisibility(View.GONE);
    		return;
    	}
    	
    	if(data.size()<=numOfIconsInPage) {
    		pageIndicator.setVisibility(View.GONE);
    	}
    	
    	// A page is closed after every tenth item and after the last one, so 23 items give pages
    	// of 10, 10 and 3. The buffer is cleared after each page is built.
    	pages.clear();
    	List<FoodHomeCatesModel> pageData = new ArrayList<FoodHomeCatesModel>();
    	int i = 0;
    	while(i<data.size()){
    		pageData.add(data.get(i));
    		i = i+1;
    		if(i%numOfIconsInPage==0||i==data.size()){
    			FoodMultiIconsPage page = FoodMultiIconsPage.inflate(viewPager, R.layout.food_multi_icons_page);
        		page.bindCategories(pageData);
        		pages.add(page);
        		pageData.clear();
    		}
    	}

    	adapter.notifyDataSetChanged();
    	// Attaching the pager again resets the indicator to the first page after the pages change.
    	pageIndicator.setViewPager(viewPager,0);
    }
    
}
