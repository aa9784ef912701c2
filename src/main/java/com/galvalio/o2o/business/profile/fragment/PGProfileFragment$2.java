/*
 * Result callback for the fragment's IsSignInRequest. On a successful response it updates the
 * logged-in header view's sign-in state and installs the PGProfileFragment$2$1 click listener on
 * its sign-in button. A missing header card, a missing logged-in view, a null model or a failed
 * status leaves the views untouched.
 */
package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.o2o.business.coin.model.IsSiginResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

class PGProfileFragment$2 extends DataCallback<IsSiginResultModel> {

    PGProfileFragment$2(PGProfileFragment pgprofilefragment) {
        fragment = pgprofilefragment;
    }

    @Override
    public void onDataCallback(IsSiginResultModel isSiginResultModel) {
        // The empty branch skips all work when the views have not been set up.
        if (fragment.headerCard == null || fragment.headerCard.getInfoLoginedView() == null) {
        } else if (isSiginResultModel != null && ResponseUtils.isSuccess(isSiginResultModel.getStatus())) {
            // Any nonzero value counts as signed in: 1 gives true and 0 gives false.
            boolean flag = isSiginResultModel.getData().getIsSignIned() != 0;
            fragment.headerCard.getInfoLoginedView().setSignInState(flag);
            // A fresh listener is attached on every successful response, replacing the previous
            // one.
            fragment.headerCard.getInfoLoginedView().getBtSignin().setOnClickListener(new PGProfileFragment$2$1(this));
        }
    }

    final PGProfileFragment fragment;
}
