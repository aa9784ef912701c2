/*
 * Bottom bar of an order list item that shows the amount paid on the left and action buttons on
 * the right, sized and placed by its own measure and layout code. bindData fills the amount, lets
 * an action handler chosen by OrderRouter configure the buttons and toggles the delete button. It
 * then applies the flash-sale rules, which can override the stub button's visibility. Every show
 * or hide of the delete and stub buttons also moves the stub's right margin by one widget width,
 * so those calls have to stay paired.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.action.CommentActionHandler;
import com.galvalio.o2o.business.order.action.OrderActionHandler;
import com.galvalio.o2o.business.order.listener.OnOrderDeleteListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.utils.OrderRouter;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonOrderItemBottomView extends RelativeLayout implements OrderItemBindable {

    /**
     * Child views looked up in initView. Each is null if the inflated layout has no view with that
     * id.
     */
    protected TextView labelView;
    protected TextView valueView;
    protected LinearLayout actionLayout;
    protected TextView actionDeleteView;
    protected TextView actionStubView;

    public CommonOrderItemBottomView(Context context) {
        super(context);
        initView();
    }

    public CommonOrderItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonOrderItemBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected int getOrderItemBottomLayout() {
        return R.layout.layout_order_item_bottom_view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children still get measured so onLayout has their sizes. The bar then keeps the
        // parent's width and forces its own height from getBottomHeight, whatever the children
        // asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(widthSize, getBottomHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Label and value are placed left to right from the left padding, each centred vertically.
        // For example, a 40px tall label in a 150px tall bar spans 55 to 95.
        int pl = getBottomPaddingLeft();

        int left = l + pl;

        if (labelView != null && labelView.getVisibility() != GONE) {
            labelView.layout(left, (getHeight() - labelView.getMeasuredHeight()) / 2, left + labelView.getMeasuredWidth(), (getHeight() + labelView.getMeasuredHeight()) / 2);
            left += labelView.getMeasuredWidth();
        }

        if (valueView != null && valueView.getVisibility() != GONE) {
            valueView.layout(left, (getHeight() - valueView.getMeasuredHeight()) / 2, left + valueView.getMeasuredWidth(), (getHeight() + valueView.getMeasuredHeight()) / 2);
            left += valueView.getMeasuredWidth();
        }

        int right = getMeasuredWidth();
        if (actionLayout != null && actionLayout.getVisibility() != GONE) {
            int alRight = right - actionLayout.getMeasuredWidth();
            // The action layout is right-aligned to the measured width, but only laid out if it
            // would not start left of where the value ends. With width 1080 and action width 400,
            // alRight is 680, so the layout is skipped when label and value end past 680.
            if (alRight >= left) {
                actionLayout.layout(alRight, (getHeight() - actionLayout.getMeasuredHeight()) / 2, getMeasuredWidth(), (getHeight() + actionLayout.getMeasuredHeight()) / 2);
            }
        }
    }

    /**
     * 视图初始化，子类应根据需要复写本方法
     */
    protected void initView() {
        // Inflates into this view using the application context, then fetches the children.
        // initExtra runs after the lookups and by default only sets the background.
        LayoutInflater.from(AppContextHolder.getAppContext()).inflate(getOrderItemBottomLayout(), this);
        labelView = (TextView) findViewById(R.id.widget_item_label);
        valueView = (TextView) findViewById(R.id.widget_item_value);
        actionLayout = (LinearLayout) findViewById(R.id.layout_order_action);
        actionDeleteView = (TextView) findViewById(R.id.widget_item_action_delete);
        actionStubView = (TextView) findViewById(R.id.widget_item_action_stub);
        initExtra();
    }

    protected int getBottomPaddingLeft() {
        return getResources().getDimensionPixelOffset(R.dimen.default_horizontal_padding);
    }

    protected int getBottomPaddingRight() {
        return getResources().getDimensionPixelOffset(R.dimen.default_horizontal_padding);
    }

    protected int getWidgetHMargin() {
        return getResources().getDimensionPixelOffset(R.dimen.default_horizontal_margin);
    }

    protected void initExtra() {
        setBackground();
    }

    public TextView getLabelView() {
        return labelView;
    }

    public TextView getValueView() {
        return valueView;
    }

    /**
     * 设置Item的背景
     */
    private void setBackground() {
        ViewUtils.setBackground(this, getResources().getDrawable(R.drawable.listitem_bg_selector));
    }

    protected int getBottomHeight() {
        // Fixed bar height used by onMeasure: 50dp converted to pixels for the screen density.
        return ScreenUtils.dipToPx(50.0f, getContext());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(BaseModel data) {
        // Only MyOrderDetailModel data is handled. Anything else leaves the bar as it was from the
        // previous bind.
        if (data != null && data instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) data;
            if (OrderUtils.isNumeric(model.getRealPayAmt())) {
                getValueView().setText(ResourceUtils.formatString(R.string.price_float_value, model.getRealPayAmt()));
            } else {
                getValueView().setText(PriceUtil.priceDescription(2, Double.parseDouble(model.getRealPayAmt())));
            }

            // A handler found for the button description configures the actions; with none, the
            // stub button is hidden.
            OrderActionHandler actionHandler = OrderRouter.getActionHandler(model.getOrderButtonDesc());
            if (actionHandler != null) {
                actionHandler.bindItem(this, data);
            } else {
                hideActionStub();
            }

            // Deletion is offered only when canDelete is exactly "1".
            if ("1".equals(model.getCanDelete())) {
                showDeleteAction(model);
            } else {
                hideDeleteAction();
            }

            // Runs last, so the flash-sale rules decide the stub's final visibility over whatever
            // the action handler set.
            bindFlashSale(model);
        }
    }

    //如果是秒杀订单，添加评论功能
    private void bindFlashSale(MyOrderDetailModel model) {
        // The remark is parsed as JSON. optString gives an empty string when the key is absent,
        // and a parse error leaves flashSale null; in both cases nothing changes. With flashSale
        // "1": TRADE_SUCCESS shows the stub and binds a comment handler only for codes OrderRouter
        // reports as special, otherwise hiding it. INITIAL shows the stub, and any other status
        // hides it.
        if (model != null) {
            String flashSale = null;
            try {
                if (!TextUtils.isEmpty(model.getRemark())) {
                    JSONObject object = new JSONObject(model.getRemark());
                    if (object != null)
                        flashSale = object.optString("flashSale");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(flashSale) && flashSale.equals("1")) {
                if ("TRADE_SUCCESS".equals(model.getOrderStatus())) {
                    if (OrderRouter.isStatusSpecial(model.getOrderCode())) {
                        showActionStub();
                        CommentActionHandler commentActionHandler = new CommentActionHandler();
                        commentActionHandler.bindItem(this, (BaseModel) model);
                    } else {
                        hideActionStub();
                    }
                } else if ("INITIAL".equals(model.getOrderStatus())) {
                    showActionStub();
                } else {
                    hideActionStub();
                }
            }
        }
    }

    public void setOrderDeleterListener(OnOrderDeleteListener orderDeleteListener) {
        this.orderDeleteListener = orderDeleteListener;
    }

    OnOrderDeleteListener orderDeleteListener;

    /**
     * Attached to the delete button in showDeleteAction, which also stores the model as that
     * button's tag; it is built with a reference to this view.
     */
    private OnClickListener deleteClickListener = new CommonOrderItemBottomView$1(this);

    public void hideDeleteAction() {
        // The visibility guard makes each margin shift happen once per real transition, keeping
        // the stub's right margin balanced. With margin m and widget width w, showing then hiding
        // delete gives m + w, then m.
        if (getActionDeleteView().getVisibility() != GONE) {
            getActionDeleteView().setVisibility(GONE);
            shiftMargin(getActionStubView(), -AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.common_widget_width));
        }
    }

    public void showDeleteAction(MyOrderDetailModel model) {
        getActionDeleteView().setOnClickListener(deleteClickListener);
        getActionDeleteView().setTag(model);
        if (getActionDeleteView().getVisibility() != VISIBLE) {
            getActionDeleteView().setVisibility(VISIBLE);
            shiftMargin(getActionStubView(), AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.common_widget_width));
        }
    }

    public void hideActionStub() {
        // Hiding the stub also takes one widget width back off its own right margin, the inverse
        // of showActionStub.
        if (getActionStubView().getVisibility() != GONE) {
            getActionStubView().setVisibility(GONE);
            shiftMargin(getActionStubView(), -AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.common_widget_width));
        }
    }

    public void showActionStub() {
        if (getActionStubView().getVisibility() != VISIBLE) {
            getActionStubView().setVisibility(VISIBLE);
            shiftMargin(getActionStubView(), AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.common_widget_width));
        }
    }

    private void shiftMargin(View view, int offset) {
        // Only RelativeLayout params have their right margin adjusted; other params are left
        // untouched. Setting the params again makes the view lay out anew.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.rightMargin += offset;
            view.setLayoutParams(params);
        }
    }

    public TextView getActionDeleteView() {
        return actionDeleteView;
    }

    public TextView getActionStubView() {
        return actionStubView;
    }
}
