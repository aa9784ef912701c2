/*
 * Shows the parking payment screen for one licence plate and picks a bottom card from the car info
 * loaded from the server. The arguments are read in onCreate, and onViewCreated starts the car
 * info request and binds the header views. When CarInfoCallback succeeds, handleCarInfo stores the
 * data in carInfo and refreshBottomCard shows one of four child fragments in the
 * park_layout_owner_bottom container. Child cards report back through the PayStateListener and
 * LeaveStateListener methods. The fragment forwards payment, leave and arrow events to the host
 * activity, which onAttach requires to implement FragmentListener.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.request.CarInfoRequest;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.parking.model.MemberCarInfoModel;

/**
 * 缴费页面fragment
 */
public class ParkPayFragment extends ParkBaseFragment implements ParkStateBasePayFragment.PayStateListener, ParkStateLeaveFragment.LeaveStateListener {

    /**
     * 车牌号
     */
    private String license;

    /**
     * Data from the last successful response, stored by handleCarInfo; it stays null until the
     * first load succeeds, and refreshBottomCard does nothing while it is null.
     */
    private MemberCarInfoDataModel carInfo;

    /**
     * 停车入口 来源
     */
    private String inParkType;
    /**
     * 广场名称
     */
    private String plazaName;
    /**
     * 是否允许切换车牌往左边
     */
    private boolean canMoveLeft;
    /**
     * 是否允许切换车牌往右边
     */
    private boolean canMoveRight;

    /**
     * Host activity set in onAttach; package-private so LeftArrowClickListener and
     * RightArrowClickListener can call it.
     */
    FragmentListener listener;

    private ImageView leftArrow;
    private ImageView rightArrow;

    private TextView licenseText;

    private RelativeLayout ownerLayout;

    /**
     * Attaching to a host that does not implement FragmentListener throws at once, so the listener
     * null checks elsewhere only matter before attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The argument keys written here must match the keys onCreate reads; because they go into the
     * arguments Bundle, the values are still available when the system recreates the fragment.
     */
    public static ParkPayFragment newInstance(String license, String isInparkType, String plazaName, boolean isCanMoveToLeft, boolean isCanMoveToRight) {
        ParkPayFragment parkPayFragment = new ParkPayFragment();
        Bundle args = new Bundle();
        args.putString("license", license);
        args.putString("isInParkType", isInparkType);
        args.putString("plazaName", plazaName);
        args.putBoolean("isCanMoveToLeft", isCanMoveToLeft);
        args.putBoolean("isCanMoveToRight", isCanMoveToRight);
        parkPayFragment.setArguments(args);
        return parkPayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (null strings, false flags), so both
        // arrows end up hidden.
        if (getArguments() != null) {
            license = getArguments().getString("license");
            inParkType = getArguments().getString("isInParkType");
            plazaName = getArguments().getString("plazaName");
            canMoveLeft = getArguments().getBoolean("isCanMoveToLeft");
            canMoveRight = getArguments().getBoolean("isCanMoveToRight");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before the views are bound; refreshBottomCard here only draws a card
        // when carInfo already holds data from an earlier load of this instance.
        loadCarInfo(license);
        bindViews(view);
        refreshBottomCard();
    }

    private void bindViews(View view) {
        leftArrow = (ImageView) view.findViewById(R.id.license_park_pay_left);
        rightArrow = (ImageView) view.findViewById(R.id.license_park_pay_right);
        leftArrow.setOnClickListener(new LeftArrowClickListener(this));
        rightArrow.setOnClickListener(new RightArrowClickListener(this));
        licenseText = (TextView) view.findViewById(R.id.tv_licence_park_pay);
        ownerLayout = (RelativeLayout) view.findViewById(R.id.park_layout_owner);
        // Each flag sets its arrow to VISIBLE or GONE, so a plate with no neighbour on that side
        // shows no arrow.
        if (canMoveLeft) {
            leftArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.GONE);
        }

        if (canMoveRight) {
            rightArrow.setVisibility(View.VISIBLE);
        } else {
            rightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the bottom card from carInfo; the Context check skips the update when the fragment
     * is not attached.
     */
    private void refreshBottomCard() {
        if (carInfo != null && getContext() != null) {
            bindCarInfo(carInfo);
            // No parking info, or a car status other than "1", means the car is not parked, so the
            // no-car card is shown.
            if (carInfo.getParkingInfo() == null || !carInfo.getCarStatus().equals("1")) {
                showNoCarCard();
            } else {
                // Fee status 1 shows the leave card, 4 the timeout card, and 3 or any other value
                // the unpaid card; for example, a status of 2 falls to default and shows the
                // unpaid card.
                switch (carInfo.getParkingInfo().getFeeStatus()) {
                    case 1:
                        showLeaveCard(carInfo);
                        break;
                    // 未支付
                    case 3:
                        showUnpaidCard(carInfo);
                        break;
                    case 4:
                        showTimeoutCard(carInfo);
                        break;
                    default:
                        showUnpaidCard(carInfo);
                        break;
                }
            }
        }
    }

    private void showTimeoutCard(MemberCarInfoDataModel data) {
        // The container holds one card; a card of the same type is updated in place, otherwise the
        // old card is removed and a new one added in the same transaction.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.park_layout_owner_bottom);
        if (fragment != null && fragment instanceof ParkStateTimeoutFragment) {
            ((ParkStateTimeoutFragment) fragment).updateCarInfo(data);
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.park_layout_owner_bottom, ParkStateTimeoutFragment.newInstance(data));
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, such as when a response arrives in the background.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 免费出场fragment
     */
    private void showLeaveCard(MemberCarInfoDataModel data) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.park_layout_owner_bottom);
        if (fragment != null && fragment instanceof ParkStateLeaveFragment) {
            ((ParkStateLeaveFragment) fragment).setCarInfo(data);
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.park_layout_owner_bottom, ParkStateLeaveFragment.newInstance(data));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 需要支付的fragment
     */
    private void showUnpaidCard(MemberCarInfoDataModel data) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.park_layout_owner_bottom);
        if (fragment != null && fragment instanceof ParkStateUnPaidFragment) {
            ((ParkStateUnPaidFragment) fragment).updateCarInfo(data);
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.park_layout_owner_bottom, ParkStateUnPaidFragment.newInstance(data));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Called by refreshBottomCard and by the child cards; an existing no-car card is left as it
     * is, and only a different card is replaced.
     */
    @Override
    public void showNoCarCard() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.park_layout_owner_bottom);
        if (fragment == null || !(fragment instanceof ParkStateNoCarFragment)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.park_layout_owner_bottom, ParkStateNoCarFragment.newInstance(false, ParkingTextUtils.formatLicensePlate(getContext(), carInfo)));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The pay action on a child card is passed to the host as onPayFinished.
     */
    @Override
    public void onPayClicked() {
        if (listener != null) {
            listener.onPayFinished();
        }
    }

