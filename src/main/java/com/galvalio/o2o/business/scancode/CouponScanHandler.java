/*
 * Recognises two scan-code URL prefixes, reads promotion query parameters from the URL, checks
 * them, and records the promotion for the current account. Calling isSupported on a matching URL
 * runs the whole flow as a side effect: parseUrl fills the fields, isLink250 validates them, and
 * then either saves and finishes the activity or starts a login. After either branch,
 * routeToService opens the coupon list or the mall content list. The fields are shared state,
 * filled by parseUrl and read later by routeToService and by the login callback.
 */
package com.galvalio.o2o.business.scancode;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.scancode.R;

public class CouponScanHandler implements ScanCodeCapability {
    
    /**
     * Compared by prefix twice: once in isSupported to accept the URL, and again in routeToService
     * to choose the target screen.
     */
    private String url;
    private Activity activity;
    private String cityId;
    private String sceneId;
    private String plazaId;
    private String promotionType;
    private String recruitingActivityId;
    private String recruitingActivityType;
    private String employeeId;
    private String employeeSource;
    private String taskId;

    /**
     * Kept in a field from the start of login until LoginCallback.onSuccess sets it back to null.
     */
    private AccountChangeListener loginListener;

    public CouponScanHandler(Activity activity, String url) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public boolean isSupported() {
        // A matching prefix returns true even when validation failed. For example, a Scan/Coupons
        // URL with no employeeId still returns true, after the error toast is shown and the
        // activity is finished.
        boolean supported = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("wandaappfeifan://Scan/Coupons") || url.startsWith("wandafeifanapp://Scan/ShoppingMallContentList")) {
                parseUrl(url);
                supported = true;
            }
        }
        return supported;
    }

    /***
     * parse coupon url
     * @param url
     */
    private void parseUrl(String url) {
        // getQueryParameter returns null for a parameter that is absent, so any of these fields
        // can be null.
        Uri uri = Uri.parse(url);
        cityId = uri.getQueryParameter("cityId");
        sceneId = uri.getQueryParameter("sceneId");
        plazaId = uri.getQueryParameter("plazaId");
        promotionType = uri.getQueryParameter("promotionType");
        recruitingActivityId = uri.getQueryParameter("recruitingActivityId");
        recruitingActivityType = uri.getQueryParameter("recruitingActivityType");
        employeeId = uri.getQueryParameter("employeeId");
        employeeSource = uri.getQueryParameter("employeeSource");
        taskId = uri.getQueryParameter("taskId");
        isLink250(promotionType,recruitingActivityType,recruitingActivityId,employeeId,employeeSource);

    }

    private void isLink250(String promotionType, String recruitingActivityType, String recruitingActivityId,
                          String employeeId, String employeeSource) {
        // Five parameters are required. cityId, sceneId, plazaId and taskId may be missing and are
        // passed on as they are.
        if (TextUtils.isEmpty(promotionType)||TextUtils.isEmpty(recruitingActivityId)||
                TextUtils.isEmpty(recruitingActivityType)||TextUtils.isEmpty(employeeId)||
                TextUtils.isEmpty(employeeSource)){
            ToastUtils2.showToast(R.string.scancode_result_error);
            activity.finish();
        }else if (!recruitingActivityId.matches("[0-9]+")||recruitingActivityId.length()<8){
            ToastUtils2.showToast(R.string.scancode_result_error);
            activity.finish();
        }else if (!employeeId.matches("[0-9]+")||employeeId.length()<8){
            ToastUtils2.showToast(R.string.scancode_result_error);
            activity.finish();
        }else {
            // When the user is logged in, the promotion is saved at once. Otherwise LoginCallback
            // saves the same values after a successful login.
            if (WandaAccountManager.getInstance().isLogin()) {
                AppPrefs.savePromotionInfo("ffanCoupons", cityId, sceneId, plazaId,
                        promotionType,recruitingActivityId,recruitingActivityType,employeeId,employeeSource,taskId);
                activity.finish();
            } else {
                loginListener = new LoginCallback();
                ServiceLocator.getService().getNavigator().login(loginListener);
            }
            // Runs in both branches, right after the save or right after login is started.
            routeToService();
        }
    }
    
    private void routeToService() {
        // Both targets get "SCAN_CODE" as the source. Only the coupon list receives cityId; the
        // mall list gets null in that position.
        if (url.startsWith("wandaappfeifan://Scan/Coupons")) {
            CampaignService.getInstance().getApi().openCouponList(activity, plazaId, cityId, "SCAN_CODE",
                    employeeId,employeeSource,taskId);
        } else if (url.startsWith("wandafeifanapp://Scan/ShoppingMallContentList")) {
            PlazaServiceHolder.getModule().getService().openMallContentList(activity, plazaId, null, "SCAN_CODE",employeeId,
                    employeeSource,taskId);
        }
    }
    
    /**
     * Only onSuccess acts. A failed login leaves nothing saved and the activity open.
     */
    private class LoginCallback implements AccountChangeListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(WandaAccountModel user) {
            // Reads the handler's fields as they are when login completes, so it saves the same
            // values as the logged-in path.
            AppPrefs.savePromotionInfo("ffanCoupons", cityId, sceneId, plazaId, promotionType,
                    recruitingActivityId,recruitingActivityType,employeeId,employeeSource,taskId);
            loginListener = null;
            activity.finish();
        }

        @Override
        public void onFailure(String error) {

        }
    }

}
