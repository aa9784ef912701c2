/*
 * Declares the paired presenter and view for a card recharge flow. The presenter takes a selected
 * card with its bound-card data and box name. It requests order detail from a coupon-count request
 * and a recharge from a pending-order request, then confirms or cancels. The view shows order
 * detail, the SKU list, the recharge result, the loading state and a finished order, and can
 * dismiss its dialog.
 */
package com.galvalio.ps.sub.buscard.contract;

import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.request.PendingRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;

import io.reactivex.annotations.NonNull;

/**
 * 刷卡充值流程的流程视图管理。
 */
public interface RechargeFlowContract {

    /**
     * 展示视图状态到用户
     */
    interface RechargeFlowView extends MvpView<RechargeFlowPresenter> {

        void showOrderDetail(@NonNull RechargeOrderDetailModel detail);

        void showSkuList(@NonNull RechargeSKUModelWithCount model);

        void showRechargeResult(@NonNull BusCardResult result);

        void setLoading(boolean loading);

        void showOrderDone(@NonNull RechargeOrderDetailModel detail);

        void dismissDialog();

        /**
         * A server message about the order, shown as a toast.
         */
        default void showMessage(String message) {
            // Delegates to showToast inherited from MvpView, so implementations override this only
            // when server messages should appear somewhere else.
            showToast(message);
        }

    }

    /**
     * 流程状态和数据的管理
     */
    interface RechargeFlowPresenter extends Presenter<RechargeFlowView> {

        void onCardSelected(final BusCard card, BoundCitizenCardListModel.Data data, String boxName);

        void requestOrderDetail(@NonNull final RechargeCouponCountRequest request);

        void requestRecharge(@NonNull final PendingRechargeOrderRequest request);

        void confirmRecharge();

        void cancelRecharge();

    }

}