    /**
     * A child card saw the car's state change; the car info is loaded again.
     */
    @Override
    public void onCarStatusChanged() {
        // Skips the reload while the fragment is not added, so no request starts for a detached
        // screen.
        if (isAdded()) {
            loadCarInfo(license);
        }
    }

    /**
     * Passes the leave result from the child card to the host unchanged.
     */
    @Override
    public void onLeaveResult(boolean result, String orderNo, String orderFlag, String financeId, String status) {
        if (listener != null) {
            listener.onLeaveResult(result, orderNo, orderFlag, financeId, status);
        }
    }

    /**
     * Shows the formatted plate in the header and hides ownerLayout, but only when the response
     * carries a licence.
     */
    private void bindCarInfo(MemberCarInfoDataModel data) {
        if (data.getCarLicense() != null) {
            licenseText.setText(ParkingTextUtils.formatLicensePlate(getContext(), data));
            ownerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading state and sends the plate with inParkType as the parking source; the
     * loading state is hidden in CarInfoCallback.onSuccess.
     */
    public void loadCarInfo(String license) {
        showLoading();
        CarInfoRequest request = new CarInfoRequest(license).setParkingSource(inParkType);
        request.setDataCallback(new CarInfoCallback(this)).build().start();
    }

    /**
     * Static nested class, so it holds no implicit reference to an outer instance; the fragment
     * goes to the base constructor and comes back as the onSuccess argument.
     */
    static class CarInfoCallback extends ParkBaseCallback<MemberCarInfoModel, ParkPayFragment> {

        private CarInfoCallback(ParkPayFragment context) {
            super(context);
        }

        @Override
        public void onSuccess(MemberCarInfoModel response, ParkPayFragment context) {
            MemberCarInfoDataModel dataModel = response != null ? response.getData() : null;
            context.hideLoading();
            // A detached fragment ignores the response, so no card transaction is run on it.
            if (context != null && !context.isDetached()) {
                context.handleCarInfo(response);
            }
        }

    }

    /**
     * A null response shows the default network error toast, a failed status code shows the server
     * message, and only a successful response replaces carInfo and redraws the card.
     */
    private void handleCarInfo(MemberCarInfoModel response) {
        if (response == null) {
            ParkToast.showToastRes(R.string.network_default_error);
        } else if (response.checkStatusCode()) {
            carInfo = response.getData();
            refreshBottomCard();
        } else {
            ParkToast.showToast(response.getMessage());
        }
    }

    /**
     * Contract the host activity must implement: onPayFinished and onLeaveResult come from the
     * child cards through this fragment, and showNoCarCard and onRightArrowClicked come from the
     * arrow listeners.
     */
    public interface FragmentListener {

        void onPayFinished();

        void onLeaveResult(boolean result, String orderNo, String orderFlag, String financeId, String status);

        void showNoCarCard();

        void onRightArrowClicked();
    }

}
