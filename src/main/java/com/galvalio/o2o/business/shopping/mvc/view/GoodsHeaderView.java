/*
 * Shows the two header tabs above the goods list, category and sort, labels them from the shared
 * GoodsFilter state and highlights at most one. After inflation it finds both tabs, attaches the
 * listeners from GoodsHeaderView$1 and $2, and fills the labels. Those listeners read the
 * package-private fields directly and call back into loadGoodsList and setItemSelected. Labels are
 * read from the filter only when bindItemTexts runs, so they do not follow later filter changes on
 * their own.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页HeaderView，主要显示品类和排序
 *
 */
public class GoodsHeaderView extends LinearLayout implements ViewProvider {

    public interface OnClickItemListener {
        /**
         * 点击选项时回调
         */
        void onOptionItemClick(SearchOptionType optionType);
    }

    /**
     * Package-private so the click listener classes in this package can read them; both items stay
     * null until onFinishInflate.
     */
    OnClickItemListener onClickItemListener;
    AppGoodsHeaderItemView categoryItem;
    AppGoodsHeaderItemView sortItem;

    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public GoodsHeaderView(Context context) {
        super(context);
    }

    public GoodsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initItems must run first, because bindItemTexts writes into the two items it finds.
        initItems();
        bindItemTexts();
    }

    private void initItems() {
        categoryItem = (AppGoodsHeaderItemView) findViewById(R.id.item_1);
        sortItem = (AppGoodsHeaderItemView) findViewById(R.id.item_2);

        categoryItem.setOnClickListener(new GoodsHeaderView$1(this));

        sortItem.setOnClickListener(new GoodsHeaderView$2(this));

    }

    /**
     * 上报排序点击统计
     */
    final void loadGoodsList() {
        int pageIndex = GoodsFilter.getInstance().getPageIndex();
        // Logs one generic sort-tab statistic with the current city and page index; no goods are
        // loaded here.
        ShoppingStatHelper.logCategoryOrder(PlazaManager.getInstance().getCurrentCityId(), pageIndex);

    }

    /**
     * Compares by reference, so passing a view that is not among the items clears every highlight,
     * just as clearItemSelection does.
     */
    public void setItemSelected(AppGoodsHeaderItemView selectedView) {
        List<AppGoodsHeaderItemView> views = getItemViews();

        for (AppGoodsHeaderItemView v : views) {
            if (v == selectedView) {
                v.setViewSelected(true);
            }
            else {
                v.setViewSelected(false);
            }
        }
    }

    /**
     * Looks exactly one level down: items count only inside a LinearLayout that is a direct child
     * of this header, while items placed directly in the header or nested deeper are skipped.
     */
    private List<AppGoodsHeaderItemView> getItemViews() {
        List<AppGoodsHeaderItemView> itemViews = new ArrayList<AppGoodsHeaderItemView>();
        for (int ii = 0; ii < getChildCount(); ii++) {
            View childView = getChildAt(ii);
            if (childView instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) childView;
                for (int jj = 0; jj < layout.getChildCount(); jj++) {
                    View itemView = layout.getChildAt(jj);
                    if (itemView instanceof AppGoodsHeaderItemView) {
                        itemViews.add((AppGoodsHeaderItemView) itemView);
                    }
                }
            }
        }
        return itemViews;
    }

    public AppGoodsHeaderItemView getViewItem1() {
        return categoryItem;
    }

    public AppGoodsHeaderItemView getViewItem2() {
        return sortItem;
    }

    public void bindItemTexts() {
        categoryItem.setNameAndType(getCategoryName(), SearchOptionType.CATEGORY);
        sortItem.setNameAndType(getSortName(), SearchOptionType.SORT);
    }

    /**
     * @desc 优先显示三级分类名，其次二级分类名；一级分类为“全部”时显示“分类”，否则显示一级分类名
     */
    private String getCategoryName() {

        // Example: with an empty sort key and brand "X", the label is "X". With both empty and a
        // category name equal to the all string, it is the category string. Otherwise it is the
        // category name itself, which may be null.
        String showName = GoodsFilter.getInstance().getSortKey();
        String brandName = GoodsFilter.getInstance().getBrandName();
        String categoryName = GoodsFilter.getInstance().getCategoryName();
        if (TextUtils.isEmpty(showName)) {
            if (!TextUtils.isEmpty(brandName)) {
                showName = brandName;
            }
            else if (TextUtils.equals(categoryName, ResourceUtils.getString(R.string.all))) {
                showName = ResourceUtils.getString(R.string.category);
            }
            else {
                showName = categoryName;
            }
        }
        return showName;
    }

    /**
     * Returned as stored; no fallback is applied when the filter holds no sort name.
     */
    private String getSortName() {
        return GoodsFilter.getInstance().getSortName();
    }

    /**
     * Clears highlights on the same item set that getItemViews finds.
     */
    public void clearItemSelection() {
        List<AppGoodsHeaderItemView> views = getItemViews();

        for (AppGoodsHeaderItemView v : views) {
            v.setViewSelected(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
