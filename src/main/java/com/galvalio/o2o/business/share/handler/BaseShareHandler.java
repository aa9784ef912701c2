/*
 * Shared share logic for the JS bridge handlers. Subclasses call shareWithService to hand the raw
 * message data to the router, or shareWithStat to first record click statistics from the current
 * page URL. shareWithStat then rebuilds the message as a CustomShareDataModel before routing. Both
 * paths park the bridge callback in BridgeCallbackManager under the message's callback id, and
 * openUrl receives that same id. The host set through setFragment is needed by every path,
 * including createShareButton.
 */
package com.galvalio.o2o.business.share.handler;

import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.galvalio.o2o.jsbridge.model.message.BridgeShareMessage;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.galvalio.share.R;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.model.BridgeMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 三方分享处理入口，所有业务逻辑在这里，供给上层所有JSBridge分享Hander统一调用
 */
public abstract class BaseShareHandler implements BridgeHandler {

    /**
     * Set by ShareHandlerRegistry right after construction. The methods below read its Context, so
     * it must be set before any of them runs.
     */
    protected BridgeHost fragment;

    public void setFragment(BridgeHost fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty default. Each shown subclass overrides it and calls this first, which has no effect.
     */
    @Override
    public void handle(BridgeMessage bridgeMessage, BridgeCallback callback) {

    }

    /**
     * 通用分享方式-自定义分享方式
     */
    protected void shareWithService(BridgeMessage bridgeMessage, BridgeCallback callback) {
        // Returns silently when any input is missing or the host has no Context. The callback is
        // registered only after these checks pass.
        if (null == callback || bridgeMessage == null || bridgeMessage.getData() == null || fragment == null
                || fragment.getContext() == null) {
            return;
        }

        // Held behind a WeakReference, so this registration does not by itself keep the callback
        // reachable. The responder must look the callback up by the same id that is passed to
        // openUrl below.
        BridgeCallbackManager.getInstance().registerCallback(bridgeMessage.getCallbackId(),
                new WeakReference<BridgeCallback>(callback));
        // The message data string goes to the router unchanged.
        H5Service.getH5Service().getRouter().openUrl(fragment.getContext(), bridgeMessage.getData(),
                bridgeMessage.getCallbackId());
    }

    /**
     * 通用分享方式-记录H5分享点击统计后分享
     */
    protected void shareWithStat(BridgeMessage bridgeMessage, BridgeCallback callback) {
        if (null == callback || bridgeMessage == null || bridgeMessage.getData() == null) {
            return;
        }

        BridgeCallbackManager.getInstance().registerCallback(bridgeMessage.getCallbackId(),
                    new WeakReference<BridgeCallback>(callback));

        // Statistics are recorded only when the host Context is an H5Activity with a non-empty
        // current URL; otherwise sharing still goes ahead.
        if(fragment.getContext() instanceof H5Activity){
            String url = ((H5Activity)fragment.getContext()).getCurrentUrl();
            if(!TextUtils.isEmpty(url)){
                HashMap<String,String> map = new HashMap<>();
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                List<UrlQuerySanitizer.ParameterValuePair> urlParam = sanitizer.getParameterList();
                // Each query parameter becomes a map entry. If the list holds a name twice, the
                // later value wins because HashMap.put overwrites.
                for(UrlQuerySanitizer.ParameterValuePair pair : urlParam){
                    map.put(pair.mParameter,pair.mValue);
                }
                
                String page_url = url;
                // For "page.html?x=1", page_url becomes "page.html" and the map also holds x=1. A
                // URL without '?' is used whole.
                if(url.contains("?")){
                    page_url = url.substring(0,url.indexOf("?"));
                }
                // Put after the loop, so a query parameter literally named page_url is replaced by
                // this value.
                map.put("page_url", page_url);
                StatHelper.trackDefaultWithParams("H5_CLICK_SHARE", map);
            }
        }
        
        if (null == callback || bridgeMessage == null || bridgeMessage.getData() == null || fragment == null
                || fragment.getContext() == null) {
            return;
        }

        // The data is parsed as JSON into BridgeShareMessage. Malformed JSON makes fromJson throw
        // here, before the try block.
        BridgeShareMessage bridgeShareMessage = GsonProvider.getGson().fromJson(bridgeMessage.getData(),
                BridgeShareMessage.class);
        BridgeCallbackManager.getInstance().registerCallback(bridgeMessage.getCallbackId(),
                new WeakReference<BridgeCallback>(callback));
        
        CustomShareDataModel shareDataModel = new CustomShareDataModel();
        try {
            // A null or non-numeric channel makes parseInt throw, which skips setAllChannel. The
            // JSON then carries channel 0 and no channel payloads, and the share is still routed.
            shareDataModel.setShareChannel(Integer.parseInt(bridgeShareMessage.getShareChannel()));
            shareDataModel.setAllChannel(buildCustomData(bridgeShareMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The rebuilt model is serialized and sent in place of the original data, under the same
        // callback id.
        H5Service.getH5Service().getRouter().openUrl(fragment.getContext(),
                GsonProvider.getGson().toJson(shareDataModel), bridgeMessage.getCallbackId());
    }
    
    /**
     * 创建分享按钮View
     */
    protected ImageView createShareButton(){
        // Reads the host's Context without a null check, so callers must confirm the host and its
        // Context first, as the shown subclasses do.
        ImageView imgShare = new ImageView(fragment.getContext());
        int padding = ScreenUtils.dipToPx(10);
        imgShare.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams imgWrapParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shadow-style hosts get a different icon and a fixed 54dp square; other hosts keep
        // wrap_content.
        if(fragment.getContext() instanceof ShadowH5Activity){
            imgShare.setImageResource(R.drawable.home_base_title_share_shadow);
            imgWrapParams.width = ScreenUtils.dipToPx(54);
            imgWrapParams.height = ScreenUtils.dipToPx(54);
        }else{
            imgShare.setImageResource(R.drawable.common_icon_share);
        }
        // Subclasses search for this tag with findViewWithTag to remove an earlier button before
        // adding a new one.
        imgShare.setTag("share");
        // setCropToPadding exists only from API 16 (JELLY_BEAN), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imgShare.setCropToPadding(true);
        }
        imgShare.setLayoutParams(imgWrapParams);
        return imgShare;
    }
    
    /**
     * Copies the message fields into one payload. picSrc fills both the small and the large image,
     * and isNeedEncryption is left unset.
     */
    private CustomShareDataModel.CustomDataModel buildCustomData(BridgeShareMessage bridgeShareMessage){
        CustomShareDataModel.CustomDataModel dataModel =new CustomShareDataModel.CustomDataModel();
        dataModel.setCallbackUrl(bridgeShareMessage.getCallbackUrl());
        dataModel.setContent(bridgeShareMessage.getContent());
        dataModel.setLargepicSrc(bridgeShareMessage.getPicSrc());
        dataModel.setSmallpicSrc(bridgeShareMessage.getPicSrc());
        dataModel.setTitle(bridgeShareMessage.getTitle());
        dataModel.setUrl(bridgeShareMessage.getUrl());
        dataModel.setContent(bridgeShareMessage.getContent());
        return dataModel;
    }
}
