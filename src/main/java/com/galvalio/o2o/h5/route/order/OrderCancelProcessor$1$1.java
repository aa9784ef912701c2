/*
 * Handles the cancel-order response. It hides the loading indicator and closes the shared
 * confirmation dialog, then shows an error toast, or on success refreshes the profile, notifies
 * the order service and finishes the activity.
 */
package com.galvalio.o2o.h5.route.order;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class OrderCancelProcessor$1$1 extends DataCallback<BaseErrorModel> {
    final OrderCancelProcessor$1 listener;

    OrderCancelProcessor$1$1(OrderCancelProcessor$1 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onDataCallback(BaseErrorModel data) {
        this.onCancelResult(data);
    }

    public void onCancelResult(BaseErrorModel model) {
        this.listener.processor.hideLoading(this.listener.activity);
        // Setting the processor's field to null means the cancel button's listener and the next
        // URL see no open dialog.
        if (listener.processor.dialog != null) {
            this.listener.processor.dialog.dismiss();
            this.listener.processor.dialog = null;
        }
        // A null model counts as failure, so nothing is refreshed and the activity stays open.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            ToastUtils2.show(R.string.order_cancle_error);
        } else {
            ToastUtils2.show(R.string.order_cancle_success);
            ProfileManager.getInstance().refresh();
            OrderModule.getModule().getService().notifyCancelled(this.listener.activity, true);
            this.listener.activity.finish();
        }
    }
}
