package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.adapter.FoodIconsViewPagerAdapter;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Food home category icons, ten to a page, in a pager with a dot indicator. The indicator is
 * hidden when everything fits on one page.
 */
public class FoodMultiIconsView extends LinearLayout {

    private static final int ICONS_PER_PAGE = 10;

    private IconsPager viewPager;
    private CirclePageIndicator pageIndicator;
    private final List<View> pages = new ArrayList<View>();
    private FoodIconsViewPagerAdapter adapter;

    public FoodMultiIconsView(Context context) {
        this(context, null);
    }

    public FoodMultiIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new IconsPager(context);
        viewPager.setId(View.generateViewId());
        adapter = new FoodIconsViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pageIndicator = new CirclePageIndicator(context);
        int padding = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        pageIndicator.setPadding(0, padding, 0, padding);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(pageIndicator, indicatorParams);
    }

    public static FoodMultiIconsView inflate(ViewGroup parent) {
        return new FoodMultiIconsView(parent.getContext());
    }

    /**
     * Splits the categories into pages of ten; an empty list hides the pager and indicator.
     */
    public void setCategories(List<FoodHomeCatesModel> categories) {
        pages.clear();
        if (CollectionUtils.isEmpty(categories)) {
            viewPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(categories.size() > ICONS_PER_PAGE ? View.VISIBLE : View.GONE);
        for (int start = 0; start < categories.size(); start += ICONS_PER_PAGE) {
            int end = Math.min(start + ICONS_PER_PAGE, categories.size());
            FoodMultiIconsPage page = FoodMultiIconsPage.inflate(viewPager, R.layout.food_multi_icons_page);
            page.bindCategories(new ArrayList<FoodHomeCatesModel>(categories.subList(start, end)));
            pages.add(page);
        }
        adapter.notifyDataSetChanged();
        pageIndicator.setViewPager(viewPager, 0);
    }

    /**
     * A ViewPager as tall as its tallest page, so it can wrap its content.
     */
    private static class IconsPager extends ViewPager {
        IconsPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
