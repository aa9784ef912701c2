package com.galvalio.o2o.business.classic.controller.base;

import android.view.View;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;
import com.galvalio.o2o.business.classic.model.base.GridModel;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Reuses grid children by index and only creates a view where the grid has no child at that
 * position.
 */
public abstract class GridBinder<G extends CustomGridLayout, M extends GridModel, IView extends View, IModel extends GridItemModel> implements ViewBinder<G, M> {
    private int columnCount;

    public GridBinder(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void bind(G grid, M model) {
        configureGrid(grid, model);
        List itemList = model.getItems();
        // A null or empty item list binds no items, so every child from an earlier bind is
        // hidden.
        if (!CollectionUtils.isEmpty(itemList)) {
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                IModel item = (IModel) itemList.get(i);
                View itemView = grid.getChildAt(i);
                if (itemView == null) {
                    itemView = createItemView(i, item, grid);
                }
                bindItemView((IView) itemView, item, i, grid);
                itemView.setVisibility(View.VISIBLE);
                // Only newly created views lack a parent, so reused children are never added
                // twice.
                if (itemView.getParent() == null) {
                    addItemView(grid, (IView) itemView, item);
                }
            }
            // Surplus children are made INVISIBLE, not removed, so they keep their space and
            // can be reused. With 5 children and 3 items, children 3 and 4 are hidden.
            for (int j = size; j < grid.getChildCount(); j++) {
                grid.getChildAt(j).setVisibility(View.INVISIBLE);
            }
        } else {
            for (int j = 0; j < grid.getChildCount(); j++) {
                grid.getChildAt(j).setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void configureGrid(G grid, M model) {
        grid.setColumnCount(this.columnCount);
    }

    /**
     * Subclasses override either createItemView/bindItemView or their short forms
     * createView/bindItem; by default the long forms call the short ones.
     */
    protected IView createItemView(int position, IModel item, G grid) {
        return createView(position, item, grid);
    }

    protected void bindItemView(IView itemView, IModel item, int position, G grid) {
        bindItem(itemView, item, position, grid);
    }

    protected IView createView(int position, IModel item, G grid) {
        return null;
    }

    protected void bindItem(IView itemView, IModel item, int position, G grid) {
    }

    protected abstract void addItemView(G grid, IView itemView, IModel item);
}
