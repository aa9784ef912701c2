package com.galvalio.o2o.business.smartlife.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavModel;
import com.galvalio.o2o.business.smartlife.mvc.controller.WishdomNavBinder;
import com.galvalio.o2o.business.smartlife.mvc.view.WishdomLifeIconContainer;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧生活导航：图标按页（每页两行）放在ViewPager中
 */
public class WishdomLifeViewPagerContainer extends LinearLayout {

    /** 每页图标数：两行 */
    private static final int PAGE_SIZE = WishdomLifeIconContainer.COLUMNS * 2;
    private static final int ROW_HEIGHT_DP = 80;

    private ViewPager viewPager;
    private final NavPagerAdapter pagerAdapter = new NavPagerAdapter();

    public WishdomLifeViewPagerContainer(Context context) {
        super(context);
        initViews(context);
    }

    public WishdomLifeViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(pagerAdapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setVisibility(GONE);
    }

    /**
     * A null model or one without icons hides the navigation.
     */
    public void setData(SmartLifeNavModel model) {
        List<SmartLifeNavData> data = model == null ? null : model.getData();
        if (CollectionUtils.isEmpty(data)) {
            pagerAdapter.setPages(new ArrayList<SmartLifeNavModel>());
            setVisibility(GONE);
            return;
        }
        List<SmartLifeNavModel> pages = new ArrayList<>();
        for (int start = 0; start < data.size(); start += PAGE_SIZE) {
            SmartLifeNavModel page = new SmartLifeNavModel();
            page.setData(new ArrayList<>(data.subList(start, Math.min(start + PAGE_SIZE, data.size()))));
            pages.add(page);
        }
        // The pager is as high as the rows of its fullest page.
        int rows = (Math.min(data.size(), PAGE_SIZE) + WishdomLifeIconContainer.COLUMNS - 1)
                / WishdomLifeIconContainer.COLUMNS;
        viewPager.getLayoutParams().height = rows * ScreenUtils.dpToPx(getContext(), ROW_HEIGHT_DP);
        viewPager.requestLayout();
        pagerAdapter.setPages(pages);
        viewPager.setCurrentItem(0);
        setVisibility(VISIBLE);
    }

    /**
     * One WishdomLifeIconContainer per page, bound by WishdomNavBinder.
     */
    static class NavPagerAdapter extends PagerAdapter {

        private List<SmartLifeNavModel> pages = new ArrayList<>();

        void setPages(List<SmartLifeNavModel> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WishdomLifeIconContainer page = new WishdomLifeIconContainer(container.getContext());
            new WishdomNavBinder().bind(page, pages.get(position));
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the data changes.
            return POSITION_NONE;
        }
    }
}
