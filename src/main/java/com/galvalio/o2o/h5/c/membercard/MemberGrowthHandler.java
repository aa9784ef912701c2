/*
 * Opens the member growth page, first fetching member data for the bizId on a background thread to
 * get the uid the page needs.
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
 * 普通会员卡-会员成长值
 *
 */

public class MemberGrowthHandler extends UrlAction {

    @Override
    protected boolean handle(final WebView webView, String url, Uri uri) {

        String cardType = uri.getQueryParameter("cardType");
        final String bizId = uri.getQueryParameter("bizId");

        /**
         * 先请求后台会员数据获取uid，再打开页面
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                FFMemberModel memberModel = ApiRequestHelper.fetchMemberInfo(bizId);
                if(memberModel != null){
                    if(ResponseUtils.isSuccess(memberModel.getStatus())) {
                        CouponServiceFactory.getModule().getService().openGrowth(webView.getContext(), memberModel.getData().getUid());
                    }
                }
            }
        }).start();

        return true;
    }

    @Override
    public String getPath() {
        return "/app/v1/mcard/membergrowth";
    }
}
