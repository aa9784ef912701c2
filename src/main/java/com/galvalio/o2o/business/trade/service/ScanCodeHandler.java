/*
 * Validates a scanned promotion URL and, if it passes, opens the trade page for the store it
 * names. isSupported runs the check synchronously and returns true. Every branch ends by finishing
 * the activity, either after an error toast or after opening the page. All query parameters are
 * copied into fields, but only the store values and the checked ones are read afterwards.
 */
package com.galvalio.o2o.business.trade.service;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.base.utils.ToastUtils2;

/**
 * 扫一扫结果处理类
 * 
 */
public class ScanCodeHandler  implements ScanCodeCapability{

    private Activity activity;

    private String url;

    /**
     * 分站id
     */
    private String cityId;

    /**
     * 卖单场景id
     */
    private String sceneId;

    /**
     * 广场ID
     */
    private String plazaId;

    /**
     * 推广类型
     */
    private String promotionType;

    /**
     * 策划的活动ID
     */
    private String recruitingActivityId;

    /**
     * 活动类型
     */
    private String recruitingActivityType;

    /**
     * 员工ID
     */
    private String employeeId;

    /**
     * 推广来源编码
     */
    private String employeeSource;

    private String taskId;

    private String storeId;

    private String storeName;

    public ScanCodeHandler(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean isSupported() {

        handleScanResult(url);
        return true;
    }

    private void handleScanResult(String url) {
        Uri uri = Uri.parse(url);
        // getQueryParameter returns null for an absent key, which the checks below treat as empty.
        cityId = uri.getQueryParameter("cityId");
        sceneId = uri.getQueryParameter("sceneId");
        plazaId = uri.getQueryParameter("plazaId");
        promotionType = uri.getQueryParameter("promotionType");
        recruitingActivityId = uri.getQueryParameter("recruitingActivityId");
        recruitingActivityType = uri.getQueryParameter("recruitingActivityType");
        employeeId = uri.getQueryParameter("employeeId");
        employeeSource = uri.getQueryParameter("employeeSource");
        taskId = uri.getQueryParameter("taskId");
        storeId = uri.getQueryParameter("storeId");
        storeName = uri.getQueryParameter("storeName");

        // This check runs first, so both ids are non-null before matches is called on them.
        if (TextUtils.isEmpty(promotionType)||TextUtils.isEmpty(recruitingActivityId)||TextUtils.isEmpty(recruitingActivityType) || TextUtils.isEmpty(employeeId)|| TextUtils.isEmpty(employeeSource)){

            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();

        }else if(!recruitingActivityId.matches("[0-9]+") || recruitingActivityId.length() < 8 ){

            // Reached when the activity id is not all digits or has fewer than eight characters.
            // For example, "12345678" passes, while "1234567" and "1234567a" fail.
            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();
        }else if(!employeeId.matches("[0-9]+") || employeeId.length() < 8 ){

            // The same digits-only, eight-or-more rule applies to employeeId.
            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();
        }else {

            // Passes the full URL on, along with the store id and name taken from it.
            TradeService.getInstance().getTrade().openTradeUrl(activity, storeId, storeName, null, url);
            activity.finish();
        }
    }


}
