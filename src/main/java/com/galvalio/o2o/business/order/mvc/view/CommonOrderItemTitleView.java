/*
 * Header row of an order list item, 40dp tall, showing an order-type name with a logo on its left,
 * a status text, an optional extra state marker and a checkbox that binding hides. Every
 * constructor calls initViews, which inflates getOrderItemTitleLayout into this view, finds the
 * children, then runs configureLayout and setupViews. Subclasses change the layout, logo or height
 * by overriding those hooks, and these overrides run from the constructor before any subclass
 * field initializers. bindData fills the row from a MyOrderDetailModel, taking the status text
 * either from the pick date or from a handler supplied by OrderRouter.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.status.OrderStatusSetter;
import com.galvalio.o2o.business.order.utils.OrderRouter;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseModel;

/**
 * 订单条目title
 */
public class CommonOrderItemTitleView extends LinearLayout implements OrderItemBindable {
    
    /**
     * 选择按钮
    */
    protected CheckBox checkBox;
    
    protected TextView titleView;
    
    protected TextView stateView;
    private View orderStateView;
    
    public CommonOrderItemTitleView(Context context) {
        super(context);
        initViews();
    }
    
    public CommonOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonOrderItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    /**
     * super.onMeasure measures the children first. The row then takes the full size of the width
     * spec and a fixed height from getTitleHeight, whatever height its content asks for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getTitleHeight());
    }
    
    protected int getOrderItemTitleLayout() {
        return R.layout.layout_order_item_title_view;
    }
    
    protected void initViews() {
        // Inflates with the application context from AppContextHolder rather than this view's own
        // context, attaching the layout under this view as root.
        LayoutInflater.from(AppContextHolder.getContext()).inflate(getOrderItemTitleLayout(), this);
        checkBox = (CheckBox) findViewById(R.id.widget_item_check);
        titleView = (TextView) findViewById(R.id.widget_item_title);
        stateView = (TextView) findViewById(R.id.widget_item_state);
        orderStateView = findViewById(R.id.train_order_state);
        configureLayout();
        setupViews();
    }
    
    protected void configureLayout() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // Only left padding is set; the other sides are zero.
        setPadding(getResources().getDimensionPixelOffset(R.dimen.listitem_default_padding_horizontal), 0, 0, 0);
    }
    
    protected void setupViews() {
        setDefaultBackground();
    }
    
    private void setDefaultBackground() {
        setBackgroundColor(getResources().getColor(R.color.c1));
    }
    
    /**
     * Converts 40dp to pixels for the current screen; subclasses can override it to change the row
     * height used by onMeasure.
     */
    protected int getTitleHeight() {
        return ScreenUtils.dipToPx(40.0F, getContext());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public View getView() {
        return this;
    }
    
    @Override
    public void bindData(BaseModel data) {
        if(null != data && data instanceof MyOrderDetailModel) {
            // Once an order binds, the checkbox is always hidden.
            getCheckBox().setVisibility(GONE);
            
            MyOrderDetailModel model = (MyOrderDetailModel) data;
            setTitle(model.getOrderCodeName());
            setTitleLogo(getOrderTitleLogo());
            
            // The extra state marker shows only when the order code is 7056 and changeTicket is
            // exactly "1". Any other code or value, including a null changeTicket, hides it.
            if(7056 == model.getOrderCode() && "1".equals(model.getChangeTicket())){
                orderStateView.setVisibility(View.VISIBLE);
            }else{
                orderStateView.setVisibility(View.GONE);
            }
            
            // The pick date replaces the status text only when it is non-empty and the status is
            // exactly "PAY_SUCCESS". For example, PAY_SUCCESS with an empty pick date, or any
            // other status, goes to the handler. If no handler is found, stateView keeps its
            // previous text.
            if(TextUtils.isEmpty(model.getPickDate()) || !TextUtils.equals(model.getOrderStatus(), "PAY_SUCCESS")){
                final OrderStatusSetter orderStatusSetter = OrderRouter.getStatusHandler(new String[]{model.getOrderStatus()});
                if (orderStatusSetter != null) {
                    orderStatusSetter.setStatusText(this, model.getOrderCode(), model.getOrderStatus());
                }
            }else{
                stateView.setText(model.getPickDate());
            }
        }
    }
    
    /**
     * Default logo for common orders; bindData calls it, so subclasses override it to change only
     * the icon.
     */
    protected int getOrderTitleLogo() {
        return R.drawable.icon_trading_order;
    }
    
    /**
     * 设置标题
     * 
     * @param title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
    
    /**
     * 设置左侧的logo
     */
    public void setTitleLogo(int resId) {
        // Puts the logo on the left at its intrinsic size; the zeros clear the top, right and
        // bottom drawables.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * @return the checkBox
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * @return the titleView
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * @return the stateView
     */
    public TextView getStateView() {
        return stateView;
    }
}
