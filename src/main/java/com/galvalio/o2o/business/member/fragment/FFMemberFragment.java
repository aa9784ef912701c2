package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.galvalio.o2o.business.member.mvc.controller.FFMemberController;
import com.galvalio.o2o.business.member.mvc.view.FFMemberView;
import com.galvalio.o2o.business.member.request.FFMemberRequestBuilder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * The member card page: loads the card of the business id given under "extra_data" and binds it
 * to the member view.
 */
public class FFMemberFragment extends AsyncLoadFragment {

    private FFMemberView memberView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffmember;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        memberView = (FFMemberView) contentView.findViewById(R.id.ffmember_view);
    }

    @Override
    protected void onStartLoading() {
        String bizId = getArguments() != null ? getArguments().getString("extra_data") : null;
        showLoadingView();
        new FFMemberRequestBuilder()
                .setBizId(bizId)
                .withDataCallback(new DataCallback<FFMemberModel>() {
                    @Override
                    public void onDataCallback(FFMemberModel model) {
                        onMemberLoaded(model);
                    }
                })
                .build().start();
    }

    private void onMemberLoaded(FFMemberModel model) {
        if (!isAdded()) {
            return;
        }
        dismissLoadingView();
        if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
            new FFMemberController().bind(memberView, model);
        }
    }
}
