/*
 * Hosts a parking H5 page in a BridgeWebView. The static factories put the url, the title, an
 * optional right view creator, and either a url flag or a finish flag into the arguments. onCreate
 * reads these into fields, and onViewCreated binds the views and registers the web view callbacks
 * and listeners before calling the base class. After each page finishes, the title may come from a
 * per-URL cache, and the top-right area gets either a share script run in the page or the
 * creator's custom view. The flags "gaode" and "nearby" change back handling: right flings no
 * longer go back, and the fling layout always intercepts.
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
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseH5Frament;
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

public class ParkH5Fragment extends ParkBaseH5Frament {
    /**
     * Set per instance in onCreate and handed to this fragment's RightViewCreator.
     */
    private String urlFlag = "";
    /**
     * Empty means the titles reported by the web view are shown and cached; a non-empty title
     * blocks that path.
     */
    private String title;
    private Boolean needFinishActivity;
    private BackStateListener backStateListener;

    /**
     * Loaded as a javascript: URL when there is no right view creator. It calls the page's share()
     * on the next tick, ignoring errors, then navigates to the app's check_share_status scheme
     * URL.
     */
    private String shareScript = "javascript:setTimeout("
            + "function(){try{share()}catch(e){};"
            + "window.location.href='wandaappfeifan://app/check_share_status'},0);";
    /**
     * Null selects the share script after each page load; non-null selects a custom top-right
     * view.
     */
    private H5Activity.RightViewCreator rightViewCreator = null;
    /**
     * 缓存webview页面url标题映射
     */
    private Map<String, String> titleCache = new HashMap<String, String>();
    private CustomLinearLayout flingLayout;

    public static ParkH5Fragment newInstance(String url) {
        return createWithRightView(url, "", null);
    }
	
	public static ParkH5Fragment newInstanceFinishing(String url, boolean needFinishing) {
        return createFinishing(url, "", null, needFinishing);
    }

    /**
     * Only "nearby", in any letter case, gets a RightViewCreator: "NEARBY" gets one and "gaode"
     * gets none. Every flag is still stored.
     */
    public static ParkH5Fragment newInstanceWithFlag(String url, String flag) {
        if (flag.equalsIgnoreCase("nearby")) {
            return createWithFlag(url, "", new RightViewCreator(), flag);
        } else {
            return createWithFlag(url, "", null, flag);
        }
    }

    /**
     * An empty url or title key is left out, so onCreate reads it as ""; url_flag is always
     * written.
     */
    public static ParkH5Fragment createWithFlag(String url, String title, RightViewCreator rightViewCreator, String urlFlag) {
        final Bundle args = new Bundle();
        if (null != rightViewCreator) {
            args.putParcelable("right_view_creator", rightViewCreator);
        }

        if (!TextUtils.isEmpty(url)) {
            args.putString("url", url);
        }

        if (!TextUtils.isEmpty(title)) {
            args.putString("title", title);
        }
        args.putString("url_flag", urlFlag);

        final ParkH5Fragment fragment = new ParkH5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as above but need close activity when return.
     *
     * @param url         Target page URL
     * @param title       Page title
     * @param needFinish if need finishing activity
     * @return New fragment
     */
    public static ParkH5Fragment createFinishing(String url, String title,
                                                 H5Activity.RightViewCreator rightViewCreator, boolean needFinish) {
        final Bundle args = new Bundle();
        if (null != rightViewCreator) {
            args.putParcelable("right_view_creator", rightViewCreator);
        }

        if (!TextUtils.isEmpty(url)) {
            args.putString("url", url);
        }

        if (!TextUtils.isEmpty(title)) {
            args.putString("title", title);
        }
        args.putBoolean("is_need_finish_activity", needFinish);

        final ParkH5Fragment fragment = new ParkH5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建的h5中，带右上角布局
     *
     * @param url                Url
     * @param title              Title
     * @param rightViewCreator   Create a custom view (Optional, don't set if need default share icon)
     * @return New fragment
     */
    public static ParkH5Fragment createWithRightView(String url, String title,
                                                     H5Activity.RightViewCreator rightViewCreator) {
        final Bundle args = new Bundle();
        if (null != rightViewCreator) {
            args.putParcelable("right_view_creator", rightViewCreator);
        }

        if (!TextUtils.isEmpty(url)) {
            args.putString("url", url);
        }

        if (!TextUtils.isEmpty(title)) {
            args.putString("title", title);
        }

        final ParkH5Fragment fragment = new ParkH5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url", "");
            title = args.getString("title", "");
            needFinishActivity = args.getBoolean("is_need_finish_activity", false);
            // A missing or null url_flag becomes "", so the equalsIgnoreCase calls do not fail.
            // Without arguments, the flag stays "".
            urlFlag = args.getString("url_flag", "");
            // RightViewCreator writes nothing when parceled, so a copy rebuilt from a parcel has
            // urlFlag "". Copying the fragment's flag here keeps the button text and the click
            // check in step with the fragment.
            rightViewCreator = args.getParcelable("right_view_creator");
            if (rightViewCreator instanceof RightViewCreator) {
                ((RightViewCreator) rightViewCreator).urlFlag = urlFlag;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // When the finish flag was set, detaching this fragment also finishes the host activity.
        if (needFinishActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        webView = (BridgeWebView) view.findViewById(R.id.h5_webview);
        flingLayout = (CustomLinearLayout) view.findViewById(R.id.fling_layout);
        emptyView = (GalvalioEmptyView) view.findViewById(R.id.galvalio_empty_view);

        // setupWebView and bindListeners use the fields found above, so the lookups come first;
        // the base onViewCreated runs only after every field is set.
        setupWebView(webView);
        bindListeners();
        ServiceLocator.getService().getNavigator().addListener(accountListener);
        // Tells H5Loader the current login state before any page loads.
        if (WandaAccountManager.getInstance().isLogin()) {
            H5Loader.onLogin();
        } else {
            H5Loader.onLogout();
        }
        bindScrollListener();
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindScrollListener() {
        // Only a CustomWebview reports scrolls; other web views never reach onScrollChanged.
        if (webView instanceof CustomWebview) {
            ((CustomWebview) webView).setOnScrollChangeListener(new CustomWebview.ScrollChangeListener() {
                @Override
                public void onScrolled(int x, int y, int oldX, int oldY) {
                    onScrollChanged(x, y, oldX, oldY);
                }
            });
        }
    }

    /**
     * 设置所有的Listener
     */
    @Override
    protected void bindListeners() {
        super.bindListeners();
        flingLayout.setOnRightFlingListener(new CustomLinearLayout.RightFlingListener() {
            @Override
            public void onRightFling(float velocityX) {
                // Ordinary pages go back one history step on a right fling; gaode and nearby pages
                // ignore the fling.
                if (!urlFlag.equalsIgnoreCase("gaode") && !urlFlag.equalsIgnoreCase("nearby")) {
                    webView.goBack();
                }
            }
        });
        flingLayout.setOnInterceptListener(new CustomLinearLayout.InterceptListener() {
            @Override
            public boolean shouldIntercept() {
                return canNavigateBack();
            }
        });
    }

    //用UrlFlag来区分不同H5类型，对不同类型页面在返回上做差异化区别
    private boolean canNavigateBack() {
        // Example: with flag "" and an empty history this returns false, so the fling layout does
        // not intercept; with "nearby" it returns true even with no history.
        if (urlFlag.equalsIgnoreCase("gaode") || urlFlag.equalsIgnoreCase("nearby")) {
            return true;
        } else {
            return webView.canGoBack();
        }
    }

    private void setupWebView(final BridgeWebView webView) {
        //先把界面置于loading 状态
        showLoading();

		H5Loader.init(webView, new H5WebChromeClient.ChromeCallback() {
			@Override
			public void onTitleReceived(WebView webView, String mTitle) {
				// Loading is hidden before the detached check, so it is cleared even after detach.
				hideLoading();
				if (isDetached()) {
					return;
				}
				//如果传入了不为空的title就不用处理webview返回的title,否则还是用webview返回的title
				if (title == null || title.equals("")) {
					String url = webView.getUrl();
					// Amap pages get a fixed title and lose the right view, whatever title the
					// page sent.
					if (url.contains("m.amap.com")) {
						mTitle = "高德地图";
						setRightView(null);
					}
					// Only non-empty URL and title pairs are cached, so a later empty title for
					// the same URL falls back to the cached one below.
					if (titleCache != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(mTitle)) {
						titleCache.put(url, mTitle);
					}
					if (!TextUtils.isEmpty(mTitle)) {
						setTitle(mTitle);
					} else if (!TextUtils.isEmpty(url) && !CollectionUtils.isEmpty(titleCache)) {
						String titleTmp = titleCache.get(url);
						if (!TextUtils.isEmpty(titleTmp)) {
							setTitle(titleTmp);
						}
					}
				}
			}
		}, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String url, String wrappedUrl) {
                return handleUrl(wrappedUrl, webView);
            }

            @Override
            public void onPageFinished2(final WebView view, final String url) {
                hideLoading();
                if (isDetached()) {
                    return;
                }

                // Reports whether the web view has history after each finished page.
                if (ParkH5Fragment.this.backStateListener != null) {
                    ParkH5Fragment.this.backStateListener.onBackStateChanged(webView.canGoBack());
                }

                // A cached title for the finished URL is shown again, which restores it on
                // returning to a page already seen.
                if (!CollectionUtils.isEmpty(titleCache)) {
                    String title = titleCache.get(url);
                    if (!TextUtils.isEmpty(title)) {
                        setTitle(title);
                    }
                }

                // Comparing the URL against shareScript keeps the script from running again for
                // its own URL. With a creator, a right view is set only for http or https URLs
                // while a context exists: Amap pages get an empty TextView and other pages get the
                // creator's view.
                if (!shareScript.equals(url) && null == rightViewCreator) {
                    loadUrl(shareScript);
                } else if (null != rightViewCreator && URLUtil.isNetworkUrl(url) && null != getContext()) {
                    if (url.contains("m.amap.com")) {
                        TextView amapTextView = new TextView(getContext());
                        amapTextView.setText("");
                        setRightView(amapTextView);
                    } else {
                        setRightView(rightViewCreator.getCustomView(getContext()));
                    }
                }
                if (url.contains("m.amap.com")) {
                }
            }
        });
    }

    /**
     * 滚动时，这个方法传坐标,
     * 仅当webview是CustomWebview时回调
     *
     * @see com.galvalio.o2o.h5.CustomWebview.ScrollChangeListener
     */
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
    }

    /**
     * Holds no parceled state; the flag is set by the owning fragment in onCreate.
     */
    static class RightViewCreator extends H5Activity.RightViewCreator {
        String urlFlag = "";

        @Override
        public View getCustomView(Context context) {
            // A null context yields no view.
            if (null == context) {
                return null;
            }
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.right_menu_text_color));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin);
            // Half padding on three sides and full padding on the right: with a margin of 32 px
            // this gives left 16, top 16, right 32 and bottom 16.
            textView.setPadding(padding / 2, padding / 2, padding, padding / 2);
            // Other flags leave the text empty, though the view still gets the click listener.
            if (urlFlag.equalsIgnoreCase("nearby")) {
                textView.setText(R.string.park_nearby_right_title2);
            }
            textView.setTextSize(15);
            textView.setOnClickListener(new ParkH5Fragment$RightViewCreator$1(this));
            return textView;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor, which reads nothing back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Parcelable.Creator<RightViewCreator> CREATOR =
                new Parcelable.Creator<RightViewCreator>() {
                    @Override
                    public RightViewCreator createFromParcel(Parcel in) {
                        return new RightViewCreator(in);
                    }

                    @Override
                    public RightViewCreator[] newArray(int size) {
                        return new RightViewCreator[size];
                    }
                };

        /**
         * Private, yet newInstanceWithFlag in the outer class still calls it.
         */
        private RightViewCreator() {

        }

        private RightViewCreator(Parcel in) {

        }
    }

    /**
     * Told after each finished page whether the web view can go back.
     */
    public interface BackStateListener {
        public void onBackStateChanged(boolean canBack);
    }
}
