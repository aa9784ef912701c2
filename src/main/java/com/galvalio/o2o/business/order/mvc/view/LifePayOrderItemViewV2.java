package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

import org.aspectj.lang.JoinPoint;

/**
 * Second life-pay order row: the life-pay layout with the V2 content view; a tap opens the
 * smart-life order detail page of the order number.
 */
public class LifePayOrderItemViewV2 extends CommonOrderItemView {

    public LifePayOrderItemViewV2(Context context) {
        super(context);
    }

    public LifePayOrderItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifePayOrderItemViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        setOrderContentView(new LifePayOrderItemContentViewV2(getContext()));
    }

    @Override
    protected OnClickListener getItemActionListener() {
        return new ItemActionListener();
    }

    static class ItemActionListener implements OnClickListener {
        // Click body as run by LifePayOrderItemV2ClickRunner.
        static final void handleClick(ItemActionListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof MyOrderDetailModel) {
                MyOrderDetailModel orderDetailModel = (MyOrderDetailModel) v.getTag();
                H5Service.getH5Service().with(ActivityUtils.findActivity(v)).setEnabled(true).setUrl(H5Pages.MY_SMARTLIFE_ORDER_DETAIL.getUrl(orderDetailModel.getOrderNo())).start();
            }
        }
    }
}
