/*
 * A two-tab header whose items are category (item_1) and sort (item_2), each an
 * AppSearchHeaderItemView labelled from the DefaultFilter singleton. After inflation it finds both
 * items, gives each its own click listener built with this header, and fills in their labels.
 * refreshNames can be called again later to re-read the current filter names. The selection
 * helpers do not use the two fields. They walk the child tree, so they affect only item views
 * nested exactly one LinearLayout below this header.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderItemView;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品模块头部View
 */
public class AppGoodsHeaderView extends LinearLayout implements ViewProvider {

    AppSearchHeaderItemView categoryItemView;
    AppSearchHeaderItemView sortItemView;


    /**
     * Callback that receives the SearchOptionType of an item; it is stored through
     * setOnClickItemListener.
     */
    public interface OnClickItemListener {
        public void onItemClicked(SearchOptionType type);
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    public AppGoodsHeaderView(Context context) {
        super(context);
    }

    public AppGoodsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookup must come before refreshNames, because refreshNames writes into categoryItemView
        // and sortItemView.
        findItemViews();
        refreshNames();
    }

    private void findItemViews() {
        categoryItemView = (AppSearchHeaderItemView) findViewById(R.id.item_1);
        sortItemView = (AppSearchHeaderItemView) findViewById(R.id.item_2);

        categoryItemView.setOnClickListener(new AppGoodsHeaderView$1(this));
        sortItemView.setOnClickListener(new AppGoodsHeaderView$2(this));
    }

    /**
     * Views are compared by identity, so exactly the passed item ends up selected. Passing null,
     * or a view that is not found by getItemViews, clears every item.
     */
    public void setSelected(AppSearchHeaderItemView selectedView) {
        List<AppSearchHeaderItemView> views = getItemViews();
        for (AppSearchHeaderItemView view : views) {
            view.setSelected((view == selectedView));
        }
    }

    /**
     * Scans direct children that are LinearLayouts and keeps their direct AppSearchHeaderItemView
     * children. An item placed directly under this header, or nested deeper, is not returned, and
     * the list is empty when none match.
     */
    private List<AppSearchHeaderItemView> getItemViews() {
        List<AppSearchHeaderItemView> list = new ArrayList<AppSearchHeaderItemView>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View viewRaw = getChildAt(i);
            if (viewRaw instanceof LinearLayout) {
                LinearLayout viewsLayout = (LinearLayout) viewRaw;
                for (int j = 0; j < viewsLayout.getChildCount(); j++) {
                    View viewItem = viewsLayout.getChildAt(j);
                    if (viewItem instanceof AppSearchHeaderItemView) {
                        list.add((AppSearchHeaderItemView) viewItem);
                    }
                }
            }
        }
        return list;
    }

    public AppSearchHeaderItemView getViewItem1() {
        return categoryItemView;
    }

    public AppSearchHeaderItemView getViewItem2() {
        return sortItemView;
    }

    /**
     * Category gets the adjusted name from getCategoryName; sort shows the filter's sort name
     * unchanged.
     */
    public void refreshNames() {
        categoryItemView.setData(getCategoryName(), SearchOptionType.CATEGORY);

        sortItemView.setData(getSortName(), SearchOptionType.SORT);
    }

    private String getCategoryName() {
        String categoryName = DefaultFilter.getInstance().getCategoryName();
        // When the filter's category reads as the "all" string, the tab shows the generic
        // "category" string instead. TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(categoryName, ResourceUtils.getString(R.string.all))) {
            categoryName = ResourceUtils.getString(R.string.category);
        }
        return categoryName;
    }

    private String getSortName() {
        return DefaultFilter.getInstance().getSortName();
    }

    /**
     * Uses the same traversal as setSelected but sets every found item to false.
     */
    public void clearSelection() {
        List<AppSearchHeaderItemView> views = getItemViews();
        for (AppSearchHeaderItemView view : views) {
            view.setSelected(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
