/*
 * A header bar over the flash-pay list holding a category item and a sort item. Both items are
 * found in onFinishInflate and given click listeners. Each listener notifies the optional
 * OnClickItemListener with the item's SearchOptionType and then highlights the clicked item.
 * updateItems refreshes both labels from the TradeManager singleton. The selection methods walk
 * the item views nested one level inside child LinearLayouts.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderItemView;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class FlashPayListHeaderView extends LinearLayout implements ViewProvider {
    /**
     * Package-private so the click listener classes can read it. When it is null, clicks only
     * change the highlight.
     */
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * The click listeners read these fields directly and pass these exact instances to
     * setSelected.
     */
    AppSearchHeaderItemView categoryItem;
    AppSearchHeaderItemView sortItem;


    public FlashPayListHeaderView(Context context) {
        super(context);
    }

    public FlashPayListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private String getCategoryName(){
        return TradeManager.getInstance().getCategoryName();
    }
    private String getSortName(){
        return TradeManager.getInstance().getSortName();
    }
    /**
     * Needs bindViews to have run, since both items are dereferenced. The labels show whatever the
     * trade manager currently reports.
     */
    public void updateItems(){
        categoryItem.setData(getCategoryName(), SearchOptionType.CATEGORY);
        sortItem.setData(getSortName(), SearchOptionType.SORT);
    }
    private void bindViews() {
        categoryItem = (AppSearchHeaderItemView)findViewById(R.id.item_1);
        sortItem = (AppSearchHeaderItemView)findViewById(R.id.item_2);

        categoryItem.setOnClickListener(new FlashPayListHeaderView$1(this));

        sortItem.setOnClickListener(new FlashPayListHeaderView$2(this));
    }


    public interface OnClickItemListener {
        void onItemClick(SearchOptionType type);
    }


    /**
     * Collects items only from grandchildren: each direct child that is a LinearLayout is scanned,
     * and its AppSearchHeaderItemView children are kept. Items placed directly under this layout,
     * or nested deeper, are never found, so the selection methods do not touch them. A new list is
     * built on each call.
     */
    private List<AppSearchHeaderItemView> getItemViews() {
        List<AppSearchHeaderItemView> itemViews = new ArrayList<AppSearchHeaderItemView>();
        for (int i = 0; i < getChildCount(); i++) {
            View itemGroupView = getChildAt(i);
            if (itemGroupView instanceof LinearLayout) {
                LinearLayout itemGroup = (LinearLayout) itemGroupView;
                for (int j = 0; j < itemGroup.getChildCount(); j++) {
                    View itemContainer = itemGroup.getChildAt(j);
                    if (itemContainer instanceof AppSearchHeaderItemView) {
                        itemViews.add((AppSearchHeaderItemView) itemContainer);
                    }
                }
            }
        }

        return itemViews;
    }


    /**
     * Compares by identity: exactly the passed instance is selected and every other found item is
     * cleared. Passing null, or a view that is not in the list, clears all of them.
     */
    public void setSelected(AppSearchHeaderItemView selectItem) {
        for (AppSearchHeaderItemView item : getItemViews()) {
            item.setSelected(item == selectItem);
        }
    }

    /**
     * Matches by type, so every found item whose type equals the argument is selected; a null type
     * selects only items whose type is also null.
     */
    public void setSelected(SearchOptionType type) {
        for (AppSearchHeaderItemView item : getItemViews()) {
            item.setSelected(item.getType() == type);
        }
    }

    public void clearSelection() {
        for (AppSearchHeaderItemView item : getItemViews()) {
            item.setSelected(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
