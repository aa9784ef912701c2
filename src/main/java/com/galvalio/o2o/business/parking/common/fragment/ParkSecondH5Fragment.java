/*
 * Hosts a second-level parking web page inside a fragment. newInstance packs the url, title,
 * optional right-view creator and finish flag into arguments, and onCreate reads them back.
 * onViewCreated then wires the web view, fling layout, navigator callback, cookies and scroll
 * listener before letting the base class continue. With no explicit title, page titles are cached
 * per URL and shown in the header. After each page load the fragment reports back state and
 * restores a cached title, then either installs the right-hand view for network URLs or runs the
 * share-status script. The static urlFlag is shared by all instances and read by the nested
 * RightViewCreator.
 */
package com.galvalio.o2o.business.parking.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.activity.ParkH5Activity;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseH5Frament;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.CustomWebview;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.o2o.h5.view.CustomLinearLayout;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

/** 
 * @ClassName: ParkSecondH5Fragment
 * @Description: 停车二级界面H5的页面
 */

public class ParkSecondH5Fragment extends ParkBaseH5Frament {
    /**
     * Explicit header title from the arguments; when it is empty, onTitleReceived takes the title
     * from the loaded page instead.
     */
    private String title;
    // 是否需要在onDetach的时候关闭托管此fragment的activity
    private Boolean finishOnDetach;
    //用urlFlag来区分不同的页面，用来设置不同的标题
    private static String urlFlag ;
    
    // 页面加载完成时通知能否后退
    public interface OnBackStateListener {
        void onBackStateChanged(boolean canGoBack);
    }

    /**
     * Called after each page finish with webView.canGoBack(), but only when it is non-null.
     */
    private OnBackStateListener backStateListener;

    private CustomLinearLayout flingLayout;

    /**
     * Page titles keyed by the exact URL string, filled in onTitleReceived and read back on page
     * finish or when a page reports an empty title, so a revisited URL gets its earlier title
     * again.
     */
    private Map<String, String> titleByUrl = new HashMap<String, String>();

    /**
     * 分享状态
     */
    private String shareStatusScript = "javascript:" + "setTimeout(function(){try{share()}catch(e){};" + "window.location.href='"
            + "wandaappfeifan://app/check_share_status" + "'},0);";
    
    /**
     * Read from the arguments in onCreate; when non-null, onPageFinished2 installs its view as the
     * right menu instead of running the share script.
     */
    private H5Activity.RightViewCreator rightViewCreator = null;
    
    /**
     * Builds the right-hand header view. It writes nothing to the parcel and reads nothing back,
     * so its own urlFlag is never carried across and is re-read from the static field each time a
     * view is built.
     */
    static class RightViewCreator extends H5Activity.RightViewCreator {
        String urlFlag;

        private RightViewCreator() {
        }

        private RightViewCreator(Parcel in) {
        }

