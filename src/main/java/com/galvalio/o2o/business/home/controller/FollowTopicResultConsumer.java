/*
 * Receives the follow or unfollow response for one click and updates the button label through the
 * listener's controller and view. It keeps the follow state from before the click, so a success
 * sets the opposite state.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class FollowTopicResultConsumer implements Consumer<EmptyResponseModel> {
    final DishCollectClickListener outer;
    final boolean wasFollowed;

    FollowTopicResultConsumer(DishCollectClickListener dishCollectClickListener, boolean wasFollowed)
    {
        this.outer = dishCollectClickListener;
        this.wasFollowed = wasFollowed;

    }

    @Override
    public void	accept(@NonNull EmptyResponseModel responseModel) throws Exception {
        handleFollowResponse(responseModel);
    }

    public void	handleFollowResponse(@NonNull EmptyResponseModel responseModel) throws Exception {
        // Status 0 counts as success. Any other status shows the server message as a toast and
        // leaves the label as it was.
        if (responseModel != null && responseModel.getStatus() == 0) {
            outer.controller.setFollowState(outer.view, !(wasFollowed));
        }else{
            ToastUtils2.show(responseModel.getMessage());
        }

    }
}
