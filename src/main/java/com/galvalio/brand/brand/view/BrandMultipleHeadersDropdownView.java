package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandStoresListHeaderModel;
import com.galvalio.brand.brand.model.BrandStoresListResultModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;
import com.mirero.sliding.util.SlidingLayoutHelper;

/**
 * Brand store list filter bar: four header items (location, category, sort order, filter), each
 * opening its own list in a shared content container. Tapping a header toggles its list; tapping
 * the background, or the selected header again, closes the whole dropdown.
 */
public class BrandMultipleHeadersDropdownView extends LinearLayout implements
        BrandMultipleHeadersDropdownViewItem.OnItemClickListener, ViewProvider {

    private static final String TAG_LOCATION = "全城";
    private static final String TAG_CATES = "全部分类";
    private static final String TAG_SORT = "智能排序";
    private static final String TAG_FILTER = "筛选";

    private BrandMultipleHeadersDropdownViewItem locationHeaderItem;
    private BrandMultipleHeadersDropdownViewItem catesHeaderItem;
    private BrandMultipleHeadersDropdownViewItem intelligentSortHeaderItem;
    private BrandMultipleHeadersDropdownViewItem filterHeaderItem;

    private ViewGroup headerContainer;
    private ViewGroup contentContainer;

    private BrandLocationSelectView locationSelectView;
    private BrandCategorySelectView categorySelectView;
    private BrandOrderSelectView orderSelectView;
    private BrandFilterSelectView filterSelectView;

    private boolean contentVisible = false;
    // The quick filters are built only once, from the first header data.
    private boolean filterLoaded = false;

    public BrandMultipleHeadersDropdownView(Context context) {
        super(context);
    }

    public BrandMultipleHeadersDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMultipleHeadersDropdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initHeaderItems();
        initContentViews();
    }

    private void initHeaderItems() {
        headerContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_header);
        contentContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_content);
        View backgroundView = findViewById(R.id.background_view);
        if (backgroundView != null) {
            backgroundView.setOnTouchListener(new BackgroundTouchListener());
        }

        locationHeaderItem = addHeaderItem(TAG_LOCATION);
        addDivider();
        catesHeaderItem = addHeaderItem(TAG_CATES);
        addDivider();
        intelligentSortHeaderItem = addHeaderItem(TAG_SORT);
        addDivider();
        filterHeaderItem = addHeaderItem(TAG_FILTER);
    }

    private BrandMultipleHeadersDropdownViewItem addHeaderItem(String tag) {
        BrandMultipleHeadersDropdownViewItem item = BrandMultipleHeadersDropdownViewItem.inflate(headerContainer);
        item.setHeaderItemText(tag);
        item.setTag(R.id.food_multi_headers_item_tag, tag);
        item.setOnItemClickListener(this);
        headerContainer.addView(item);
        return item;
    }

    private void addDivider() {
        headerContainer.addView(ViewInflater.inflate(headerContainer, R.layout.food_vertical_divider));
    }

    private void initContentViews() {
        // Children go in at fixed indexes 0 to 3, in header order, hidden until a header opens them.
        locationSelectView = BrandLocationSelectView.inflate(contentContainer);
        locationSelectView.setVisibility(View.GONE);
        contentContainer.addView(locationSelectView, 0);
        categorySelectView = BrandCategorySelectView.create(contentContainer);
        categorySelectView.setVisibility(View.GONE);
        contentContainer.addView(categorySelectView, 1);
        orderSelectView = new BrandOrderSelectView(getContext());
        orderSelectView.setVisibility(View.GONE);
        contentContainer.addView(orderSelectView, 2);
        filterSelectView = BrandFilterSelectView.inflate(contentContainer);
        filterSelectView.setVisibility(View.GONE);
        contentContainer.addView(filterSelectView, 3);
    }

    /**
     * Fills the four menus from the header part of a store list response.
     */
    public void updateHeaders(BrandStoresListResultModel result) {
        if (result == null || result.getHeader() == null) {
            return;
        }
        BrandStoresListHeaderModel header = result.getHeader();
        if (!CollectionUtils.isEmpty(header.getWhole())) {
            locationSelectView.setAreas(header.getWhole());
        }
        if (header.getCateringList() != null) {
            categorySelectView.setCategories(header.getCateringList());
        }
        if (header.getIntelligent() != null) {
            orderSelectView.setOrders(header.getIntelligent());
            if (!header.getIntelligent().isEmpty() && header.getIntelligent().get(0) != null) {
                intelligentSortHeaderItem.setHeaderItemText(header.getIntelligent().get(0).getName());
            }
        }
        if (!filterLoaded && header.getFilter() != null) {
            filterSelectView.populateFilters(header.getFilter());
            filterLoaded = true;
        }
    }

    private void showContentDelayed() {
        if (!contentVisible) {
            // The move and the show run 200 ms after the click.
            postDelayed(new ShowContentTask(), 200);
        }
    }

    /**
     * Distance from the top of the given container to the bottom of this header row.
     */
    private int getContentViewTopMargin(ViewGroup container) {
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        container.getLocationInWindow(theirs);
        return mine[1] - theirs[1] + getHeight();
    }

    /**
     * Closes the open list and deselects every header.
     */
    public void hideContent() {
        contentVisible = false;
        contentContainer.setVisibility(View.GONE);
        resetItemsExcept(null);
    }

    public boolean isContentVisible() {
        return contentVisible;
    }

    @Override
    public void onItemClick(View header) {
        Object tag = header.getTag(R.id.food_multi_headers_item_tag);
        if (tag == null) {
            return;
        }
        showContentDelayed();
        resetItemsExcept(header);
        boolean needShow = ((BrandMultipleHeadersDropdownViewItem) header).getSelectedStatus();
        View selectView;
        if (TAG_LOCATION.equals(tag)) {
            selectView = locationSelectView;
        } else if (TAG_CATES.equals(tag)) {
            selectView = categorySelectView;
        } else if (TAG_SORT.equals(tag)) {
            selectView = orderSelectView;
        } else {
            selectView = filterSelectView;
        }
        if (needShow) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            hideContent();
        }
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child != selectView && child.getId() != R.id.background_view) {
                child.setVisibility(View.GONE);
            }
        }
    }

    private void resetItemsExcept(View header) {
        for (int i = 0; i < headerContainer.getChildCount(); i++) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof BrandMultipleHeadersDropdownViewItem && child != header) {
                ((BrandMultipleHeadersDropdownViewItem) child).deselect();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each header item gets an equal share of this view's width; dividers keep their own.
        int itemCount = 0;
        for (int i = 0; i < headerContainer.getChildCount(); i++) {
            if (headerContainer.getChildAt(i) instanceof BrandMultipleHeadersDropdownViewItem) {
                itemCount++;
            }
        }
        if (itemCount == 0) {
            return;
        }
        for (int i = 0; i < headerContainer.getChildCount(); i++) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof BrandMultipleHeadersDropdownViewItem) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int h = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.AT_MOST);
                int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() / itemCount, MeasureSpec.EXACTLY);
                child.measure(w, h);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public BrandMultipleHeadersDropdownViewItem getLocationHeaderItemView() {
        return locationHeaderItem;
    }

    public BrandMultipleHeadersDropdownViewItem getCatesHeaderItemView() {
        return catesHeaderItem;
    }

    public BrandMultipleHeadersDropdownViewItem getIntelligentSortHeaderItemView() {
        return intelligentSortHeaderItem;
    }

    public BrandMultipleHeadersDropdownViewItem getFilterHeaderItemView() {
        return filterHeaderItem;
    }

    public BrandLocationSelectView getBrandLocationSelectView() {
        return locationSelectView;
    }

    public BrandCategorySelectView getBrandCategorySelectView() {
        return categorySelectView;
    }

    public BrandOrderSelectView getBrandOrderSelectView() {
        return orderSelectView;
    }

    public BrandFilterSelectView getBrandFilterSelectView() {
        return filterSelectView;
    }

    private class BackgroundTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes every touch so nothing behind reacts; only ACTION_DOWN closes the dropdown.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideContent();
            }
            return true;
        }
    }

    private class ShowContentTask implements Runnable {
        @Override
        public void run() {
            contentVisible = true;
            if (contentContainer == null) {
                return;
            }
            contentContainer.setVisibility(View.VISIBLE);
            // On the first show the container moves into the sliding container so it can cover
            // the list below; later runs only change its visibility.
            if (contentContainer.getParent() == BrandMultipleHeadersDropdownView.this) {
                ViewGroup parent = SlidingLayoutHelper.findSlidingContainer(BrandMultipleHeadersDropdownView.this);
                if (parent instanceof FrameLayout) {
                    removeView(contentContainer);
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    param.topMargin = getContentViewTopMargin(parent);
                    param.gravity = Gravity.TOP;
                    parent.addView(contentContainer, param);
                } else if (parent instanceof RelativeLayout) {
                    removeView(contentContainer);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.topMargin = getContentViewTopMargin(parent);
                    parent.addView(contentContainer, param);
                }
            }
        }
    }
}
