/*
 * Reads share data that the page has stored in its WebView cookie and shows or hides a share
 * button in the hosting activity's right-hand view. handle checks the cookie first and only then
 * calls H5Loader.setShareCookie with the page's original URL. parseShareModel cuts a JSON object
 * out of the cookie and builds a ShareModel; a non-empty model adds a tagged share button,
 * otherwise the old button is replaced by an empty placeholder. A click on the button passes
 * through the tracing hooks and an AspectJ join point before ShareClickListener.share calls the
 * share service.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.share.model.ShareModel;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5Urls;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.log.WdLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查当前WebView是否含有分享内容,<br>
 * 如果有分享内容,则显示分享按钮
 * 
 */
@NBSInstrumented
public class ShareStatusHandler  extends UrlAction{

    @Override
    protected boolean handle(WebView view, String url, Uri parsedUrl) {
        checkShareStatus(view);
        // WebView.getOriginalUrl is the URL first requested, which can differ from getUrl after a
        // redirect.
        H5Loader.setShareCookie(view.getOriginalUrl());
        return true;
    }
    
    private void checkShareStatus(WebView webView){
        ShareModel shareModel = null;
        // A null or empty cookie skips parsing and goes straight to hiding the button.
        String cookie = H5Loader.getWebViewCookie(webView);
        if(!TextUtils.isEmpty(cookie)){
            shareModel = this.parseShareModel(cookie, webView);
            // parseShareModel returns null for listed pages, a missing key or brace pair, bad JSON
            // or an empty model; each of these hides the button.
            if(null != shareModel){
                showShareButton(true, shareModel, webView);
                return ;
            }
        }
        // shareModel is always null here, because any non-null model has already returned above.
        showShareButton(false, shareModel, webView);
    }
    
    /** 显示分享按钮 */
    private void showShareButton(boolean isShow, final ShareModel shareModel, WebView webView){
        //展现以及动作
        BaseAsyncActivity activity = (BaseAsyncActivity) ActivityUtils.findActivity(webView);
        // The cast requires the hosting activity to be a BaseAsyncActivity. With no activity, or
        // with isJsBridgeShareFlag set, the right-hand view is left untouched.
        if(null == activity || activity.isJsBridgeShareFlag()) {
            return;
        }
        if(isShow){
            if(null != shareModel){
                ImageView shareBtn = new ImageView(activity);
                shareBtn.setImageResource(R.drawable.selector_btn_share);
                // The share tag lets the next check find and remove this button, so repeated
                // checks replace the button instead of adding another.
                shareBtn.setTag("share");
                //先移除老分享布局
                View oldShareView = activity.getRightView().findViewWithTag("share");
                if(null != oldShareView) {
                    ((LinearLayout)activity.getRightView()).removeView(oldShareView);
                }
                ((LinearLayout)activity.getRightView()).addView(shareBtn, 0);
                shareBtn.setPadding(0,0, 10, 0);
                // The listener keeps this check's model and activity, so a click shares the data
                // parsed now rather than a later cookie.
                shareBtn.setOnClickListener(new ShareClickListener(this, shareModel, activity));
            }
        }else{
            //移除老分享布局
            View oldShareView = activity.getRightView().findViewWithTag("share");
            // Removes the tagged button if present, then puts an empty TextView at index 0 of the
            // right-hand view in its place.
            if(null != oldShareView) {
                ((LinearLayout)activity.getRightView()).removeView(oldShareView);
            }
            ((LinearLayout)activity.getRightView()).addView(new TextView(activity), 0);
        }
    }
    
    /**
     * Click listener for the share button; its three fields are fixed at construction, and share
     * reads the model and activity from them.
     */
    @NBSInstrumented
    static class ShareClickListener implements View.OnClickListener{
        final ShareStatusHandler handler;
        final ShareModel model;
        final BaseAsyncActivity activity;
        
        ShareClickListener(ShareStatusHandler handler, ShareModel model, BaseAsyncActivity activity){
            this.handler = handler;
            this.model = model;
            this.activity = activity;
        }
        
        @Override
        public void onClick(View v) {
            // 点击经AspectJ切面分发, 实际分享在share()中执行
            try {
                // onClickEventEnter receives the view and this listener; onClickEventExit closes
                // that trace after dispatch.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Builds the runtime join point from the shared static part, with this listener as
                // both this and target and the clicked view as the only argument.
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // This order must match the indices ShareClickAdvice.run reads: 0 listener, 1
                // view, 2 join point.
                Object[] state = {this, v, joinPoint};
                // linkClosureAndJoinPoint ties the closure to its join point before
                // EventDispatcher runs it, and running the closure ends in share.
                dispatcher.dispatch(new ShareClickAdvice(state).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // rethrow throws the caught throwable itself, so the throw keyword here only
                // satisfies the compiler.
                throw rethrow(thrown);
            }
        }
        


        /**
         * The static part shared by every click's join point, set once by the static initializer
         * before any listener instance exists.
         */
        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPointStatics();
        }
        
