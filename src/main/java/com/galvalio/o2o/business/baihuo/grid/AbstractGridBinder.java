/*
 * Binds a group model to a GridLayout. bind sets the column count, then goes through the items.
 * For each one it reuses the grid child at the same index or asks the subclass to create a view,
 * lets the subclass fill it, and adds it to the grid only if it has no parent yet. Subclasses
 * supply item creation and binding, while the layout and sizing live here.
 */
package com.galvalio.o2o.business.baihuo.grid;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;

import com.galvalio.o2o.business.baihuo.helper.ViewSizer;
import com.galvalio.o2o.business.baihuo.model.item.GridGroupModel;
import com.galvalio.o2o.business.baihuo.model.item.GridItemModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public abstract class AbstractGridBinder<
        G extends GridLayout,
        M extends GridGroupModel,
        IView extends View,
        IModel extends GridItemModel>
        implements ViewBinder<G, M> {

    /**
     * Defaults to 3 and is applied on every bind through configureLayout.
     */
    private int columnCount;

    public AbstractGridBinder() {
        this(3);
    }

    public AbstractGridBinder(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void bind(G content, M m) {
        configureLayout(content, m);
        List list = m.getItems();
        // An empty item list returns once the column count is set, leaving any existing children
        // as they were.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (int index = 0; index < list.size(); index++) {
            IModel i = (IModel) list.get(index);
            View view = content.getChildAt(index);
            if (view == null) {
                view = createItemView(index, i, content);
            }
            bindItemView((IView)view, i, index, content);
            // Reused children already have a parent, so only new views are added and a rebind
            // never adds a view twice.
            if (view.getParent() == null) {
                addItemView(content, (IView)view, i);
            }
        }
    }

    protected void configureLayout(G grid, M model) {
        grid.setColumnCount(columnCount);
    }

    protected void addItemView(G grid, IView view, IModel iModel) {
        Context context = grid.getContext();

        // The item's span sets both the row span and the column span, and it scales the width and
        // height.
        int width = iModel.getSpan();
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, width, GridLayout.FILL);
        GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, width, GridLayout.FILL);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, colSpec);
        // Example: a content width of 1080 with three columns and a span of 2 gives 1080 / 3 * 2 =
        // 720 pixels. The float math avoids truncating early, and the cast drops any fraction.
        lp.width = (int)((float)ViewSizer.getContentWidth(context) * 1f / grid.getColumnCount() * width);
        // Height is a fixed 300 pixels per span, so a span of 2 gives 600.
        lp.height = 300 * width;
        grid.addView(view, lp);
    }

    protected abstract IView createItemView(int position, IModel i, G grid);

    protected abstract void bindItemView(IView view, IModel i, int position, G grid);

}
