/*
 * Applies a follow request's result to the row it came from. On a success message it clears the
 * follow text, shows the callbacks' CaptionPopup at the row and marks the model followed; on any
 * other message it toasts that message.
 */
package com.galvalio.o2o.business.home2.videonote;

import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class FollowResponseConsumer implements Consumer
{
    final FollowClickListener listener;
    FollowResponseConsumer(FollowClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void accept(@NonNull Object o) throws Exception {
        // The raw Consumer receives Object, so a value that is not an EmptyResponseModel fails
        // here with ClassCastException.
        onFollowResponse((EmptyResponseModel) o);
    }
    public void onFollowResponse(@NonNull EmptyResponseModel response) throws Exception {
        if(response != null) {
            // The comparison ignores case, so "SUCCESS" also counts; a null message fails the test
            // and goes to the toast branch.
            if("success".equalsIgnoreCase(response.getMessage())) {
                listener.view.getTvFollow().setText("");
                listener.callbacks.followButtonStyler.showAt(listener.view);
                listener.model.isFollow = true;
            } else {
                ToastUtils2.show(response.getMessage());
            }
        }
    }
}
