/*
 * Applies the result of a follow request made by TopicItemController$3. If the message equals
 * success, ignoring case, it updates the follow label, shows the controller's caption popup at the
 * item and marks the model as followed. Any other message is shown as a toast.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * @Package com.galvalio.o2o.business.home2.controller.classify
 */
class TopicItemController$3$1 implements Consumer<EmptyResponseModel> {
    final TopicItemController$3 listener;

    TopicItemController$3$1(TopicItemController$3 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(@NonNull EmptyResponseModel emptyResponseModel) throws Exception {
        this.onFollowResult(emptyResponseModel);
    }

    public void onFollowResult(@NonNull EmptyResponseModel emptyResponseModel) throws Exception {
        // A null response is ignored, and the label and model stay unchanged.
        if (emptyResponseModel != null) {
            if ("success".equalsIgnoreCase(emptyResponseModel.getMessage())) {
                this.listener.view.getTvFollow().setText("");
                this.listener.controller.textStyleHelper.showAt(this.listener.view);
                this.listener.model.isFollow = true;
            } else {
                ToastUtils2.show(emptyResponseModel.getMessage());
            }
        }

    }
}
