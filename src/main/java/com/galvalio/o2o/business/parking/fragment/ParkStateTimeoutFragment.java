/*
 * Shows an overtime parking state: entry time, overtime duration, plaza and space, and the unpaid
 * amount with a pay button. newInstance puts the car model in the arguments, and onCreateView
 * inflates the layout. onViewCreated binds the views and calls refreshState. refreshState either
 * hands a status-2 car to the listener or fills the views through bindPositionView and
 * bindPayButton. Pay and position clicks go to ParkStateTimeoutFragment$1 and $2, which read the
 * inherited carInfo back from this fragment.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;

@SuppressWarnings("FieldCanBeLocal")
public class ParkStateTimeoutFragment extends ParkStateBasePayFragment {

    private TextView sceneTimeView;
    private TextView parkTimeView;
    private TextView parkPositionView;
    private TextView parkAmountView;
    private Button payButton;
    private TextView tipsCard;

    /**
     * Stores the model under the key "carInfo", the same key ParkStateVipFragment reads. Keeping
     * it in the arguments lets Android restore it when it rebuilds the fragment through the empty
     * constructor.
     */
    public static ParkStateTimeoutFragment newInstance(MemberCarInfoDataModel carInfo) {
        ParkStateTimeoutFragment f = new ParkStateTimeoutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("carInfo", carInfo);
        f.setArguments(bundle);
        return f;
    }

    public ParkStateTimeoutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_state_timeout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_licence_park_pay)).setText(ParkingTextUtils.formatLicensePlate(getContext(), carInfo));
        sceneTimeView = (TextView) view.findViewById(R.id.tv_scene_time_park_pay);
        parkTimeView = (TextView) view.findViewById(R.id.tv_park_time_park_pay);
        parkPositionView = (TextView) view.findViewById(R.id.tv_park_position_park_pay);
        parkAmountView = (TextView) view.findViewById(R.id.tv_park_amount_park_pay);
        payButton = (Button) view.findViewById(R.id.btn_pay_park_pay);
        tipsCard = (TextView) view.findViewById(R.id.card_park_tips_park_pay);
        // Runs last because it writes into the view fields found just above.
        refreshState();
    }

    @Override
    protected void refreshState() {
        // car status 2 is handed to the state listener instead of showing the overtime details
        if (CoordinateUtils.parseLong(carInfo.getCarStatus(), 0) == 2L) {
            startPayment();
            return;
        }
        // carInfo and its parking info are dereferenced without checks, so both must be present.
        // In time is read as seconds and scaled to milliseconds, e.g. "1600000000" becomes
        // 1600000000000; unparsable text falls back to 0.
        sceneTimeView.setText(
                ParkingTextUtils.formatDateTime(
                        CoordinateUtils.parseLong(carInfo.getParkingInfo().getInTime(), 0) * 1000L
                )
        );
        sceneTimeView.append("入场");
        // Overtime is scaled from seconds the same way, e.g. 5400 becomes 5400000 ms before it is
        // formatted with days.
        parkTimeView.setText(ParkingTextUtils.formatDurationWithDays(carInfo.getParkingInfo().getOverParkingTime() * 1000L));
        bindPositionView();
        bindPayButton();
    }

    private void bindPayButton() {
        if (null != parkAmountView && null != payButton) {
            parkAmountView.setText(ParkingTextUtils.formatUnpaidMoney(carInfo));
            // The listener is attached whether or not the button ends up enabled; a disabled
            // Android button simply delivers no clicks.
            payButton.setOnClickListener(new ParkStateTimeoutFragment$1(this));
            // Enabled only when the unpaid amount parses above zero: "12.50" enables the button
            // and the amount view, while "0" or unparsable text disables both.
            if (CoordinateUtils.parseDouble(carInfo.getParkingInfo().getUnPayMoney(), 0.0) > 0.0) {
                payButton.setEnabled(true);
                parkAmountView.setEnabled(true);
            } else {
                payButton.setEnabled(false);
                parkAmountView.setEnabled(false);
            }
        }
    }

    private void bindPositionView() {
        if (null != parkPositionView) {
            parkPositionView.setVisibility(View.VISIBLE);
            // With a known space, the text is plaza name, a space, then the space label, and
            // tapping it starts navigation. Otherwise only the plaza name is shown and no
            // navigation listener is added.
            if (ParkingTextUtils.hasParkingSpace(carInfo)) {
                parkPositionView.setText(
                        ParkingTextUtils.getPlazaName2(carInfo)
                                + " " +
                                ParkingTextUtils.getSpaceLabel(carInfo)
                );
                parkPositionView.setOnClickListener(new ParkStateTimeoutFragment$2(this));
            } else {
                parkPositionView.setText(ParkingTextUtils.getPlazaName2(carInfo));
            }
        }
    }

    private void startPayment() {
        // With no listener attached, the status change is dropped and the views are left unfilled.
        if (null != listener) {
            listener.onCarStatusChanged();
        }
    }
}
