/*
 * Header of a film ticket order row that chooses its logo per order at bind time. It also hides
 * the header check box after the shared header binding has run.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.mirero.mvc.BaseModel;

public class FilmOrderItemTitleView extends CommonOrderItemTitleView {

    public FilmOrderItemTitleView(Context context) {
        super(context);
    }

    public FilmOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmOrderItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the parent binding so that these settings override it, while a non-order model
     * keeps what the parent set. Code 7160 gets ic_movie_coupon_pk, 7260 gets
     * movie_order_equity_card_icon, and any other code gets icon_move_order.
     */
    @Override
    public void bindData(BaseModel model) {
        super.bindData(model);
        if (model == null || !(model instanceof MyOrderDetailModel))
            return;
        getCheckBox().setVisibility(GONE);
        MyOrderDetailModel orderModel = (MyOrderDetailModel) model;
        if (orderModel.getOrderCode() == 7160) {
            setTitleLogo(R.drawable.ic_movie_coupon_pk);
        } else if (orderModel.getOrderCode() == 7260) {
            setTitleLogo(R.drawable.movie_order_equity_card_icon);
        } else {
            setTitleLogo(R.drawable.icon_move_order);
        }
    }

    /**
     * Default logo, which is the same drawable bindData uses for unmatched order codes.
     */
    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_move_order;
    }

}
