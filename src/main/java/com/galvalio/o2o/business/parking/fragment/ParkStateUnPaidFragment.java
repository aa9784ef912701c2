/*
 * Shows an unpaid parking state: entry time, total parking time, plaza and space, the unpaid
 * amount, and a pay button governed by fee and payment rules. onViewCreated binds the views and
 * calls refreshState. refreshState fills the text through bindPositionView and bindPayButton, then
 * lets bindFeeState decide whether paying is possible. Clicks go to ParkStateUnPaidFragment$1 for
 * paying and $2 for navigation, and both read the inherited carInfo.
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
public class ParkStateUnPaidFragment extends ParkStateBasePayFragment {

    private TextView sceneTimeView;
    private TextView parkTimeView;
    private TextView parkPositionView;
    private TextView parkAmountView;
    private Button payButton;
    private TextView tipsCard;

    /**
     * Puts the car model in the arguments under "carInfo", so Android can restore it when it
     * re-creates the fragment through the empty constructor.
     */
    public static ParkStateUnPaidFragment newInstance(MemberCarInfoDataModel carInfo) {
        ParkStateUnPaidFragment f = new ParkStateUnPaidFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("carInfo", carInfo);
        f.setArguments(bundle);
        return f;
    }

    public ParkStateUnPaidFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_state_un_paid, container, false);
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

        // Called only after every view field is bound, since refreshState and its helpers write
        // into all of them.
        refreshState();
    }

    @Override
    protected void refreshState() {
        // If the views are not bound yet, such as a call before onViewCreated, nothing at all is
        // updated.
        if (null != sceneTimeView && null != parkTimeView) {
            // In time is seconds scaled to milliseconds, e.g. "1600000000" gives 1600000000000;
            // unparsable text becomes 0. The parking info must not be null here.
            sceneTimeView.setText(
                    ParkingTextUtils.formatDateTime(
                            CoordinateUtils.parseLong(carInfo.getParkingInfo().getInTime(), 0) * 1000L
                    )
            );
            sceneTimeView.append("入场");
            // Total parking time is parsed from getParkingTime and scaled the same way; "3600"
            // becomes 3600000 ms, one hour.
            parkTimeView.setText(
                    ParkingTextUtils.formatDurationWithDays(
                            CoordinateUtils.parseLong(carInfo.getParkingInfo().getParkingTime(), 0) * 1000L)
            );
            bindPositionView();
            bindPayButton();
            // Must come after bindPayButton, which sets only text and the listener and leaves the
            // enabled state for this step to decide.
            bindFeeState();
        }
    }

    private void bindPayButton() {
        if (null != parkAmountView && null != payButton) {
            parkAmountView.setText(ParkingTextUtils.formatUnpaidMoney(carInfo));
            // Attached regardless of state; bindFeeState may disable the button afterwards, and a
            // disabled button delivers no clicks.
            payButton.setOnClickListener(new ParkStateUnPaidFragment$1(this));
        }
    }

    private void bindPositionView() {
        if (null != parkPositionView) {
            parkPositionView.setVisibility(View.VISIBLE);
            if (ParkingTextUtils.hasParkingSpace(carInfo)) {
                parkPositionView.setText(
                        ParkingTextUtils.getPlazaName2(carInfo)
                                + " " +
                                ParkingTextUtils.getSpaceLabel(carInfo)
                );
                parkPositionView.setOnClickListener(new ParkStateUnPaidFragment$2(this));
            } else {
                parkPositionView.setText(ParkingTextUtils.getPlazaName2(carInfo));
            }
        }
    }

    private void bindFeeState() {
        if (carInfo != null) {
            // Parking type 1 or online pay 0 means no payment on this screen: the no-payment
            // description is shown and the button is disabled whatever the fee. The amount view's
            // enabled state is left as it was.
            if (carInfo.getParkingType() == 1 || carInfo.getOnlinePay() == 0) {
                tipsCard.setText(carInfo.getNoNeedPayDesc());
                tipsCard.setVisibility(View.VISIBLE);
                payButton.setEnabled(false);
            } else {
                // INVISIBLE rather than GONE keeps the card's space, so the layout does not shift
                // between the two cases.
                tipsCard.setVisibility(View.INVISIBLE);
                // This checks the parking fee, where the overtime screen checks the unpaid amount:
                // "8.00" enables the button and the amount view, while "0" or unparsable text
                // disables both.
                if(CoordinateUtils.parseDouble(carInfo.getParkingInfo().getParkingFee(), 0.0) > 0.0) {
                    payButton.setEnabled(true);
                    parkAmountView.setEnabled(true);
                } else {
                    payButton.setEnabled(false);
                    parkAmountView.setEnabled(false);
                }
            }
        }
    }
}
