/*
 * Shows a search header of up to three option items whose labels and option types follow the query
 * type and search area. After inflation initViews binds item_1 to item_3 and attaches the three
 * click listeners, which report the tapped item's option type to the OnClickItemListener and move
 * the selection to it. updateItems reads the current labels from the SearchCondition singleton,
 * replacing an "all" value with a generic label. Selection methods work on the item views found
 * inside row LinearLayouts, not on the three fields.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchCondition;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AppSearchHeaderView extends LinearLayout implements ViewProvider {

    /**
     * Null until onFinishInflate has run, so updateItems and the click listeners need the view to
     * be inflated from a layout that has these ids.
     */
    AppSearchHeaderItemView firstItemView;
    AppSearchHeaderItemView secondItemView;
    AppSearchHeaderItemView thirdItemView;

    /**
     * Null until setOnClickItemListener is called; each click listener checks it before reporting.
     */
    OnClickItemListener clickListener;

    public void setOnClickItemListener(OnClickItemListener listener){
        this.clickListener = listener;
    }

    public AppSearchHeaderView(Context context) {
        super(context);
    }

    public AppSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Example: MERCHANT with CITY gives plaza, category and sort; SERVICE with PLAZA gives
     * category and sort and hides the third item. Any other query type, or SERVICE with any other
     * area, changes nothing.
     */
    public void updateItems(QueryType queryType, SearchArea searchArea) {
        if (queryType == QueryType.SERVICE) {
            if (searchArea == SearchArea.PLAZA) {
                firstItemView.setData(getCategoryName(), SearchOptionType.CATEGORY);
                secondItemView.setData(getSortName(), SearchOptionType.SORT);
                // The third item is hidden and set to NONE, so setSelected with a real option type
                // never selects it.
                thirdItemView.setVisibility(View.GONE);
                thirdItemView.setType(SearchOptionType.NONE);
            } else if (searchArea == SearchArea.CITY) {
                firstItemView.setData(getPlazaName(), SearchOptionType.PLAZA);
                secondItemView.setData(getCategoryName(), SearchOptionType.CATEGORY);
                thirdItemView.setVisibility(View.VISIBLE);
                thirdItemView.setData(getSortName(), SearchOptionType.SORT);
            }
        } else if (queryType == QueryType.MERCHANT) {
            if (searchArea == SearchArea.PLAZA) {
                firstItemView.setData(getCategoryName(), SearchOptionType.CATEGORY);
                secondItemView.setData(getFloorName(), SearchOptionType.FLOOR);
            } else if (searchArea == SearchArea.CITY) {
                firstItemView.setData(getPlazaName(), SearchOptionType.PLAZA);
                secondItemView.setData(getCategoryName(), SearchOptionType.CATEGORY);
            }
            // Runs for every MERCHANT area, so the sort item is shown again after a SERVICE/PLAZA
            // call hid it; for an area other than PLAZA or CITY the first two items keep their
            // earlier labels.
            thirdItemView.setVisibility(View.VISIBLE);
            thirdItemView.setData(getSortName(), SearchOptionType.SORT);
        }
    }

    private String getPlazaName() {
        String name = SearchCondition.getInstance().getPlazaName();
        // TextUtils.equals treats two nulls as equal and one null as unequal, so a null plaza name
        // is returned as null.
        if (TextUtils.equals(name, ResourceUtils.getString(R.string.all))) {
            name = ResourceUtils.getString(R.string.plazas);
        }
        return name;
    }

    private String getCategoryName() {
        String name = SearchCondition.getInstance().getCategoryName();
        if (TextUtils.equals(name, ResourceUtils.getString(R.string.all))) {
            name = ResourceUtils.getString(R.string.category);
        }
        return name;
    }

    private String getFloorName() {
        // The floor label is taken from the condition's sub-category name.
        String name = SearchCondition.getInstance().getSubCategoryName();
        if (TextUtils.equals(name, ResourceUtils.getString(R.string.all))) {
            name = ResourceUtils.getString(R.string.floor);
        }
        return name;
    }

    private String getSortName() {
        return SearchCondition.getInstance().getSortType().getText();
    }

    public interface OnClickItemListener {

        void onItemClick(SearchOptionType itemType);
    }

    private void initViews() {
        firstItemView = (AppSearchHeaderItemView) findViewById(R.id.item_1);
        secondItemView = (AppSearchHeaderItemView) findViewById(R.id.item_2);
        thirdItemView = (AppSearchHeaderItemView) findViewById(R.id.item_3);
        // Only the last item hides its divider.
        thirdItemView.setDividerVisible(false);
        firstItemView.setOnClickListener(new AppSearchHeaderView$1(this));
        secondItemView.setOnClickListener(new AppSearchHeaderView$2(this));
        thirdItemView.setOnClickListener(new AppSearchHeaderView$3(this));
    }

    /**
     * Looks one level into each child that is a LinearLayout; item views placed directly in this
     * layout, or nested deeper, are not found and so are never selected or cleared.
     */
    private List<AppSearchHeaderItemView> getItemViews() {
        List<AppSearchHeaderItemView> itemViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout rowLinearLayout = (LinearLayout) child;
                for (int j = 0; j < rowLinearLayout.getChildCount(); ++j) {
                    View view = rowLinearLayout.getChildAt(j);
                    if (view instanceof AppSearchHeaderItemView) {
                        itemViews.add((AppSearchHeaderItemView) view);
                    }
                }
            }
        }
        return itemViews;
    }

    public void setSelected(AppSearchHeaderItemView selectedView) {
        for (AppSearchHeaderItemView itemView : getItemViews()) {
            itemView.setSelected(itemView == selectedView);
        }
    }

    /**
     * An item is selected only when its type equals the given one; with no match every found item
     * ends up deselected.
     */
    public void setSelected(SearchOptionType selectedType) {
        for (AppSearchHeaderItemView itemView : getItemViews()) {
            itemView.setSelected(itemView.getType() == selectedType);
        }
    }

    public void clearSelection() {
        for (AppSearchHeaderItemView itemView : getItemViews()) {
            itemView.setSelected(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
