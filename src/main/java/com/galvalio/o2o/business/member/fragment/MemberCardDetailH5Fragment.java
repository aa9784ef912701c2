/*
 * Shows a member card detail page in a BridgeWebView, with three tabs that each open a separate H5
 * page. onInflated wires the tabs, sets up the web view, reads url, bizId, cardType, title and
 * hasTicket from the arguments, sets the activity title, and then syncs or clears cookies
 * depending on login state. bizId and cardType are package-visible, and the accessApplyUrl and
 * accessRightsUrl helpers expose the private builders, so the three listener classes can build
 * their URLs. When a page finishes, the loading view is dismissed, and when hasTicket is "1" the
 * apply-success dialog is shown.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.R;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * 会员卡详情H5页
 */
public class MemberCardDetailH5Fragment extends BaseH5Fragment {

    private TextView memberCardView;
    private TextView memberRightsView;
    private TextView groupIntroView;
    /**
     * Read by the tab listeners when clicked. Both default to "" when the key is absent, and stay
     * null if there are no arguments at all.
     */
    String bizId;
    String cardType;
    private String title;
    private String hasTicket;

    /**
     * Lets the listener classes reach the private buildApplyUrl; accessRightsUrl below does the
     * same for buildRightsUrl.
     */
    static String accessApplyUrl(MemberCardDetailH5Fragment fragment, String bizId, String cardType) {
        return fragment.buildApplyUrl(bizId, cardType);
    }

    static String accessRightsUrl(MemberCardDetailH5Fragment fragment, String bizId, String cardType) {
        return fragment.buildRightsUrl(bizId, cardType);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        showLoadingView();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        bindViews();

        webView = (BridgeWebView) contentView.findViewById(R.id.h5_webview);
        setupWebView(webView);

        releaseListeners();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The empty-string defaults apply only when a key is missing, so the URL builders and
            // the hasTicket check see "" rather than null in that case.
            url = arguments.getString("url", "");
            bizId = arguments.getString("bizId", "");
            cardType = arguments.getString("cardType", "");
            title = arguments.getString("title", "");
            hasTicket = arguments.getString("hasTicket","");
            if (getActivity() != null) {
                getActivity().setTitle(title);
            }
        }

        // Cookies are synced for a logged-in user and cleared otherwise, so the page does not keep
        // an earlier session.
        if (WandaAccountManager.getInstance().isLogin()) {
            H5Loader.syncSessionCookies();
        } else {
            H5Loader.clearAllCookies();
        }
    }

    private void bindViews() {
        this.memberCardView = (TextView) mContentView.findViewById(R.id.tv_member_card);
        this.memberRightsView = (TextView) mContentView.findViewById(R.id.tv_member_rights);
        this.groupIntroView = (TextView) mContentView.findViewById(R.id.tv_group_introduction);

        memberCardView.setOnClickListener(new MemberCardDetailH5Fragment$1(this));

        memberRightsView.setOnClickListener(new MemberCardDetailH5Fragment$2(this));

        groupIntroView.setOnClickListener(new MemberCardDetailH5Fragment$3(this));
    }

    private void setupWebView(BridgeWebView webView) {
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {

            @Override
            public void onTitleReceived(WebView view, String title) {
            }
        }, new H5WebViewClient.H5WebViewClientCallback() {

            @Override
            public boolean shouldOverrideUrl(String originalUrl, String targetUrl) {
                // Passes only targetUrl and the web view to the fragment's shouldOverrideUrl;
                // originalUrl is ignored.
                return MemberCardDetailH5Fragment.this.shouldOverrideUrl(targetUrl, webView);
            }

            @Override
            public void onPageFinished2(final WebView view, String url) {
                dismissLoadingView();
                // Only the exact string "1" triggers the dialog; empty, null or any other value
                // skips it.
                if (!TextUtils.isEmpty(hasTicket) && hasTicket.equals("1")) {
                    showApplySuccessDialog();
                }
            }

        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_detail_h5_fragment;
    }

    /**
     * isRegistered is always 1 and mobile is the current account phone. For example, bizId b1 and
     * cardType 2 give host/app/v4/mcard/apply?bizId=b1&cardType=2&isRegistered=1&mobile=<phone>.
     */
    private String buildApplyUrl(String bizId, String cardType) {
        String smobile = WandaAccountManager.getInstance().getUserPhone();
        return String.format("%s/app/v4/mcard/apply?bizId=%s&cardType=%s&isRegistered=%s&mobile=%s", ApiVersionProvider.getH5Host(), bizId, cardType, 1, smobile);
    }

    private String buildRightsUrl(String bizId, String cardType) {
        return String.format("%s/app/mcard/rights?bizId=%s&cardType=%s", ApiVersionProvider.getH5Host(), bizId, cardType);
    }

    final String buildEntIntroUrl(String bizId, String cardType) {
        return String.format("%s/app/mcard/entintro?bizId=%s&cardType=%s", ApiVersionProvider.getH5Host(), bizId, cardType);
    }
    
    /**
     * 申领成功弹框
     */
    private void showApplySuccessDialog() {
        // The right button opens the coupon page through CouponService before the dialog closes.
        // Any button dismisses the dialog if it is showing, using dismissAllowingStateLoss so the
        // dismissal does not depend on saved-state timing.
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(ResourceUtils.getString(R.string.apply_member_card_success))
                .setDescription(ResourceUtils.getString(R.string.apply_memeber_card_success_promopt))
                .setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.label_user_tickets))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        switch (view.getId()) {
                        case R.id.tv_right_common_dialog:
                            CouponService.getInstance().getApi().open(view.getContext()); 
                            break;
                        default:
                            break;
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

}
