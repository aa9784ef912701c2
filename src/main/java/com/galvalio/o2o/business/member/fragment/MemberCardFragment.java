/*
 * Fragment showing one member card. onStartLoading sends a MemberCardRequest built from the
 * pLoginToken and bizId arguments, with MemberCardFragment$1 as its callback. That callback binds
 * the result to cardView, which onInflated looks up, and calls canShowCard and openSignPage back
 * on this fragment.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberCardDetailDataModel;
import com.galvalio.o2o.business.member.request.MemberCardRequest;
import com.galvalio.o2o.business.member.view.MemberCardView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;

public class MemberCardFragment extends AsyncLoadFragment {

    MemberCardView cardView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        cardView = (MemberCardView) contentView.findViewById(R.id.mcv_container);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_member_card;
    }

    @Override
    protected void onStartLoading() {
        MemberCardRequest request = new MemberCardRequest();
        // Missing arguments, or an empty token or bizId, return before any request, so no loading
        // view appears and nothing is bound.
        if (getArguments() != null) {
            String pLoginToken = getArguments().getString("pLoginToken");
            if (!TextUtils.isEmpty(pLoginToken)) {
                request.setPLoginToken(pLoginToken);
            } else {
                return;
            }
            String bizId = getArguments().getString("bizId");
            if (!TextUtils.isEmpty(bizId)) {
                request.setBizId(bizId);
            } else {
                return;
            }
            request.withDataCallback(new MemberCardFragment$1(this));
            request.build().execute();
            showLoadingView();
        }
    }

    void openSignPage(View view) {
        // Creation time falls back to 0 when there is no user info. It is divided by 1000.0 and
        // printed with toPlainString to avoid exponent notation: 1500000000000 becomes 1.5E9 as a
        // double and the string 1500000000, while 0 gives 0.0.
        long createTime = GalvalioAccountManager2.getInstance().getUserInfo() != null ?
                GalvalioAccountManager2.getInstance().getUserInfo().getCreateTime() : 0;
        String params = String.format("uid=%s&ctime=%s&loginToken=%s&source=%s", WandaAccountManager.getInstance().getUserId(),
                BigDecimal.valueOf(createTime / 1000.0).toPlainString(),
                WandaAccountManager.getInstance().getLoginToken(), 1);
        H5Service.getH5Service().from(ActivityUtils.findActivity(view)).url(H5Pages.SIGN.getUrl(params)).open();
    }

    // Cards whose sub mobile state is 2 must pass the status check before being shown
    boolean canShowCard(MemberCardDetailDataModel model) {
        // A null model or null data counts as showable, so only a present card with subMobile 2
        // takes the check path.
        return model == null || model.getData() == null || model.getData().getSubMobile() != 2;
    }

}
