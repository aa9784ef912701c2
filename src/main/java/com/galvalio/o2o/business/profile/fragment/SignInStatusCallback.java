/*
 * Handles the sign-in status response for one of two fragment types, chosen by the constructor:
 * each constructor sets one of fragment and fragmentV2 and nulls the other. onDataCallback sends
 * the response to handleSignInStatus when fragmentV2 is set, and to onSignInStatus otherwise. Both
 * paths set the header's signed-in state and attach a click handler to the sign-in button, but
 * only when the header view exists and the response is successful.
 */
package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.o2o.business.coin.model.IsSiginResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

class SignInStatusCallback extends DataCallback<IsSiginResultModel> {
    final ProfileFragment fragment;
    
    SignInStatusCallback(ProfileFragment fragment) {
        this.fragment = fragment;
        this.fragmentV2 = null;
    }

    // The sign-in state of the newer profile page (ProfileFragmentV2).
    final ProfileFragmentV2 fragmentV2;

    SignInStatusCallback(ProfileFragmentV2 fragment) {
        this.fragmentV2 = fragment;
        this.fragment = null;
    }

    public void handleSignInStatus(IsSiginResultModel model) {
        // Unlike onSignInStatus, this path checks the view before the response, but both skip a
        // null or unsuccessful model.
        if (fragmentV2.headerCard == null || fragmentV2.headerCard.getInfoLoginedView() == null) {
            return;
        }
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            return;
        }
        // A value of 0 means not signed in; any other value, such as 1, sets the signed-in state.
        fragmentV2.headerCard.getInfoLoginedView().setSignInState(model.getData().getIsSignIned() == 0 ? false : true);
        fragmentV2.headerCard.getInfoLoginedView().getBtSignin().setOnClickListener(new SignInButtonClickClosure(this));
    }
    
    @Override
    public void onDataCallback(IsSiginResultModel arg) {
        // The fragmentV2 path returns early, so onSignInStatus only sees callbacks built around a
        // ProfileFragment.
        if (fragmentV2 != null) {
            handleSignInStatus(arg);
            return;
        }
        onSignInStatus(arg);
    }
    
    public void onSignInStatus(IsSiginResultModel result) {
        // All four conditions must hold; otherwise the button keeps its previous state and
        // listener.
        if ((fragment.headerCard != null) && (fragment.headerCard.getInfoLoginedView() != null) && (result != null) && (ResponseUtils.isSuccess(result.getStatus()))){
            fragment.headerCard.getInfoLoginedView().setSignInState(result.getData().getIsSignIned() == 0 ? false : true);
            fragment.headerCard.getInfoLoginedView().getBtSignin().setOnClickListener(new SignInClickListener(this));
        }
    }
}
