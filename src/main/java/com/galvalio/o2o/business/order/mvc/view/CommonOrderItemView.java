/*
 * Order list item built from four bindable sections (title, content, child content and bottom),
 * which are inflated from getLayoutId and stored in fields inherited from BaseOrderItemView. The
 * whole item gets a click listener from getItemActionListener. Sections can be swapped at runtime:
 * each setter puts the new view at the old one's index so the vertical order stays, and it updates
 * the field only when a swap happened. setOrderDeleteListener passes the delete listener down to
 * the bottom section.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.listener.OnOrderDeleteListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.mirero.base.config.AppContextHolder;

/**
 * 订单Item
 *
 */
public class CommonOrderItemView extends BaseOrderItemView {
    private OnOrderDeleteListener orderDeleteListener;
    
    public CommonOrderItemView(Context context) {
        super(context);
    }

    public CommonOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_order_item_view;
    }
    
    @Override
    protected void initView() {
        LayoutInflater.from(AppContextHolder.getContext()).inflate(getLayoutId(), this);
        setOrientation(VERTICAL);
        // Each looked-up view must implement OrderItemBindable or the cast throws. A missing id
        // leaves the field null.
        headView = (OrderItemBindable)findViewById(R.id.layout_order_title);
        contentView = (OrderItemBindable)findViewById(R.id.layout_order_content);
        bottomView = (OrderItemBindable)findViewById(R.id.layout_child_content);
        footView = (OrderItemBindable)findViewById(R.id.layout_order_bottom);
        
        // 订单详情
        setOnClickListener(getItemActionListener());
    }
    
    /**
     * It only forwards to the footView present at call time, and only if it is a
     * CommonOrderItemBottomView. Call it after setOrderBottomView so a replacement bottom view
     * gets the listener too.
     */
    public void setOrderDeleteListener(OnOrderDeleteListener deleteListener) {
        this.orderDeleteListener = deleteListener;
        if (footView instanceof CommonOrderItemBottomView) {
            ((CommonOrderItemBottomView)footView).setOrderDeleterListener(orderDeleteListener);
        }
    }
    
    public void setOrderContentView(OrderItemBindable contentView) {
        boolean changed = replaceChildView(contentView, this.contentView);
        if (changed) {
            this.contentView = contentView;
        }
    }
    
    public void setOrderTitleView(OrderItemBindable titleView) {
        boolean changed = replaceChildView(titleView, headView);
        if (changed) {
            this.headView = titleView;
        }
    }
    
    /**
     * Replaces the footView section, not the bottomView field that holds layout_child_content.
     */
    public void setOrderBottomView(OrderItemBindable bottomView) {
        boolean changed = replaceChildView(bottomView, this.footView);
        if (changed) {
            this.footView = bottomView;
        }
    }
    
    /**
     * Returns false and changes nothing when newChild is null or is the same object. If oldView is
     * not a child, indexOfChild gives -1, removeView does nothing, and addView at -1 appends the
     * new view at the end. newChild must be a View or the cast throws.
     */
    private boolean replaceChildView(OrderItemBindable newChild, OrderItemBindable oldChild) {
        boolean replaced = false;
        if (newChild != oldChild && newChild != null) {
            View oldView = (View)oldChild;
            int indexOfOldView = indexOfChild(oldView);
            removeView(oldView);
            addView((View) newChild, indexOfOldView);
            replaced = true;
        }
        return replaced;
    }
    
    /**
     * Subclasses override this to change what tapping the whole item does.
     */
    protected OnClickListener getItemActionListener() {
        return  new CommonOrderItemView$1(this);
    }
    
}
