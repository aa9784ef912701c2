package com.galvalio.o2o.business.home2.cmsitem;

import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * @Package com.galvalio.o2o.business.home2.controller.classify
 */
class TopicItemController$3$1 implements Consumer<EmptyResponseModel> {
    final /* synthetic */ TopicItemController$3 this$1;

    TopicItemController$3$1(TopicItemController$3 listener) {
        this.this$1 = listener;
    }

    @Override
    public void accept(@NonNull EmptyResponseModel emptyResponseModel) throws Exception {
        this.onFollowResult(emptyResponseModel);
    }

    public void onFollowResult(@NonNull EmptyResponseModel emptyResponseModel) throws Exception {
        if (emptyResponseModel != null) {
            if ("success".equalsIgnoreCase(emptyResponseModel.getMessage())) {
                this.this$1.val$view.getTvFollow().setText("");
                this.this$1.this$0.textStyleHelper.showAt(this.this$1.val$view);
                this.this$1.val$model.isFollow = true;
            } else {
                ToastUtils2.show(emptyResponseModel.getMessage());
            }
        }

    }
}
