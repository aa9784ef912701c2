/*
 * Opens the member points page once a background fetch of member data for the bizId supplies the
 * uid. The point value from the link is passed along unchanged.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.mirero.base.utils.ResponseUtils;

/**
 * 会员卡积分
 */

public class MemberScoreHandler extends UrlAction {


    @Override
    protected boolean handle(final WebView webView, String url, Uri uri) {

        String cardType = uri.getQueryParameter("cardType");
        final String bizId = uri.getQueryParameter("bizId");
        final String point = uri.getQueryParameter("point");

        /**
         * 先请求后台会员数据获取uid，再打开页面
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                FFMemberModel memberModel = ApiRequestHelper.fetchMemberInfo(bizId);
                if(memberModel != null){
                    if(ResponseUtils.isSuccess(memberModel.getStatus())) {
                        CouponServiceFactory.getModule().getService().openScore(webView.getContext(), point, bizId, memberModel.getData().getUid());
                    }
                }
            }
        }).start();

        return true;
    }

    @Override
    public String getPath() {
        return "/app/v1/mcard/score";
    }
}
