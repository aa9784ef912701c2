package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.o2o.business.coin.model.IsSiginResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Applies the sign-in status to the logged-in view; a nonzero isSignIned means signed in. If the
 * view is missing or the response failed, the state and button listener stay unchanged.
 */
class SignInStatusCallback extends DataCallback {
    final ProfileFragmentV2 fragment;

    SignInStatusCallback(ProfileFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataCallback(Object o) {
        handleSignInStatus((IsSiginResultModel) o);
    }

    public void handleSignInStatus(IsSiginResultModel model) {
        if (fragment.headerCard == null || fragment.headerCard.getInfoLoginedView() == null) {
            return;
        }
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            return;
        }
        fragment.headerCard.getInfoLoginedView().setSignInState(model.getData().getIsSignIned() == 0 ? false : true);
        fragment.headerCard.getInfoLoginedView().getBtSignin().setOnClickListener(new SignInButtonClickClosure(this));
    }
}
