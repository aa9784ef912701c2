/*
 * A filter bar of four header tabs above a dropdown area that holds one select panel per tab:
 * nearby, category, intelligent sort and filter. After inflation it builds the headers, with
 * dividers between them, and adds the four hidden panels to the content container; bindData then
 * fills the panels from a search model. A header click goes to the outside listener first. It then
 * opens the content area after 200 ms, deselects the other headers, and shows that tab's panel, or
 * collapses everything if the header is not selected. On the first opening the content container
 * moves into the enclosing sliding container, below the title and this bar.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.brand.R;
import com.galvalio.brand.food.activity.BaseSearchTitleActivity;
import com.galvalio.brand.food.activity.FoodQueueListActivity;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchHeaderModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.brand.food.model.KeyWordSearchHeaderFilterModel;
import com.galvalio.brand.food.model.KeyWordSearchHeaderWholeModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.sliding.util.SlidingLayoutHelper;

import java.util.List;

public class MultipleHeadersDropdownView extends LinearLayout implements
        MultipleHeadersDropdownViewItem.OnItemClickListener, ViewProvider {

    /**
     * Each header stores its label as a tag under food_multi_headers_item_tag, and onItemClick
     * uses that tag to choose a panel.
     */
    private MultipleHeadersDropdownViewItem nearbyHeaderItem = null;
    private MultipleHeadersDropdownViewItem cateringHeaderItem = null;
    private MultipleHeadersDropdownViewItem intelligentSortHeaderItem = null;

    private MultipleHeadersDropdownViewItem filterHeaderItem = null;
    private ViewGroup headerContainer = null;
    private ViewGroup contentContainer = null;
    private View dividerLine = null;
    private View backgroundView = null;

    /**
     * This is set true only inside the delayed runnable and false only in hideDropdown. While it
     * is true, showContentDelayed posts nothing.
     */
    private boolean contentVisible = false;

    // 下拉列表
    private FoodNearBySelectView nearbySelectView;
    private FoodCategorySelectView categorySelectView;
    private FoodIntelliSortSelectView intelliSortSelectView;

    // 底层筛选列表
    private FoodFilterSelectView filterSelectView;
    /**
     * This must be set before any header is clicked, because onItemClick calls it without a null
     * check.
     */
    private OnHeadersItemClickListener headersItemClickListener;

    // 控制筛选View是否加载过
    private boolean filterLoaded = false;

    /**
     * This is assigned only in the two-argument constructor, which Android uses when inflating
     * from XML. The delayed runnable uses it to find the sliding container.
     */
    MultipleHeadersDropdownView self;

    public MultipleHeadersDropdownView(Context context) {
        super(context);
    }

    public MultipleHeadersDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.self = this;
    }

    public MultipleHeadersDropdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnHeadersItemClickListener(OnHeadersItemClickListener listener) {
        headersItemClickListener = listener;
    }

    /**
     * initHeaderItems must run first because it looks up contentContainer, which initContentViews
     * then adds the panels to.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initHeaderItems();
        this.initContentViews();
    }

    /**
     * 绑定Data
     */
    public void bindData(FoodKeyWordSearchModel data) {
        // 拿Model
        if (data != null) {
            // A null model is ignored. A non-null model must carry a header.
            FoodKeyWordSearchHeaderModel headerModel = data.getHeader();
            // 全城data
            List<KeyWordSearchHeaderWholeModel> wholeList = headerModel.getWhole();
            // data绑定
            nearbySelectView.setData(wholeList);
            nearbySelectView.setVisibility(View.VISIBLE);
            // 餐饮data
            List<FoodCateSelectorListItemModel> cateList = headerModel.getCateringList();
            // data绑定
            categorySelectView.setData(cateList);
            categorySelectView.setVisibility(View.VISIBLE);
            // 智能排序data
            List<FoodInteliSelectorListItemModel> intelliList = headerModel.getIntelligent();
            // data绑定
            intelliSortSelectView.setItems(intelliList);
            intelliSortSelectView.setVisibility(View.VISIBLE);
            
            //筛选data
            if (!filterLoaded) {
                // The filter panel is bound only on the first non-null call. Later calls refresh
                // the other three panels but keep the first filter model.
                KeyWordSearchHeaderFilterModel filterModel = headerModel.getFilter();
                filterSelectView.bindFilterModel(filterModel);
                filterSelectView.setVisibility(View.VISIBLE);
                filterLoaded = true;
            }
        }
    }

    /**
     * 内容View初始化
     */
    private void initContentViews() {
        // Panels start GONE at indices 0 to 3. Later code finds them through their fields and
        // visibility, not through these indices.
        nearbySelectView = FoodNearBySelectView.inflate(contentContainer);
        nearbySelectView.setVisibility(View.GONE);
        contentContainer.addView(nearbySelectView, 0);
        categorySelectView = FoodCategorySelectView.inflate(contentContainer);
        categorySelectView.setVisibility(View.GONE);
        contentContainer.addView(categorySelectView, 1);
        intelliSortSelectView = FoodIntelliSortSelectView.inflate(contentContainer);
        intelliSortSelectView.setVisibility(View.GONE);
        contentContainer.addView(intelliSortSelectView, 2);

        filterSelectView = filterSelectView.inflate(contentContainer);
        filterSelectView.setVisibility(View.GONE);
        contentContainer.addView(filterSelectView, 3);

    }

    /**
     * 初始化Header的Item
     */
    private void initHeaderItems() {
        headerContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_header);
        contentContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_content);
        dividerLine = findViewById(R.id.divider_line);
        backgroundView = findViewById(R.id.background_view);
        // Every touch on the background is consumed. A press down collapses the dropdown and
        // deselects all headers.
        backgroundView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideDropdown();
                }
                return true;
            }
        });

        // Headers are added in order, with a divider after each one except the last, so
        // headerContainer ends up with four items and three dividers.
        nearbyHeaderItem = MultipleHeadersDropdownViewItem.inflate(headerContainer);
        nearbyHeaderItem.getHeaderItemText().setText("全城");
        nearbyHeaderItem.setTag(R.id.food_multi_headers_item_tag, "全城");
        nearbyHeaderItem.setOnItemClickListener(this);
        headerContainer.addView(nearbyHeaderItem);
        this.addDivider();

        cateringHeaderItem = MultipleHeadersDropdownViewItem.inflate(headerContainer);
        cateringHeaderItem.getHeaderItemText().setText("全部美食");
        cateringHeaderItem.setTag(R.id.food_multi_headers_item_tag, "全部美食");
        cateringHeaderItem.setOnItemClickListener(this);
        headerContainer.addView(cateringHeaderItem);
        this.addDivider();

        // This header gets a tag but no setText here, so its visible label comes from the item
        // layout or a later caller.
        intelligentSortHeaderItem = MultipleHeadersDropdownViewItem.inflate(headerContainer);
        intelligentSortHeaderItem.setTag(R.id.food_multi_headers_item_tag, "智能排序");
        intelligentSortHeaderItem.setOnItemClickListener(this);
        headerContainer.addView(intelligentSortHeaderItem);
        this.addDivider();

        filterHeaderItem = MultipleHeadersDropdownViewItem.inflate(headerContainer);
        filterHeaderItem.getHeaderItemText().setText("筛选");
        filterHeaderItem.setTag(R.id.food_multi_headers_item_tag, "筛选");
        filterHeaderItem.setOnItemClickListener(this);
        headerContainer.addView(filterHeaderItem);

    }

    private void addDivider() {
        // A fresh divider is created on each call. This local shadows the dividerLine field, which
        // keeps the view found in the layout.
        View dividerLine = ViewInflater.inflate(headerContainer, R.layout.food_vertical_divider);
        headerContainer.addView(dividerLine);
    }

    /**
     * The 200 ms delay applies only while the content is hidden. Once the runnable has set
     * contentVisible, further clicks show panels without posting again.
     */
    private void showContentDelayed() {
        if (!contentVisible) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentVisible = true;
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.VISIBLE);

                        // This parent check makes the move happen once. Afterwards the container
                        // belongs to the sliding container, and later runs only change its
                        // visibility.
                        if (contentContainer.getParent() instanceof MultipleHeadersDropdownView) {
                            ViewGroup parent = SlidingLayoutHelper
                                    .findSlidingContainer(self);
                            //控件迁移
                            removeView(contentContainer);
                            // If the sliding container is neither a FrameLayout nor a
                            // RelativeLayout, the container is removed here and not re-added
                            // anywhere.
                            if (parent instanceof FrameLayout) {
                                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT);
                                param.topMargin = getContentViewTopMargin();
                                param.gravity = Gravity.TOP;
                                parent.addView(contentContainer, param);
                            }
                            if (parent instanceof RelativeLayout) {
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT);
                                param.topMargin = getContentViewTopMargin();
                                parent.addView(contentContainer, param);
                            }

                        }
                    }
                }
            }, 200);
        }

    }

    /**
     * The margin is the title view's measured height plus this bar's height. For example, a 96 px
     * title and a 120 px bar put the panels 216 px from the top. For any other context a new
     * CommonTitleView is used; it is never measured, so its measured height is 0 and only this
     * bar's height remains.
     */
    private int getContentViewTopMargin() {
        CommonTitleView titleView = null;
        SlidingLayoutHelper.fillLocation(new int[2], this);
        if (getContext() instanceof BaseSearchTitleActivity) {
            titleView = ((BaseSearchTitleActivity) getContext()).getSearchTitleView();
        } else if (getContext() instanceof FoodQueueListActivity) {
            titleView = ((FoodQueueListActivity) getContext()).getCommonTitleView();
        } else {
            titleView = new CommonTitleView(getContext());
        }
        titleView.getLocationInWindow(new int[2]);
        return titleView.getMeasuredHeight() + this.getHeight();

    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * After the normal pass, each header item is measured again to an exact equal share of this
     * view's width, with its height capped at its own measured height. For example, 1080 px across
     * four items gives 270 px each. Dividers keep their first measure. This needs headerContainer
     * to have been filled by onFinishInflate.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemCount = 0;
        int childCount = headerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof MultipleHeadersDropdownViewItem) {
                itemCount++;
            }
        }
        for (int i = 0; i < childCount; i++) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof MultipleHeadersDropdownViewItem) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int h = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(),
                        MeasureSpec.AT_MOST);
                int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() / itemCount,
                        MeasureSpec.EXACTLY);
                child.measure(w, h);
            }
        }
    }

    /**
     * @return nearbyHeaderItem
     */

    public MultipleHeadersDropdownViewItem getNearbyHeaderItemView() {
        return nearbyHeaderItem;
    }

    /**
     * @return cateringHeaderItem
     */

    public MultipleHeadersDropdownViewItem getCateringHeaderItemView() {
        return cateringHeaderItem;
    }

    /**
     * @return intelligentSortHeaderItem
     */

    public MultipleHeadersDropdownViewItem getIntelligentSortHeaderItemView() {
        return intelligentSortHeaderItem;
    }

    /**
     * @return filterHeaderItem
     */

    public MultipleHeadersDropdownViewItem getFilterHeaderItemView() {
        return filterHeaderItem;
    }

    /**
     * @return intelliSortSelectView
     */

    public FoodIntelliSortSelectView getFoodIntelliSortSelectView() {
        return intelliSortSelectView;
    }

    public FoodFilterSelectView getFoodFilterSelectView() {

        return this.filterSelectView;
    }

    /**
     * @return categorySelectView
     */

    public FoodCategorySelectView getFoodCategorySelectView() {
        return categorySelectView;
    }

    /**
     * @return nearbySelectView
     */

    public FoodNearBySelectView getFoodNearBySelectView() {
        return nearbySelectView;
    }

    /**
     * Tags are compared with ==, which matches because they are the same string literals set in
     * initHeaderItems, and Java interns string literals. needShow is read after the other headers
     * are reset. When it is false, the whole dropdown collapses.
     */
    @Override
    public void onItemClick(View header) {

        headersItemClickListener.onItemClick(header);

        if (header.getId() == R.id.multi_headers_dropdown_view_header_item) {
            if (header.getTag(R.id.food_multi_headers_item_tag) != null) {
                this.showContentDelayed();
                resetItemsExcept(header);
                boolean needShow = ((MultipleHeadersDropdownViewItem) header).getSelectedStatus();
                if (header.getTag(R.id.food_multi_headers_item_tag) == "全城") {
                    updateSelectVisibility(nearbySelectView, needShow);
                    hideOtherContent(nearbySelectView);
                } else if (header.getTag(R.id.food_multi_headers_item_tag) == "全部美食") {
                    updateSelectVisibility(categorySelectView, needShow);
                    hideOtherContent(categorySelectView);
                } else if (header.getTag(R.id.food_multi_headers_item_tag) == "智能排序") {
                    updateSelectVisibility(intelliSortSelectView, needShow);
                    hideOtherContent(intelliSortSelectView);
                } else if (header.getTag(R.id.food_multi_headers_item_tag) == "筛选") {
                    updateSelectVisibility(filterSelectView, needShow);
                    hideOtherContent(filterSelectView);
                }
            }
        }

    }

    /**
     * 隐藏整个dropdown
     */
    public void hideDropdown() {
        // This hides the container at once, with no delay. Passing null to resetItemsExcept
        // deselects every header, since no item equals null.
        contentVisible = false;
        contentContainer.setVisibility(View.GONE);
        resetItemsExcept(null);
    }

    /**
     * @return the contentVisible
     */
    public boolean isContentVisible() {
        return contentVisible;
    }

    /**
     * Hides every child except the given panel and any child with the id background_view. The
     * given panel keeps the visibility that updateSelectVisibility set.
     */
    private void hideOtherContent(View excludeView) {
        for (int i = 0; i < contentContainer.getChildCount(); ++i) {
            View tmpView = contentContainer.getChildAt(i);
            if (tmpView.getId() != R.id.background_view) {
                if (!excludeView.equals(tmpView))
                    tmpView.setVisibility(View.GONE);
            }
        }
    }

    private void updateSelectVisibility(View selectView, boolean show) {
        if (show) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            hideDropdown();
        }
    }

    /**
     * Dividers are skipped; only header items are deselected.
     */
    private void resetItemsExcept(View header) {
        for (int i = 0; i < headerContainer.getChildCount(); i++) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof MultipleHeadersDropdownViewItem) {
                MultipleHeadersDropdownViewItem item = (MultipleHeadersDropdownViewItem) child;
                if (!item.equals(header)) {
                    item.deselect();
                }
            }
        }
    }

    public static interface OnHeadersItemClickListener {

        void onItemClick(View header);

    }

}
