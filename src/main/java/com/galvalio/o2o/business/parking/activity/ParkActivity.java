package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ActivityCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.fragment.ParkBindFragment;
import com.galvalio.o2o.business.parking.fragment.ParkBindParentFragment;
import com.galvalio.o2o.business.parking.fragment.ParkBottomFragment;
import com.galvalio.o2o.business.parking.fragment.ParkBottomSheetFragment;
import com.galvalio.o2o.business.parking.fragment.ParkLicenseManageFragment;
import com.galvalio.o2o.business.parking.fragment.ParkLicenseSelectFragment;
import com.galvalio.o2o.business.parking.fragment.ParkPayFragment;
import com.galvalio.o2o.business.parking.fragment.ParkRecordFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingChargeFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingSelectChargePileFragment;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkPayFragementPagerAdapter;
import com.galvalio.o2o.business.parking.request.LicenseListRequestBuilder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Parking home: one pay page per bound plate in a pager (the car's state and its fee), the bottom
 * bar under it; with no plate bound, the licence input page. Pages the parking fragments open are
 * pushed over it with a back-stack entry.
 */
public class ParkActivity extends BaseTitleActivity implements ParkBindFragment.OnBindInteractionListener,
        ParkPayFragment.FragmentListener, ParkRecordFragment.FragmentPushListener,
        ParkingChargeFragment.OnFragmentInteractionListener, ParkLicenseManageFragment.OnFragmentInteractionListener,
        ParkLicenseSelectFragment.OnLicenseSelectListener, ParkingSelectChargePileFragment.OnFragmentInteractionListener,
        ParkBottomSheetFragment.OnSheetInteractionListener {

    private ViewPager payPager;
    private ParkingLicenseListModel licenseList;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ParkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(buildIntent(context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.parking);
        payPager = (ViewPager) findViewById(R.id.park_pay_pager);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.park_bottom_container, ParkBottomFragment.newInstance()).commitAllowingStateLoss();
        }
        loadLicenseList();
    }

    private void loadLicenseList() {
        new LicenseListRequestBuilder<ParkingLicenseListModel>().setCallback(new LicenseListCallback(this))
                .build().start();
    }

    static class LicenseListCallback extends ActivityCallback<ParkingLicenseListModel, ParkActivity> {
        LicenseListCallback(ParkActivity activity) {
            super(activity);
        }

        @Override
        public void onResult(ParkingLicenseListModel model, ParkActivity activity) {
            if (activity != null && !activity.isFinishing()) {
                activity.showLicenses(model);
            }
        }
    }

    /**
     * A successful list with plates fills the pager; an empty one opens the licence input page. A
     * failed request leaves the page as it was.
     */
    void showLicenses(ParkingLicenseListModel model) {
        if (model == null || !model.checkStatusCode()) {
            return;
        }
        if (CollectionUtils.isEmpty(model.getData())) {
            pushFragment(ParkBindParentFragment.newInstance(false));
            return;
        }
        licenseList = model;
        payPager.setAdapter(new ParkPayFragementPagerAdapter(getSupportFragmentManager(), model));
    }

    private void pushFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_left_in, 0, 0, R.anim.slide_right_out)
                .add(android.R.id.content, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The "more" button of the bottom bar: the list of bound plates to choose one from.
     */
    public void showMore() {
        pushFragment(new ParkLicenseSelectFragment());
    }

    @Override
    public void pushFragment(ParkBaseFragment fragment) {
        pushFragment((Fragment) fragment);
    }

    @Override
    public void openFragment(ParkBaseFragment fragment) {
        pushFragment((Fragment) fragment);
    }

    @Override
    public void showFragment(ParkBaseFragment fragment) {
        pushFragment((Fragment) fragment);
    }

    @Override
    public void onFragmentSelected(ParkBaseFragment fragment) {
        pushFragment((Fragment) fragment);
    }

    /**
     * A plate was bound (from the input page or the add-plate page): back to the pay pages, loaded
     * again.
     */
    @Override
    public void onBindSuccess() {
        getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        loadLicenseList();
    }

    @Override
    public void onCityClick() {
        pushFragment(ParkBottomSheetFragment.newInstance());
    }

    @Override
    public void onSheetClosed() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The picked province goes to the licence input page below the sheet.
     */
    @Override
    public void onProvinceSelected(CharSequence item) {
        getSupportFragmentManager().popBackStack();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ParkBindParentFragment) {
                ((ParkBindParentFragment) fragment).setCityName(item);
            } else if (fragment instanceof ParkBindFragment) {
                ((ParkBindFragment) fragment).setCityName(item);
            }
        }
    }

    @Override
    public void onLicenseUnbound() {
        loadLicenseList();
    }

    /**
     * Shows the pay page of the chosen plate.
     */
    @Override
    public void onLicenseSelected(String carLicense, List<String> data) {
        if (licenseList == null || licenseList.getData() == null) {
            return;
        }
        for (int i = 0; i < licenseList.getData().size(); i++) {
            if (carLicense != null && carLicense.equals(licenseList.getData().get(i).getCarLicense())) {
                payPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onSelectCancelled() {
    }

    @Override
    public void onPayFinished() {
        loadLicenseList();
    }

    @Override
    public void onLeaveResult(boolean result, String orderNo, String orderFlag, String financeId, String status) {
        if (result) {
            loadLicenseList();
        }
    }

    /**
     * The pay page's left arrow: the plate before.
     */
    @Override
    public void showNoCarCard() {
        payPager.setCurrentItem(payPager.getCurrentItem() - 1);
    }

    @Override
    public void onRightArrowClicked() {
        payPager.setCurrentItem(payPager.getCurrentItem() + 1);
    }
}
