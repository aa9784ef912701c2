/*
 * Static entry points for the virtual card flow: it sends the base-data, card-status and apply
 * requests with the caller's callbacks, decides at entry which page to open from permission, NFC
 * support and login, and maps ACTION_ constants to a fragment class and title that
 * ZhongyinTongEnterActivity hosts. EnterLoader uses fetchBaseData, fetchCardStatus and openPage.
 */
package com.galvalio.pay.sub.zhongyintong.a;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongEnterActivity;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyFragment;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongCardStateFragment;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongDescFragment;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongEnterFragment;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongVirtualCardDetailFragment;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardApplyModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardStatusModel;
import com.galvalio.pay.sub.zhongyintong.request.CardApplyRequest;
import com.galvalio.pay.sub.zhongyintong.request.CardDataRequest;
import com.galvalio.pay.sub.zhongyintong.request.CardStatusRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * @description 路由管理
 */
public final class ZhongyinTongNavigator {

    /**
     * 用户是否登录
     */
    public static boolean isLoggedIn() {
        // The same check that enter and EnterLoader make directly on WandaAccountManager.
        return WandaAccountManager.getInstance().isLogin();
    }

    /**
     * 当前页面基本信息主要是查询该用户是不是已经申请过或申请状态
     */
    public static void fetchBaseData(DataCallback<ZhongyinTongBaseDataModel> callback) {
        // Each call builds and sends a new request; the callback receives the reply and has to
        // handle a null model itself, as EnterLoader does.
        CardDataRequest request = new CardDataRequest();
        request.setDataCallback(callback);
        request.build().send();
    }

    /**
     * 入口
     */
    public static void enter(Context context) {
        // A device that fails canApply gets the apply page with support_apply false before login
        // is even checked.
        if (!canApply(context)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("support_apply", false);
            openPage(context, ACTION_APPLY_CARD, bundle);
            return;
        }
        // Not logged in: apply page with direct_apply_vcard false. Logged in: an intent for the
        // enter fragment inside ZhongyinTongEnterActivity is handed to launchAfterLogin.
        if (!WandaAccountManager.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("direct_apply_vcard", false);
            openPage(context, ACTION_APPLY_CARD, bundle);

        } else {
            Intent intent = new Intent(context, ZhongyinTongEnterActivity.class);
            intent.putExtra("fragment_name", ZhongyinTongEnterFragment.class.getName());
            AccountConsolidationManager.getInstance().launchAfterLogin(context, intent);
        }
    }

    /**
     * 判断用户是否有权限申请
     */
    public static boolean canApply(Context context) {
        // All three must hold: READ_PHONE_STATE granted, NFC present and HCE supported; evaluation
        // stops at the first false.
        return PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)
                && NfcUtils.isSupported(context)
                && NfcUtils.supportsHce(context);
    }

    /**
     * 申请中银通卡
     */
    public static void applyCard(String password, String passwordConfirmed,
                                 DataCallback<ZhongyinTongCardApplyModel> callback) {
        CardApplyRequest request = new CardApplyRequest();
        // Both values are sent as given, with no comparison in this method.
        request.setNewPass(password).setNewPassRe(passwordConfirmed);

        request.setDataCallback(callback)
                .build().send();
    }

    /**
     * 查询中银通卡开通状态
     */
    public static void fetchCardStatus(DataCallback<ZhongyinTongCardStatusModel> callback) {
        // Same pattern as fetchBaseData: one new request per call, with the reply handed to the
        // callback.
        CardStatusRequest request = new CardStatusRequest();
        request.setDataCallback(callback).build().send();
    }

    /**
     * args may be null, as EnterLoader passes for the apply page; the title is read through
     * context, so context has to resolve app resources.
     */
    public static void openPage(Context context, int action, Bundle args) {
        String fragmentName = null;
        String title = null;

        switch (action) {
            case ACTION_APPLY_CARD:
                fragmentName = ZhongyinTongApplyFragment.class.getName();
                title = context.getString(R.string.zyt_virtual_card_name);
                break;
            case ACTION_DESCRIPTION:
                fragmentName = ZhongyinTongDescFragment.class.getName();
                title = context.getString(R.string.zyt_about_virtual_card);
                break;
            case ACTION_VIRTUAL_CARD_DETAIL:
                fragmentName = ZhongyinTongVirtualCardDetailFragment.class.getName();
                title = context.getString(R.string.zyt_card_detail);
                break;
            case ACTION_CARD_STATUS:
                fragmentName = ZhongyinTongCardStateFragment.class.getName();
                title = context.getString(R.string.zyt_cloud_pay_title);
                break;
        }
        // An action outside 1 to 4 leaves fragmentName null, so nothing is launched.
        if (fragmentName != null) {
            ZhongyinTongEnterActivity.launch(context, fragmentName, title, args);
        }
    }

    /**
     * These four values are the only actions openPage recognises; EnterLoader passes APPLY_CARD,
     * CARD_STATUS and VIRTUAL_CARD_DETAIL.
     */
    public static final int ACTION_APPLY_CARD = 1;
    public static final int ACTION_DESCRIPTION = 2;
    public static final int ACTION_VIRTUAL_CARD_DETAIL = 3;
    public static final int ACTION_CARD_STATUS = 4;
}
