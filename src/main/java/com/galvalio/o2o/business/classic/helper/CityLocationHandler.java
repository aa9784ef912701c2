/*
 * Reacts to location updates on behalf of a FragmentActivity. attach stores the activity, asks
 * UpgradeManager to check for an upgrade, then registers a LocationListener2 with
 * LocationManager2. Each located callback may offer to switch to the located city when it differs
 * from the current one. It always triggers the promotions coupon popup and loads a distributed
 * domain for valid coordinates. All of these steps read the activity field, so attach sets it
 * first.
 */
package com.galvalio.o2o.business.classic.helper;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.homepopup.actions.CouponPopupLoader;
import com.galvalio.o2o.distributed.loader.DistributedUrlLoader;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeCallback;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.upgradesdk.UpgradeManager;

public class CityLocationHandler {

    private FragmentActivity activity;
    private LocationManager2.LocationListener2 locationListener;

    public void attach(FragmentActivity activity) {
        this.activity = activity;
        checkUpgrade();
        setupLocationListener();
    }

    /**
     * Each call builds and registers a fresh listener; the field keeps only the latest one.
     */
    public void setupLocationListener() {
        locationListener = new LocationManager2.LocationListener2() {

            @Override
            public void onLocated(GalvalioLocation galvalioLocation) {
                // A switch is offered only for a non-empty city name that differs from
                // PlazaManager's current city name, e.g. located "B" while the current city is
                // "A". A name missing from PlazaManager's city list shows nothing.
                if (activity != null && galvalioLocation != null && !TextUtils.isEmpty(galvalioLocation.getCity()) && !TextUtils.equals(galvalioLocation.getCity(), PlazaManager.getInstance().getCurrentCityName())) {
                    final CityItemModel cityItem = PlazaManager.getInstance().getCityByName(galvalioLocation.getCity());
                    if (cityItem != null) {
                        showCitySwitchDialog(cityItem);
                    }
                }

                // Runs on every callback, whether or not a city dialog was shown.
                CouponPopupLoader.showPromotionsCoupon();

                if(CoordinateUtils.isValidLocation(galvalioLocation)){
                    // Longitude is passed before latitude.
                    DistributedUrlLoader.loadDomainForLocation(galvalioLocation.getLongitude(), galvalioLocation.getLatitude());
                }
            }
        };
        LocationManager2.getInstance().addListener(locationListener);
    }

    private void showCitySwitchDialog(final CityItemModel city) {
        if (activity != null && !activity.isFinishing()) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setDescription(ResourceUtils.getString(R.string.home_dialog_city_switch_tip, new Object[]{city.getCityName()}))
                    .setRightText(ResourceUtils.getString(R.string.home_dialog_city_switch_tip_done))
                    .setLeftText(ResourceUtils.getString(R.string.cancel))
                    .setListener(new DialogClickListener() {

                        @Override
                        public void onDialogButtonClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_right_common_dialog:
                                    // Confirming without a network shows a toast and returns
                                    // before the dismiss below, so the dialog stays open for
                                    // another try.
                                    if (!NetworkUtils.isNetworkAvailable()) {
                                        ToastUtils2.showToast(R.string.errcode_network_unavailable);
                                        return;
                                    }
                                    // Sets the default plaza before the current city id, then
                                    // falls through into default so a confirmed switch also
                                    // dismisses the dialog. Any other button, such as cancel, only
                                    // dismisses.
                                    PlazaManager.getInstance().setDefaultPlazaByCityId(city.getCityId());
                                    PlazaManager.getInstance().setCurrentCityId(city.getCityId());
                                default:
                                    if (dialog.isShowing()) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                    break;
                            }
                        }
                    });
            dialog.showD(activity.getSupportFragmentManager());
        }
    }

    public void checkUpgrade() {
        // An exception from init or the check is printed and swallowed, including the one from a
        // null activity when attach hasn't run, so location setup in attach still follows.
        try {
            UpgradeManager upgradeManager = UpgradeManager.getInstance();
            upgradeManager.init(activity.getApplicationContext(), activity.getSupportFragmentManager(), new UpgradeCallback());
            upgradeManager.checkUpgradeNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
