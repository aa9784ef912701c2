/*
 * Shows the brand channel share dialog for /app/brand_check_share_status, using share data read
 * from the WebView's cookie. A ShareModel parsed from that cookie fills the dialog and sets the
 * flag to true. A whitelisted page, an empty cookie or data that does not parse gives no fields
 * and a false flag. The share cookie is then set for the page's original URL.
 */
package com.galvalio.o2o.h5.urlhandler.share;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.share.model.ShareModel;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5Urls;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.log.WdLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
    * @Description  品牌频道的分享状态检查的唤起分享接手器Handler
 */
@NBSInstrumented
public class BrandShareStatusHandler extends UrlAction {

    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        shareFromPage(host);
        // Runs after the dialog is requested, so the cookie read in shareFromPage is the one
        // present before this update.
        H5Loader.setShareCookie(host.getOriginalUrl());
        return true;
    }

    private void shareFromPage(WebView host) {
        String wvCookie = H5Loader.getWebViewCookie(host);
        if (!TextUtils.isEmpty(wvCookie)) {
            ShareModel share = parseShareModel(wvCookie,host);
            if (share!=null) {
                showShareDialog(true, share,host);
                return;
            }
        }
        showShareDialog(false, null,host);

    }
    private void showShareDialog(boolean showHfc, ShareModel share,WebView host) {
        if(share==null) {
            BrandService.getInstance().getApi().showShare(showHfc,null,null,null,null,null,host);
        }else {
            // Only the first content entry is passed, so a parsed model needs at least one content
            // string.
            BrandService.getInstance().getApi().showShare(showHfc, share.getTitle(), share.getContent()[0], share.getImageUrl(), share.getShareUrl(), share.getShareChannel(),host);
        }
    }



    private ShareModel parseShareModel(String wvCookie,WebView host) {
        ShareModel share = null;
        WdLog.log(getClass(),"cookies share="+wvCookie);
        String currentPagecookies = host==null?"":host.getOriginalUrl();
        String url = host == null?"":host.getUrl();
        for(String whitelistUrl: H5Urls.whitelistUrls){
            // A page whose original URL or URL equals a whitelist entry, or whose URL contains
            // one, gets no model, so the dialog opens without share data.
            if(whitelistUrl.equals(currentPagecookies)||whitelistUrl.equals(url)||(url!=null&&url.contains(whitelistUrl))){
                return null;
            }
        }
        // For example, the cookie a=1; share={"title":"t"} yields {"title":"t"}; with either brace
        // missing, the JSON stays empty and null is returned.
        int begin = wvCookie.indexOf('{');
        int end = wvCookie.lastIndexOf('}');
        String json = "";
        if (begin != -1 && end != -1) {
            json = wvCookie.substring(begin, end + 1);
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jp = NBSJSONObjectInstrumentation.init(json);
                share = new ShareModel(jp);
                if (share.isEmpty()) {
                    share = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return share;
    }

    @Override
    public String getPath() {
        return "/app/brand_check_share_status";
    }
}
