/*
 * H5 fragment that loads the H5 base URL plus a fixed path in a bridge web view, keeps the
 * activity title in step with the page, and can hold back the back button with a confirm dialog.
 * setupWebView installs callbacks: titles received are cached per URL in urlTitles and reapplied
 * when a page finishes, and every page start clears backDialogData. While backDialogData, set
 * through setBackDialogData, has isShow true, onBackPressed opens showExitDialog instead of going
 * back.
 */
package com.galvalio.pay.sub.feifanbao.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.common.dialog.FfpayCommonTwoBtnDialog;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.pay.R;
import com.galvalio.pay.common.jsbridge.api.GalvalioBaoBackDialogShow;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.jsbridge.view.BridgeWebView;

public class GalvalioBaoH5Fragment extends FFBaseH5Fragment {

    private String pageTitle;
    /**
     * Maps a page URL to the last non-empty title seen for it; a later title for the same URL
     * overwrites the earlier one.
     */
    private ArrayMap<String, String> urlTitles = new ArrayMap<String, String>();
    private GalvalioBaoBackDialogShow.RequestData backDialogData;//返回对话框传递的参数

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        setupWebView(webView);
        releaseListeners();
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // Both the action bar and its custom view can be absent; without them the back container
        // keeps whatever listener it had.
        if (getSupportActionBar() != null && null != getSupportActionBar().getCustomView()) {
            View backView = getSupportActionBar().getCustomView().findViewById(R.id.common_title_view_layout_left_container);
            if (null != backView) {
                //重写返回添加拦截对话框弹出
                backView.setOnClickListener(new BackClickListener(this));
            }
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        loadUrlIfNotEmpty(ApiVersionProvider.getH5BaseUrl() + "/app/onecard/loading");
    }

    public void setBackDialogData(GalvalioBaoBackDialogShow.RequestData backDialogData) {
        this.backDialogData = backDialogData;
    }

    /**
     * Called from accountListener.onSuccess; the model is not read, only
     * H5Loader.syncSessionCookies runs. accountListener's onStart and onFailure do nothing.
     */
    protected void onAccountUpdated(WandaAccountModel model) {
        H5Loader.syncSessionCookies();
    }

    protected AccountChangeListener accountListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel model) {
            onAccountUpdated(model);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(String msg) {

        }

    };


    protected void setupWebView(BridgeWebView webView) {
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {

            @Override
            public void onTitleReceived(WebView view, String title) {
                // Titles can arrive after the fragment is detached, when getActivity would return
                // null, so they are dropped then.
                if (!isAdded()) {
                    return;
                }

                // Page titles are followed only while pageTitle is null or empty.
                if (pageTitle == null || pageTitle.equals("")) {
                    String url = view.getUrl();
                    if (urlTitles != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                        urlTitles.put(url, title);
                    }
                    // Example: a page at URL A reports title T, so urlTitles maps A to T and the
                    // activity shows T; if A later reports an empty title, T is taken from the
                    // cache instead.
                    if (!TextUtils.isEmpty(title)) {
                        getActivity().setTitle(title);
                    } else if (!TextUtils.isEmpty(url)) {
                        if (!CollectionUtils.isEmpty(urlTitles)) {
                            String historyTitle = urlTitles.get(url);
                            if (!TextUtils.isEmpty(historyTitle)) {
                                setTitle(historyTitle);
                            }
                        }
                    }
                }
            }
        }, new H5WebViewClient.H5WebViewClientCallback() {

            @Override
            public boolean shouldOverrideUrl(String original, String url) {
                // The original URL argument is dropped; only url and the fragment's web view go to
                // the fragment's own shouldOverrideUrl.
                return GalvalioBaoH5Fragment.this.shouldOverrideUrl(url, webView);
            }

            @Override
            public void onPageStarted2(WebView view, String url) {
                super.onPageStarted2(view, url);
                //重置拦截弹框
                GalvalioBaoH5Fragment.this.backDialogData = null;
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                // On finish, the cached title for this exact URL, if any, is set again, so a URL
                // seen before shows its old title even when no new title arrives.
                if (!CollectionUtils.isEmpty(urlTitles)) {
                    String historyTitle = urlTitles.get(url);
                    if (!TextUtils.isEmpty(historyTitle)) {
                        setTitle(historyTitle);
                    }
                }
            }

        });
    }

    /**
     * 重写返回拦截弹框
     */
    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller the press was consumed; BackClickListener then does not
        // finish the activity.
        if (null != backDialogData && backDialogData.isShow()) {
            //弹框
            showExitDialog();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void attachView(View v, boolean isAnim) {
        // isAnim (the auto-detach flag) is ignored. The view is set only while the fragment is attached to an activity.
        if (v != null && getActivity() != null) {
            setRightTitleView(v);
        }
    }

    /**
     * 拦截弹框
     */
    private void showExitDialog() {
        final FfpayCommonTwoBtnDialog dialog = new FfpayCommonTwoBtnDialog();
        // Kept in a local because onPageStarted2 can set backDialogData to null before a button is
        // clicked; the click handler uses this copy.
        final GalvalioBaoBackDialogShow.RequestData shownDialogData = backDialogData;
        dialog.setDTitle(backDialogData.getTitle())
                .setDDes(backDialogData.getContent())
                .setDLeft(getString(R.string.sure_exit_bind))
                .setDRight(getString(R.string.ffbao_continue_assess))
                .setDOnClick(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        int id = v.getId();
                        if (R.id.tv_left_common_dialog == id) {
                            //设置不在显示，防止onback重复执行
                            shownDialogData.setShow(false);
                            //返回
                            dialog.dismissAllowingStateLoss();
                            // super is called directly, skipping this class's override and so its
                            // dialog check. If the base class does not consume the press, the
                            // activity is finished, as in BackClickListener.handleClick.
                            if (!GalvalioBaoH5Fragment.super.onBackPressed()) {
                                getActivity().finish();
                            }
                        } else if (R.id.tv_right_common_dialog == id) {
                            //取消
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }
}
