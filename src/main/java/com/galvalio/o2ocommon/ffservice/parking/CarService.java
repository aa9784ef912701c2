package com.galvalio.o2ocommon.ffservice.parking;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Parking and car pages other modules may open; served by the parking module through
 * CarServiceHolder.
 */
public interface CarService {

    /** Opens the parking home. */
    void openParking(Context context);

    void launchParking(Context context);

    void startParkingActivity(Context context);

    /** Opens the car page; needLogin sends a logged-out user through login first. */
    void openCarPage(Context context, boolean needLogin);

    /** Opens the parking entrance (the parking home) from a routed link. */
    void openParkEnter(Context context);

    /** Opens the page that finds the user's parked car. */
    void openFindCar(Context context);

    /** Opens the car service page. */
    void openCarService();

    /** Opens the car service center. */
    void openServiceCenter();

    /** Opens the car insurance page; renewal opens it on insurance renewal. */
    void openCarInsurance(Context context, boolean renewal);

    void openCarInsuranceHome(Context context);

    /**
     * Opens the parking coupon choice for an order; the result comes back to the fragment's
     * onActivityResult with requestCode.
     */
    void selectCoupon(Fragment fragment, int requestCode, String carLicense, String storeId,
            String parkingSource, String parkingFee, String selectedCouponId);
}
