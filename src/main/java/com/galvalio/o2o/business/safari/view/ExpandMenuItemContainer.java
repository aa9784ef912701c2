/*
 * Shows a primary category label above a row of selectable item views, tracks one selected item,
 * and reports taps through a listener. setPrimaryCategory and setBrandCategory set the label,
 * falling back to string resources when the name is missing, and rebuild the items. A rebuild
 * keeps the selection by index: the old selected view's index is matched against the indexes of
 * the new views.
 */
package com.galvalio.o2o.business.safari.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.location.plaza.model.CategoryModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.util.CategoryUtils;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class ExpandMenuItemContainer extends RelativeLayout implements BaseView {
    public interface OnTabItemSelectedListener {
        void onItemSelected(int position, CategoryItemModel model);
    }

    private TextView primaryMenuView;
    private LinearLayout itemContainer;
    private OnTabItemSelectedListener selectedListener;

    /**
     * The currently selected item view; getSelectedPosition and getSelectedModel read through it,
     * and it is null until the first rebuild or tap.
     */
    private ExpandMenuItemView selectedView;

    public ExpandMenuItemContainer(Context context) {
        super(context);
    }

    public ExpandMenuItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        primaryMenuView = (TextView) findViewById(R.id.item_first_menu);
        itemContainer = (LinearLayout) findViewById(R.id.menu_item_container);
    }
    
    public void setPrimaryCategory(CategoryModel category) {
        if (category != null && !TextUtils.isEmpty(category.getName())) {
            primaryMenuView.setText(category.getName());
        } else {
            primaryMenuView.setText(R.string.home_tab_category_shopping);
        }
        List<CategoryItemModel> items = CategoryUtils.getCategoryItems(category == null ? CategoryUtils.getCategoryItems(null)
                : CategoryUtils.getCategoryItems(category.getList()));
        populateItems(items);
    }
    
    public void setBrandCategory(CategoryModel category) {
        if (category != null && !TextUtils.isEmpty(category.getName())) {
            primaryMenuView.setText(category.getName());
        } else {
            primaryMenuView.setText(R.string.home_tab_category_brand);
        }
        // Brand items come from CategoryUtils' fixed brand list whatever the argument is; the
        // category only affects the label.
        List<CategoryItemModel> items = CategoryUtils.getBrandCategoryItems();
        populateItems(items);
    }
    
    private void populateItems(List<CategoryItemModel> items) {
        // The old item views are removed, but selectedView still points to the old view, so its
        // index can be matched in the loop below.
        itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ExpandMenuItemView view = ExpandMenuItemView.inflate(itemContainer);
            view.bind(i, items.get(i));
            view.setOnTabItemSelectedListener(new ExpandMenuItemView.OnTabItemSelectedListener() {
                @Override
                public void onTabItemSelected(int position, CategoryItemModel model, ExpandMenuItemView itemView) {
                    // A tap records the view, passes it and the container to
                    // ViewInflater.selectChild, then reports the position and model to the outer
                    // listener, if one is set.
                    selectedView = itemView;
                    ViewInflater.selectChild(itemContainer, selectedView);
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(position, model);
                    }
                }
            });
            // With no selection, the first item is chosen. Otherwise the new view whose index
            // equals the old selection's index is marked. If that index is past the end of the new
            // list, no view is marked and selectedView still refers to the removed view.
            if (getSelectedPosition() == view.getIndex() || ((selectedView == null) && i == 0)) {
                selectedView = view;
                view.setSelected(true);
            }
            itemContainer.addView(view);
        }
    }

    public TextView getPrimaryMenuView() {
        return primaryMenuView;
    }

    public LinearLayout getItemContainer() {
        return itemContainer;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public int getSelectedPosition() {
        // 未选中时默认第1个
        return selectedView != null ? selectedView.getIndex() : 0;
    }

    public CategoryItemModel getSelectedModel() {
        // Returns null when nothing has been selected yet, whereas getSelectedPosition returns 0
        // in that case.
        return selectedView != null ? selectedView.getCategoryItemModel() : null;
    }
}
