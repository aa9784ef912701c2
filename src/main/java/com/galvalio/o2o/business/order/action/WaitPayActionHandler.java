/*
 * Sets up the action button for an order awaiting payment. bindItem checks the view and the model
 * type, then applyPayButton shows the stub, styles it and chooses either a confirm-ticket-change
 * action or a pay action. The order model is stored as the button's tag, and the two listeners
 * read it back on click, so one listener pair serves every item this handler binds. A pay click
 * builds a CreateOrderInfo from the order and its product list and starts payment; a change click
 * passes the order number and code to the order service.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.galvalio.o2o.business.order.utils.OrderRouter;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;

public class WaitPayActionHandler implements OrderActionHandler {
    /**
     * Created once per handler and reused for every bound item; the data for each item comes only
     * from the view tag set in applyPayButton.
     */
    private View.OnClickListener changeTicketListener = new ChangeTicketListener();
    private View.OnClickListener payListener = new PayClickListener();

    @Override
    public void bindItem(CommonOrderItemBottomView commonOrderItemBottomView, BaseModel model) {
        // A null view or a model of any other type returns early and leaves the view untouched,
        // including the stub's visibility.
        if (commonOrderItemBottomView == null || !(model instanceof MyOrderDetailModel)) {
            return;
        }
        applyPayButton(commonOrderItemBottomView, (MyOrderDetailModel) model);
    }

    private void applyPayButton(CommonOrderItemBottomView root, MyOrderDetailModel model) {
        root.showActionStub();
        root.getActionStubView().setBackgroundResource(R.drawable.std_btn_rect_pay);
        // 订单类型 7056 且无需支付时,按钮为确认改签
        if (model!=null && 7056==model.getOrderCode() && "0".equals(model.getNeedPay())) {
            root.getActionStubView().setText(R.string.train_sure_change_ticket);
            root.getActionStubView().setOnClickListener(changeTicketListener);
        } else {
            root.getActionStubView().setText(R.string.order_list_item_pay_immediately);
            root.getActionStubView().setOnClickListener(payListener);
        }
        // The text colour is applied after either branch, so both button variants share it.
        root.getActionStubView().setTextColor(root.getContext().getResources().getColor(R.color.c1));

        // The stub is first shown and fully configured, then hidden when OrderRouter reports this
        // order code's status as not visible; the text, listener and tag stay set on the hidden
        // button.
        if (model != null && !OrderRouter.isStatusVisible(model.getOrderCode())) {
            root.hideActionStub();
        }
        // The tag is what the listeners act on: a click whose tag is not a MyOrderDetailModel does
        // nothing.
        root.getActionStubView().setTag(model);
    }

    @NBSInstrumented
    class ChangeTicketListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is set by applyPayButton; any other tag value makes the click a no-op.
            if (v.getTag() instanceof MyOrderDetailModel) {
                MyOrderDetailModel orderDetail = (MyOrderDetailModel) v.getTag();
                OrderModule.getModule().getService().confirmChangeTicket(
                        v.getContext(),
                        orderDetail.getOrderNo(),
                        orderDetail.getOrderCode());
            }
        }
    }

    @NBSInstrumented
    class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof MyOrderDetailModel) {
                //先包装支付service需要的数据
                MyOrderDetailModel orderDetail = (MyOrderDetailModel) v.getTag();
                // The service needs the order wrapped as CreateOrderInfo, built from the order
                // together with its product list.
                CreateOrderInfo info = OrderRouter.buildCreateOrderInfo(orderDetail, orderDetail.getProductList());
                TradeService.getInstance().getTrade().startPay(
                        v.getContext(),
                        info);
            }
        }

    }

}
