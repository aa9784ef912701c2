/*
 * Opens the member-card application H5 page for an offline store. It rebuilds the application URL
 * from the signed-in account instead of using the incoming link, then starts the page through the
 * H5 builder with the application context and the flag set.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;

/**
 * 线下门店用户开通会员卡
 *
 */

public class StoreMemberApplyHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String storeid = uri.getQueryParameter("bizId");
        String bizName = uri.getQueryParameter("bizName");
        String ignored = uri.getQueryParameter("puid");
        ignored = uri.getQueryParameter("mobile");
        ignored = uri.getQueryParameter("ploginToken");
        String cardType = uri.getQueryParameter("cardType");
        ignored = uri.getQueryParameter("isRegistered");
        ignored = uri.getQueryParameter("cityId");
        ignored = uri.getQueryParameter("uid");
        ignored = uri.getQueryParameter("plazaId");

        H5Service.getH5Service().builder(AppContextHolder.getContext()).flag(true).url(buildApplyUrl(storeid, cardType)).start();
        return true;
    }

    @Override
    public String getPath() {
        return "/storeDetail/to/memberApply";
    }

    /**
     * Fills the template with the base URL, the account's platform user id, login token and phone,
     * the encoded bizId and cardType, and isRegistered fixed at 0. For bizId "a b" and cardType
     * "1" the query contains bizId=a%20b&cardType=1.
     */
    private String buildApplyUrl(String bizId, String cardType) {
        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        String loginToken = WandaAccountManager.getInstance().getPlatformLoginToken();
        String mobile = WandaAccountManager.getInstance().getUserPhone();

        String formatUrl = "%s/app/v3/mcard/apply?puid=%s&ploginToken=%s&bizId=%s&cardType=%s&isRegistered=%s&mobile=%s";

        return String.format(formatUrl,ApiVersionProvider.getBaseUrl(), puid, loginToken, Uri.encode(bizId), Uri.encode(cardType), 0, mobile);
    }
}
