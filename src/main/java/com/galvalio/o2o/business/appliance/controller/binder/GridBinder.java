package com.galvalio.o2o.business.appliance.controller.binder;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;

import com.galvalio.o2o.business.appliance.helper.DimensionUtils;
import com.galvalio.o2o.business.appliance.model.base.GridItemModel;
import com.galvalio.o2o.business.appliance.model.base.ItemListModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * <p>根据{@link GridItemModel}绑定{@link GridLayout}</p>
 *
 * @param <G>Grid 用于绑定的{@link GridLayout}
 * @param <M>ListModel 包含{@link GridItemModel}集合的model
 * @param <IView> Item 子节点的Item View
 * @param <IModel> ItemModel 函数中使用的Item Model
 */
public abstract class GridBinder<G extends GridLayout, M extends ItemListModel, IView extends View, IModel extends GridItemModel>
    implements ItemBinder<G, M> {
    
    /**
     * Applied to the grid on every bind. It is 3 when the no-argument constructor is used.
     */
    private int columnCount;
    
    public GridBinder() {
        this(3);
    }
    
    public GridBinder(int columnCount) {
        this.columnCount = columnCount;
    }
    
    @Override
    public void bind(G view, M model) {
        // Must run first, because addChildView divides by the column count set here.
        configureLayout(view, model);
        List<?> itemModels = model.getItems();
        // With null or empty items only the column count is applied.
        if (CollectionUtils.isEmpty(itemModels)) {
            return;
        }
        for (int i = 0; i < itemModels.size(); i++) {
            // Items must be IModel instances; any other type fails here with ClassCastException.
            IModel itemModel = (IModel) itemModels.get(i);
            // Children are reused by index, and a view is created only where the grid has none at
            // that position.
            IView itemView = (IView)view.getChildAt(i);
            if (itemView == null) {
                itemView = createItemView(i, itemModel, view);
            }
            bindItemView(itemView, itemModel, i, view);
            // Only a view without a parent is added, so rebinding never adds the same child twice.
            if (itemView.getParent() == null) {
                addChildView(view, itemView, itemModel);
            }
        }
        
    }
    
    /**
     * 配置{@link GridLayout}
     */
    protected void configureLayout(G view, M model) {
        view.setColumnCount(columnCount);
    }
    
    /**
     * <p>在{@link GridLayout}中添加Item View</p>
     * <p>子类需复写此方法设置Item View位于{@link GridLayout}的哪行哪列</p>
     * <pre>
     * protected void addChildView(GridLayout view, IView item, IModel model) {
     *     Context context = view.getContext();
     *     Spec rowSpec = GridLayout.spec(3, 1, GridLayout.FILL);
     *     Spec columnSpec = GridLayout.spec(0, 1, GridLayout.FILL);
     *     LayoutParams layoutParams = new LayoutParams(rowSpec, columnSpec);
     *     view.addView(item, layoutParams);
     * }
     * </pre>
     */
    protected void addChildView(G view, IView item, IModel model) {
        Context context = view.getContext();
        int itemColumnSpan = model.getSpan();
        int itemWidth = DimensionUtils.getItemWidth(context) ;
    
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, itemColumnSpan, GridLayout.FILL);
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, itemColumnSpan, GridLayout.FILL);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        // Column share times span. With item width 1080, 3 columns and span 2, this gives 720.
        layoutParams.width = (int) ((1.0f * itemWidth / view.getColumnCount()) * itemColumnSpan);
        // 300 pixels per spanned column, so span 2 gives 600. The row spec spans the same count.
        layoutParams.height = itemColumnSpan * 300;
        view.addView(item, layoutParams);
    }
    
    /**
     * 创建Item View
     * 
     * @param i Item所在位置
     * @param model Item Model
     * @param view Grid
     */
    abstract protected IView createItemView(int i, IModel model, G view);
    
    /**
     * 绑定Item View
     */
    abstract protected void bindItemView(IView itemView, IModel itemModel, int index, G view);
    
}
