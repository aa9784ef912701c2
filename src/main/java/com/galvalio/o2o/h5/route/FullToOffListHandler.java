/*
 * Opens the full-reduction add-on list for the promotion, goods and store named in the request's
 * query. The list opens only when all three values are present and the promotion id parses as an
 * integer; the title is optional and may be null.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.trade.TradeService;

/**
 * 满减凑单
 * 
 */
public class FullToOffListHandler  extends UrlAction{
    @Override
    protected boolean handle(WebView webView, String url, Uri parsedUrl) {
        String promotionId = parsedUrl.getQueryParameter("promotionId");
        String goodsId = parsedUrl.getQueryParameter("goodsId");
        String storeId = parsedUrl.getQueryParameter("storeId");
        String title = parsedUrl.getQueryParameter("title");
        
        try {
            // Example: promotionId=12 is parsed as 12, while promotionId=abc throws
            // NumberFormatException, which is caught below so the method returns false.
            if(allNotEmpty(promotionId, goodsId, storeId)) {
                TradeService.getInstance().getTrade().openFullToOffList(webView.getContext(), Integer.parseInt(promotionId), goodsId, storeId, 0, 1, title, "", "");
                return true;
            }
        } catch(NumberFormatException e){
            
        }
        return false;
    }
    
    @Override
    public String getPath() {
        return "/app/full_to_off_list";
    }
    
    /**
     * 
     * @param strs
     * @return 如果所有参数均非空则返回true
     */
    private boolean allNotEmpty(String ... strs){
        for(String str : strs){
            // TextUtils.isEmpty treats both null and "" as empty, so a missing parameter fails the
            // check; with no arguments the method returns true.
            if(TextUtils.isEmpty(str)){
                return false;
            }
        }
        return true;
    }
}
