/*
 * Handles a scanned FlashSale link. It reads scene, city, plaza, promotion, recruiting and
 * employee fields from the URL's query string, checks them, saves them as promotion info and
 * starts the flash-buy detail flow. isSupported does all of this and always returns true, so the
 * outcome shows only through side effects. A failed check shows an error toast and finishes the
 * activity. A logged-out user is sent to login, and LoginCallback.onSuccess runs the same save,
 * finish and start steps.
 */
package com.galvalio.o2o.business.flashbuy.service;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ToastUtils2;

public class ScanCodeHandler implements ScanCodeCapability {
    /**
     * Filled from the URL query by handleScanUri; each is null when its parameter is absent.
     */
    private String cityId;
    private String addressId;
    private String plazaId;
    private String promotionType;
    private String recruitingActivityId;
    private String recruitingActivityType;
    private String employeeId;
    private String employeeSource;
    private String taskId;
    private String url;

    private Activity activity;
    /**
     * Keeps the login callback referenced until onSuccess clears it.
     */
    private AccountChangeListener loginListener;


    public ScanCodeHandler(Activity activity,String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean isSupported() {
        // Parses and acts on the URL at once; the return value does not show whether the URL
        // passed the checks.
        handleScanUri(url);
        return true;
    }

    private void handleScanUri(String url) {
        Uri parseUri = Uri.parse(url);
        cityId = parseUri.getQueryParameter("cityId");
        addressId = parseUri.getQueryParameter("sceneId");//插曲用addressId代表sceneId
        plazaId = parseUri.getQueryParameter("plazaId");
        promotionType = parseUri.getQueryParameter("promotionType");
        recruitingActivityId = parseUri.getQueryParameter("recruitingActivityId");
        recruitingActivityType = parseUri.getQueryParameter("recruitingActivityType");
        employeeId = parseUri.getQueryParameter("employeeId");
        employeeSource = parseUri.getQueryParameter("employeeSource");
        taskId = parseUri.getQueryParameter("taskId");
        
        // These five are required. cityId, sceneId, plazaId and taskId may be missing or empty.
        if (TextUtils.isEmpty(promotionType) || TextUtils.isEmpty(recruitingActivityId) || TextUtils.isEmpty(recruitingActivityType) || TextUtils.isEmpty(employeeId) || TextUtils.isEmpty(employeeSource)) {
            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();
            return;
        }

        // Must be all digits and at least 8 long: "12345678" passes, while "1234567" or "1234567a"
        // fails.
        if(recruitingActivityId.matches("[0-9]+") && recruitingActivityId.length()>=8){

        }else{
            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();
            return;
        }
        // Same rule as recruitingActivityId: digits only, at least 8 of them.
        if(employeeId.matches("[0-9]+") && employeeId.length()>=8){

        }else{
            ToastUtils2.show(R.string.scancode_result_error);
            activity.finish();
            return;
        }
        if (WandaAccountManager.getInstance().isLogin()) {
            // record the promotion source under ffan_fetch_new
            AppPrefs.savePromotionInfo("ffan_fetch_new", cityId, addressId, plazaId, promotionType, recruitingActivityId, recruitingActivityType, employeeId, employeeSource, taskId);
            // The activity is finished before the detail launch but is still passed as the Context
            // for it.
            activity.finish();
            startDetail();
        } else {
            loginListener = new LoginCallback();
            ServiceLocator.getService().getNavigator().login(loginListener);
        }
    }

    // This runs once the user is logged in. The employee id and source go
    // in as the promoter, with a null promotion type.
    private void startDetail() {
        // The user is logged in here, so startWithDetail goes straight to the main screen. The
        // employee fields and taskId reach the main screen only through the promotion info saved
        // beforehand.
        FlashBuyService.getInstance().getApi().startWithDetail(activity, addressId, cityId, plazaId, employeeId, employeeSource, null, taskId);
    }

    /**
     * Reads the outer fields as they stand when login succeeds, which are the values parsed from
     * the scanned URL.
     */
    private class LoginCallback implements AccountChangeListener {
        @Override
        public void onSuccess(WandaAccountModel account) {
            // record the promotion source once the user has logged in
            AppPrefs.savePromotionInfo("ffan_fetch_new", cityId, addressId, plazaId, promotionType, recruitingActivityId, recruitingActivityType, employeeId, employeeSource, taskId);
            // Cleared so the handler stops holding this callback once it has done its work.
            loginListener = null;
            activity.finish();
            startDetail();
        }

        /**
         * Failure does nothing: there is no toast, and the scanning activity stays open.
         */
        @Override
        public void onFailure(String reason) {
        }

        @Override
        public void onStart() {

        }
    }


}
