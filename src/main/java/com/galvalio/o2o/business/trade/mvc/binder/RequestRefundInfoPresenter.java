package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.RefundsProductListModel;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.mvc.model.RequestRefundOrderInfoModel;
import com.galvalio.o2o.business.trade.mvc.model.RequestRefundUseCouponListModel;
import com.galvalio.o2o.business.trade.mvc.view.RequestRefundInfoAndPriceView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the refund page with the order's goods and amounts. Goods orders show the detailed price
 * block (total, discount, paid, refund); other orders the simple one with the coupons used.
 */
public class RequestRefundInfoPresenter {

    public void bindRefundInfo(RequestRefundInfoAndPriceView view, RequestRefundOrderInfoModel orderInfo) {
        if (view == null || orderInfo == null) {
            return;
        }
        bindProducts(view.getOrderGoodsView(), orderInfo.getProductList());

        double orderAmount = orderInfo.getOrderAmt();
        double realPay = orderInfo.getRealPayAmt();
        if (view.isGoodOrder()) {
            view.switchLayout(false);
            view.getTotalMoney().setText(formatMoney(orderAmount));
            view.getFavorabel().setText(formatMoney(Math.max(0, orderAmount - realPay)));
            view.getRealMoney().setText(formatMoney(realPay));
            view.getRefundMoney().setText(formatMoney(realPay));
        } else {
            view.switchLayout(true);
            view.getTotalMoney().setText(formatMoney(orderAmount));
            view.getRefundMoney().setText(formatMoney(realPay));
            List<RequestRefundUseCouponListModel> coupons = orderInfo.getUseCouponList();
            if (!CollectionUtils.isEmpty(coupons)) {
                double couponAmount = 0;
                for (RequestRefundUseCouponListModel coupon : coupons) {
                    if (coupon != null) {
                        couponAmount += CoordinateUtils.parseDouble(coupon.getDiscount(), 0.0);
                    }
                }
                view.getRefundCouponMoney().setText(formatMoney(couponAmount));
                view.getRefundCounponTip().setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindProducts(OrderGoodsView goodsView, List<RefundsProductListModel> products) {
        if (goodsView == null || CollectionUtils.isEmpty(products)) {
            return;
        }
        goodsView.getHorizontal().removeAllViews();
        List<String> pictures = new ArrayList<String>();
        int count = 0;
        for (RefundsProductListModel product : products) {
            if (product == null) {
                continue;
            }
            if (!TextUtils.isEmpty(product.getPicture())) {
                pictures.add(product.getPicture());
            }
            count += product.getProductCount();
        }
        TradeViewHelper.getInstance().showGoodsNum(pictures.toArray(new String[pictures.size()]), count,
                goodsView, goodsView.getHorizontal());
    }

    private static String formatMoney(double amount) {
        return ResourceUtils.getString(R.string.pay_amount, String.format("%.2f", amount));
    }
}