        private static void initJoinPointStatics() {            
            Factory  jointPointFactory = new Factory("CheckShareStatusProcessor.java", ShareClickListener.class);
            // Describes the click as a method-execution join point of onClick taking a View and
            // returning void.
            joinPointStaticPart = jointPointFactory.makeSJP("method-execution", jointPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.h5.processor.CheckShareStatusProcessor$1", "android.view.View", "v", "", "void"), 74);
            
        }

        /**
         * DEFAULT_CHANNEL selects the PRIMARY flag; any other channel, null included, selects
         * SECONDARY. Both calls send the title, the first content entry, the image URL and the
         * share URL.
         */
        static final  void share(ShareClickListener shareClickListener,View v, JoinPoint joinPoint) {
            
            if(ShareUtils.DEFAULT_CHANNEL.equals(shareClickListener.model.getShareChannel())){
               
                try {
                    // getContent()[0] needs a non-empty content array, otherwise the click throws
                    // before the share call is made.
                    ShareService.getInstance().getShareOperations().share(shareClickListener.activity, shareClickListener.model.getTitle(), shareClickListener.model.getContent()[0], shareClickListener.model.getImageUrl(), shareClickListener.model.getShareUrl(), 100, ShareUtils.ChannelFlag.PRIMARY);
                } catch (NoServiceExcepion e) {
                    // A missing share service only prints the stack trace, and the click then has
                    // no effect.
                    e.printStackTrace();
                }
            }else{
                try {
                    ShareService.getInstance().getShareOperations().share(shareClickListener.activity, shareClickListener.model.getTitle(), shareClickListener.model.getContent()[0], shareClickListener.model.getImageUrl(), shareClickListener.model.getShareUrl(), 100, ShareUtils.ChannelFlag.SECONDARY);
                } catch (NoServiceExcepion e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The cast to T is unchecked and erased, so the original throwable is thrown unchanged; T
         * is inferred as RuntimeException at the call site, which lets checked throwables pass
         * without a throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    
    /** 返回ShareModel对象*/
    private ShareModel parseShareModel(String cookie, WebView webView){
        WdLog.log(getClass(), "cookies share=" + cookie);
        ShareModel shareModel = null;
        // A null WebView gives empty strings for both URLs.
        String originUrl = webView == null  ? "" : webView.getOriginalUrl();
        String url = webView == null ? "" : webView.getUrl();
        // Any list entry that equals the original or current URL, or is contained in the current
        // URL, returns null at once, so those pages never get a share button.
        for(String noShareUrl : H5Urls.whitelistUrls){
            if(noShareUrl.equals(originUrl) || noShareUrl.equals(url) || url != null && url.contains(noShareUrl)){
                return shareModel;
            }
        }
        String bSub = "SHARE_STRING";
        String str = null;
        // Only the first occurrence of SHARE_STRING is read; without it the result is null.
        int index = cookie.indexOf(bSub);
        if (index >= 0) {
            int semicolon = cookie.indexOf(";", index);
            // The slice runs to the next ';' or to the end of the cookie, so the JSON must not
            // contain a ';'.
            String subStr = cookie.substring(index, semicolon >= 0 ? semicolon : cookie.length());
            String parenthesis = "";
            int start = subStr.indexOf('{');
            int end = subStr.lastIndexOf('}');
            if (start != -1 && end != -1) {
                // Example: SHARE_STRING={"t":"a"}; b=1 gives the slice SHARE_STRING={"t":"a"} and
                // the JSON {"t":"a"}. Without a '{' or a '}', the string stays empty and no model
                // is built.
                parenthesis = subStr.substring(start, end + 1);
            }
            str = parenthesis;
            if(!TextUtils.isEmpty(str)){
                try {
                    // The JSON is parsed through the tracing wrapper; a parse failure only prints
                    // the stack trace and leaves the result null.
                    JSONObject json = NBSJSONObjectInstrumentation.init(str);
                    shareModel = new ShareModel(json);
                    // A model that reports itself empty counts as having no share data.
                    if(shareModel.isEmpty()){
                        shareModel = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return shareModel; 
    }

    @Override
    public String getPath() {
        return "/app/check_share_status";
    }
}
