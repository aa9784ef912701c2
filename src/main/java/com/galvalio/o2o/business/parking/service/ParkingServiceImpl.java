package com.galvalio.o2o.business.parking.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.parking.activity.ParkActivity;
import com.galvalio.o2o.business.parking.activity.SelectCouponListActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.parking.CarService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.log.WdLog;

/**
 * The parking module's pages. The parking home (ParkActivity) is also the car page, the parking
 * entrance and the find-car page.
 */
public class ParkingServiceImpl implements CarService {

    @Override
    public void openParking(Context context) {
        ParkActivity.start(context);
    }

    @Override
    public void launchParking(Context context) {
        ParkActivity.start(context);
    }

    @Override
    public void startParkingActivity(Context context) {
        ParkActivity.start(context);
    }

    @Override
    public void openCarPage(Context context, boolean needLogin) {
        if (needLogin) {
            Intent intent = ParkActivity.buildIntent(context);
            ServiceLocator.getService().getNavigator().startWithLogin(context, intent);
        } else {
            ParkActivity.start(context);
        }
    }

    @Override
    public void openParkEnter(Context context) {
        ParkActivity.start(context);
    }

    @Override
    public void openFindCar(Context context) {
        ParkActivity.start(context);
    }

    @Override
    public void openCarService() {
        ParkActivity.start(AppContextHolder.getContext());
    }

    @Override
    public void openServiceCenter() {
        ParkActivity.start(AppContextHolder.getContext());
    }

    @Override
    public void openCarInsurance(Context context, boolean renewal) {
        // The parking module has no insurance page.
        WdLog.error("parking: no car insurance page");
    }

    @Override
    public void openCarInsuranceHome(Context context) {
        WdLog.error("parking: no car insurance page");
    }

    @Override
    public void selectCoupon(Fragment fragment, int requestCode, String carLicense, String storeId,
            String parkingSource, String parkingFee, String selectedCouponId) {
        Intent intent = SelectCouponListActivity.buildIntent(fragment.getActivity(), carLicense,
                storeId, parkingSource, parkingFee, selectedCouponId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
