/*
 * Starts the native member-card binding flow from an H5 link. It reads the shop, plaza, phone and
 * user values from the query, closes the hosting activity and passes the values to the coupon
 * service.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;

/**
 * 用户绑定（开通）会员卡流程
 */

public class MemberBindingHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String bizId = uri.getQueryParameter("bizId");//店铺ID
        String mobile = uri.getQueryParameter("mobile");//用户手机号
        String smobile = uri.getQueryParameter("smobile");//会员手机号


        String bizName = uri.getQueryParameter("bizName");//店铺名称
        String plazaId = uri.getQueryParameter("plazaId");//plazaId， 广场id

        String uid = uri.getQueryParameter("spuid");//登录用户ID


        // The host activity is finished before binding starts. bindMember still receives the web
        // view's context, and it takes its arguments in a different order from the one in which
        // they are read here.
        Activity activity = ActivityUtils.findActivity(webView);
        if(activity != null){
            activity.finish();
        }

        CouponServiceFactory.getModule().getService().bindMember(webView.getContext(),mobile,smobile,bizName,plazaId,bizId,uid);

        return true;
    }

    @Override
    public String getPath() {
        return "/app/binding";
    }
}