        @Override
        public View getCustomView(Context context) {
            // Without a context there is no view, and the caller receives null.
            if (context == null) {
                return null;
            }
            // Because the field is static, this is the value from whichever instance last ran
            // onCreate with arguments or last built its right view.
            urlFlag = ParkSecondH5Fragment.urlFlag;
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(
                    R.color.right_menu_text_color));
            int padding = context.getResources().getDimensionPixelSize(
                    R.dimen.default_horizontal_margin);
            // Half the margin on three sides and the full margin on the right; for a 32px margin
            // that is 16 left, 16 top, 32 right and 16 bottom.
            textView.setPadding(padding / 2, padding / 2, padding, padding / 2);
            // Only the "nearby" flag gets text; any other flag leaves the view empty.
            if(urlFlag.equalsIgnoreCase("nearby")){
                textView.setText(R.string.park_nearby_right_title2);
            }
            textView.setTextSize(15);
            textView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // A tap launches the map page with the "nearby_map" flag, but only when the
                    // view sits in an activity and the flag is "nearby".
                    if (ActivityUtils.findActivity(v) != null) {
                        if(urlFlag.equalsIgnoreCase("nearby")){
                            ParkH5Activity.launch(v.getContext(), "http://h5.sit.parking.example/fe/fe/sea-parking/html/parking_map.html", "nearby_map");
                        }
                    }
                }
                
            });
            return textView;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Needed so a bundle holding this creator can rebuild it; each rebuilt instance starts
         * empty.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {

            @Override
            public RightViewCreator createFromParcel(Parcel source) {
                return new RightViewCreator(source);
            }

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }

        };
    }

    /**
     * 以Url为参数创建ParkSecondH5Fragment实例
     */
    public static ParkSecondH5Fragment newInstance(String url, boolean finishOnDetach) {
        // Delegates with an empty title and no right view, so the header will come from the page's
        // own title.
        return newInstance(url, "", null, finishOnDetach);
    }

    public static ParkSecondH5Fragment newInstance(String url, String title, H5Activity.RightViewCreator rightViewCreator, boolean finishOnDetach) {
        Bundle bundle = new Bundle();
        // Only a non-null creator and non-empty url and title are stored, and onCreate falls back
        // to "" for missing strings; the finish flag is always stored.
        if(rightViewCreator != null) {
            bundle.putParcelable("right_view_creator", rightViewCreator);
        }
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        bundle.putBoolean("is_need_finish_activity", finishOnDetach);
        ParkSecondH5Fragment webViewFragment = new ParkSecondH5Fragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initial value.
        Bundle bundle = getArguments();
        if (null != bundle) {
            url = bundle.getString("url", "");
            //还有一个页面的标题
            title = bundle.getString("title", "");
            finishOnDetach = bundle.getBoolean("is_need_finish_activity", false);;
            // newInstance never writes "url_flag", so for fragments it builds this sets the shared
            // static to "", affecting every instance.
            urlFlag = bundle.getString("url_flag", "");
            rightViewCreator = bundle.getParcelable("right_view_creator");
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching also finishes the host activity, so the activity lives only as long as this
        // fragment.
        if (finishOnDetach) {
            this.getActivity().finish();
        }
    }



    /**
     * Receives every web view scroll through bindScrollListener; it is empty here, and subclasses
     * may override it to react to scrolling.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // The views must be looked up first, because setupWebView and setupFlingListeners use
        // webView and flingLayout.
        webView = (BridgeWebView) view.findViewById(R.id.h5_webview);
        flingLayout = (CustomLinearLayout) view.findViewById(R.id.fling_layout);
        emptyView = (GalvalioEmptyView) view.findViewById(R.id.galvalio_empty_view);

        setupWebView(webView);

        setupFlingListeners();

        ServiceLocator.getService().getNavigator().setCallback(navigatorCallback);

        // A logged-out user gets all cookies cleared, while a logged-in user gets session cookies
        // synced; both happen before super.onViewCreated runs.
        if (!WandaAccountManager.getInstance().isLogin()) {
            H5Loader.clearAllCookies();
        } else {
            H5Loader.syncSessionCookies();
        }

        bindScrollListener();

        // The superclass runs last, after the web view and listeners are configured.
        super.onViewCreated(view, bundle);
    }

    private void bindScrollListener() {
        // A scroll listener is bound only when the web view is a CustomWebview; otherwise none is
        // bound.
        if (webView instanceof CustomWebview) {
            ((CustomWebview) webView).setOnScrollChangeListener(new CustomWebview.ScrollChangeListener() {
                @Override
                public void onScrolled(int l, int t, int oldl, int oldt) {
                    onScrollChanged(l, t, oldl, oldt);
                }
            });
        }
    }

    @Override
    protected void setupFlingListeners() {
        super.setupFlingListeners();

        flingLayout.setOnRightFlingListener(new CustomLinearLayout.RightFlingListener() {
            @Override
            public void onRightFling(float velocty) {
            }
        });

        // The layout asks this before intercepting touches; isFlingAllowed returns true, so
        // interception is always allowed.
        flingLayout.setOnInterceptListener(new CustomLinearLayout.InterceptListener() {
            @Override
            public boolean shouldIntercept() {
                return isFlingAllowed();
            }
        });
    }

    private boolean isFlingAllowed() {
        return true;
    }

    private void setupWebView(final BridgeWebView webView) {
        // The spinner shown here is hidden by whichever comes first, the title callback or the
        // page-finished callback.
        showLoading();
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {

            @Override
            public void onTitleReceived(WebView view, String webViewTitle) {
                hideLoading();
                // Loading is hidden even after detaching, but a detached fragment never changes
                // its title.
                if (isDetached())
                    return;

                // The page title drives the header only when no explicit title was passed.
                if (title == null || title.equals("")) {

                    String url = view.getUrl();

                    // Any URL containing m.amap.com gets a fixed map title instead of its own.
                    if(!TextUtils.isEmpty(url) && url.contains("m.amap.com"))
                        webViewTitle = "高德地图";

                    if (titleByUrl != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(webViewTitle)) {
                        titleByUrl.put(url, webViewTitle);
                    }
                    // A non-empty page title is shown directly. An empty one falls back to the
                    // cache, so a URL first titled "Parking" and later reporting no title still
                    // shows "Parking".
                    if (!TextUtils.isEmpty(webViewTitle)) {
                        setTitle((CharSequence) webViewTitle);
                    } else if (!TextUtils.isEmpty(url) && !CollectionUtils.isEmpty(titleByUrl)) {
                        String urlTitle = titleByUrl.get(url);
                        if (!TextUtils.isEmpty(urlTitle)) {
                            setTitle((CharSequence) urlTitle);
                        }
                    }
                }

            }
        }, new H5WebViewClient.H5WebViewClientCallback() {

            @Override
            public boolean shouldOverrideUrl(String schema, String url) {
                return handleUrl(url, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                hideLoading();

                if (isDetached()) {
                    return;
                }
                if (backStateListener != null) {
                    // Lets the host update its back control once the page has finished loading.
                    backStateListener.onBackStateChanged(webView.canGoBack());
                }
                // The cache only has entries when no explicit title was passed, so this restore
                // only applies in that case.
                if (!CollectionUtils.isEmpty(titleByUrl)) {
                    String urlTitle = titleByUrl.get(url);
                    if (!TextUtils.isEmpty(urlTitle)) {
                        setTitle((CharSequence) urlTitle);
                    }
                }

                // 有右侧按钮时只对网络地址设置按钮，不再执行分享脚本
                if (shareStatusScript.equals(url) || rightViewCreator!=null){
                    if(rightViewCreator!=null){
                        // Local or custom-scheme pages get no right view.
                        if(!URLUtil.isNetworkUrl(url)){
                            return ;
                        }
                        if(getContext()!=null) {
                            // Resets the static flag from this fragment's own arguments before
                            // building, because getCustomView reads the shared static field, which
                            // another instance may have changed.
                            if (getArguments() != null) urlFlag = getArguments().getString("url_flag", "");
                            View rightMenuview = rightViewCreator.getCustomView(getContext());
                            setRightView(rightMenuview);
                        }
                    }
                    return;
                }

                // For ordinary pages the script calls share() if the page defines one, ignoring
                // errors, and then navigates to the app URL that reports the share status.
                loadUrl(shareStatusScript);
            }

        });
    }
}
