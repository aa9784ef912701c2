/*
 * Exchanges coins for a coupon when a page requests /app/coupon_coin. A signed-in user's request
 * goes straight to exchangeCoin. Otherwise login starts, and a listener reruns the exchange with
 * the same uri and WebView once login succeeds. exchangeCoin builds a CoinExchangeRequest from the
 * query and shows a loading state; on response it hides the loading state and picks a dialog or a
 * toast from the status. The two dialog helpers each offer a follow-up screen on one button and
 * close on any click.
 */
package com.galvalio.o2o.h5.handler.coin;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.coin.request.CoinExchangeRequest;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

//兑换优惠券
//contentId     兑换参数对应的id
//itemId        对应的优惠券模版id
//itemType      兑换的类型
//desc          优惠券简洁描述
public class CouponCoinHandler extends UrlAction {
    @Override
    protected boolean handle(final WebView webView, final String url, final Uri uri) {
        //判断是否登录
        if (WandaAccountManager.getInstance().isLogin()) {
            //请求兑换优惠券接口
            exchangeCoin(uri, webView);
        } else {
            ServiceLocator.getService().getNavigator().startLogin(webView.getContext());
            // Registered right after login is started. onStart and onFailure do nothing, so only a
            // successful login triggers the exchange.
            ServiceLocator.getService().getNavigator().addLoginListener(new AccountChangeListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(String message) {
                }

                @Override
                public void onSuccess(WandaAccountModel accountModel) {
                    exchangeCoin(uri, webView);
                }
            });
        }
        // Returns false in both branches, unlike the other handlers here, which return true.
        return false;
    }

    private void exchangeCoin(final Uri uri, final WebView webView) {
        // The cast requires the host activity to be a BaseAsyncActivity; any other activity type
        // throws ClassCastException.
        final BaseAsyncActivity activity = (BaseAsyncActivity) ActivityUtils.findActivity(webView);
        final String contentId = uri.getQueryParameter("contentId");
        final String itemId = uri.getQueryParameter("itemId");
        final String itemType = uri.getQueryParameter("itemType");
        String desc = uri.getQueryParameter("desc");
        // A non-empty desc is wrapped in the coin_exchange format string; an empty or missing desc
        // is sent as null.
        if (!TextUtils.isEmpty(desc)) {
            desc = String.format(ResourceUtils.getString(R.string.coin_exchange), desc);
        } else {
            desc = null;
        }
        showLoading(activity);
        CoinExchangeRequest request = new CoinExchangeRequest();
        // itemType must be decimal integer text, since Integer.parseInt throws on null or
        // non-numeric input. The setters can be chained because each returns the request.
        request.setContentId(contentId).setItemId(itemId).setItemType(Integer.parseInt(itemType)).setDesc(desc).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                // The callback object is cast to BaseErrorModel, so the response must be of that
                // type.
                handleResult((BaseErrorModel) object);
            }

            public void handleResult(BaseErrorModel result) {
                // Loading is hidden first on every response. A null result then shows nothing
                // else.
                hideLoading(activity);
                if (result != null) {
                    // Status 14001 opens the fail dialog with the server message. Any other status
                    // that ResponseUtils does not treat as success is shown as a toast, and a
                    // success status opens the success dialog.
                    if (14001 == result.getStatus()) {
                        //金币不足
                        showExchangeFailDialog(activity, result.getMessage());
                    } else {
                        if (!ResponseUtils.isSuccess(result.getStatus())) {
                            ToastUtils2.show(result.getMessage());
                        } else {
                            showExchangeSuccessDialog(activity);
                        }
                    }
                }
            }
        });
        request.build().start();
    }

    /**
     * 显示兑换成功提示框
     *
     * @param activity 当前activity
     */
    private void showExchangeSuccessDialog(BaseAsyncActivity activity) {
        // Skipped when activity is null, so no fragment manager is needed in that case.
        if (activity != null) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setDescription(activity.getString(R.string.coin_exchange_success));
            dialog.setLeftText(activity.getString(R.string.check_ticket));
            dialog.setRightText(activity.getString(R.string.btn_ok));
            dialog.setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View v) {
                    // Only the left check-ticket button does extra work: it dismisses the dialog
                    // and opens My Tickets. Every click then dismisses with state loss allowed if
                    // the dialog is still showing, so the right OK button just closes it.
                    switch (v.getId()) {
                        case R.id.tv_left_common_dialog:
                            dialog.dismiss();
                            CouponService.getInstance().getApi().openMyTickets(v.getContext());
                            break;
                    }
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            dialog.showD(activity.getSupportFragmentManager());
        }
    }

    /**
     * 显示兑换失败提示框
     *
     * @param activity 当前activity
     */
    private void showExchangeFailDialog(BaseAsyncActivity activity, String msg) {
        if (activity != null) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            // An empty or missing server message falls back to the coin_less string.
            if (!TextUtils.isEmpty(msg)) {
                dialog.setDescription(msg);
            } else {
                dialog.setDescription(ResourceUtils.getString(R.string.coin_less));
            }
            dialog.setLeftText(ResourceUtils.getString(R.string.cancel)).setRightText(ResourceUtils.getString(R.string.earn_coin)).setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View v) {
                    // The right earn-coin button opens the earn-coin screen. Every click,
                    // including the left cancel button, then closes the dialog if it is still
                    // showing.
                    switch (v.getId()) {
                        case R.id.tv_right_common_dialog:
                            CoinService.getInstance().getApi().openEarnCoin(v.getContext());
                            break;
                    }
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            dialog.showD(activity.getSupportFragmentManager());
        }
    }

    @Override
    public String getPath() {
        return "/app/coupon_coin";
    }
}
