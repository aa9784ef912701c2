/*
 * Shows a fixed-member car's details as three cards: membership expiry, entry time and fixed
 * parking position. onCreate reads the car model from the arguments. onViewCreated finds the three
 * LeftAndRightCard views, sets their left labels, and calls refreshCards to fill the right-hand
 * sides. Unlike the pay fragments, it keeps its own memberCarInfo field and installs no click
 * handling.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.model.FixMember;
import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.parking.model.ParkingInfo;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.parking.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.DateFormatUtils;

public class ParkStateVipFragment extends ParkBaseFragment {
    /**
     * Stays null when the fragment has no arguments; every bind method dereferences it, so the
     * fragment must be created with a "carInfo" parcelable.
     */
    private MemberCarInfoDataModel memberCarInfo;
    private LeftAndRightCard useTimeRangeCard;
    private LeftAndRightCard timeCard;
    private LeftAndRightCard positionCard;

    public ParkStateVipFragment() {
        // Required empty public constructor
    }

    private void refreshCards() {
        bindUseTimeRange();
        bindInTime();
        bindPosition();
    }

    private void bindUseTimeRange() {
        // Without a fixed membership the expiry card is hidden entirely.
        if (memberCarInfo.getFixMember() != null) {
            useTimeRangeCard.setTvLeft(ResourceUtils.getString(R.string.parking_label_expire_time));
            useTimeRangeCard.setTvRight(
                    DateFormatUtils.formatDateTime(CoordinateUtils.parseLong(memberCarInfo.getFixMember().getExpireTime(), 0) * 1000L)
            );
            useTimeRangeCard.setVisibility(View.VISIBLE);
        } else {
            useTimeRangeCard.setVisibility(View.GONE);
        }
    }

    private void bindInTime() {
        ParkingInfo parkingInfo = memberCarInfo.getParkingInfo();
        if (parkingInfo != null) {
            timeCard.setTvRight(
                    DateFormatUtils.formatDateTime(
                            CoordinateUtils.parseLong(parkingInfo.getInTime(), 0) * 1000L
                    )
            );
        } else {
            // No parking info is shown as the fixed not-in string instead of a time.
            timeCard.setTvRight(ResourceUtils.getString(R.string.parking_not_in));
        }
    }

    private void bindPosition() {
        FixMember fixMember = memberCarInfo.getFixMember();
        if (fixMember != null) {
            String fixParkingFloor = fixMember.getFixParkingFloor();
            String fixParkingNumber = fixMember.getFixParkingSpaceNumber();
            // TextUtils.isEmpty is true for both null and "", so the card shows only when both
            // parts are present; floor "B2" with number "015" shows "B2-015".
            if (TextUtils.isEmpty(fixParkingFloor) || TextUtils.isEmpty(fixParkingNumber)) {
                positionCard.setVisibility(View.GONE);
            } else {
                positionCard.setTvRight(fixParkingFloor + "-" + fixParkingNumber);
                positionCard.setVisibility(View.VISIBLE);
            }

        } else {
            positionCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated in the fragment lifecycle, so memberCarInfo is
        // already set when refreshCards reads it.
        if (getArguments() != null) {
            memberCarInfo = getArguments().getParcelable("carInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_state_vip, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        useTimeRangeCard = (LeftAndRightCard) view.findViewById(R.id.park_state_vip_use_time_range);
        timeCard = (LeftAndRightCard) view.findViewById(R.id.park_state_vip_time);
        positionCard = (LeftAndRightCard) view.findViewById(R.id.park_state_vip_position);

        // Left labels are set before refreshCards, which changes only the right-hand text and
        // visibility.
        useTimeRangeCard.setTvLeft(ResourceUtils.getString(R.string.parking_label_expire_time));
        timeCard.setTvLeft(ResourceUtils.getString(R.string.parking_label_in_time));
        positionCard.setTvLeft(ResourceUtils.getString(R.string.parking_and_pay_position));
        refreshCards();
    }


}
