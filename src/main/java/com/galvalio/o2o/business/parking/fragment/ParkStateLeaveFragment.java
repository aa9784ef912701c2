/*
 * Shows a countdown of the time a car has left to exit the car park, or switches to the no-car
 * card. Car info comes from the arguments in onCreate or from setCarInfo. updateState then
 * chooses: car status 2 asks the listener for the no-car card, and any other status starts a
 * CountDown based on server time. CountdownTickListener updates the minute and second views on
 * each tick. When the time runs out, or is already out, a toast is shown and the listener's
 * onPayClicked is called. The countdown is cancelled before each restart and when the view is
 * destroyed.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.common.TimeUtils;
import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.ffcommon.helper.CountDown;

import java.lang.ref.SoftReference;

public class ParkStateLeaveFragment extends ParkBaseFragment {
    private LeaveStateListener listener;
    private MemberCarInfoDataModel carInfo;
    private TextView licenceText;
    private TextView minuteText;
    private TextView secondText;
    private CountDown countDownHelper;
    private CountdownTickListener tickListener;

    public ParkStateLeaveFragment() {

    }

    public static ParkStateLeaveFragment newInstance(MemberCarInfoDataModel carInfo) {
        ParkStateLeaveFragment fragment = new ParkStateLeaveFragment();
        Bundle args = new Bundle();
        args.putParcelable("carInfo", carInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs an arguments bundle and bound text views, because updateState may write to them right
     * away.
     */
    public void setCarInfo(MemberCarInfoDataModel carInfo) {
        getArguments().putParcelable("carInfo", carInfo);
        this.carInfo = carInfo;
        updateState();
    }
    
    private void updateState() {
        // A missing or unparsable car status counts as 0, so it leads to the countdown.
        if(CoordinateUtils.parseLongOrDefault(carInfo.getCarStatus(), 0) == 2L) {
            notifyCarLeft();
        }
        else {
            startCountdown(carInfo);
        }
    }

    private void notifyCarLeft() {
        if(listener != null) {
            listener.showNoCarCard();
        }
    }

    private void startCountdown(MemberCarInfoDataModel carInfo) {
        // Server time arrives in seconds and is turned into milliseconds. A missing value becomes
        // 0.
        long serverTimeSince1970 = CoordinateUtils.parseLongOrDefault(carInfo.getParkingInfo().getServerTime(), 0) * 1000;
        // The previous countdown is cancelled so that only one ever ticks into the views.
        if(countDownHelper != null) {
            countDownHelper.cancel();
        }
        long leftTimeSeconds = carInfo.getParkingInfo().getLeftTimeLeave();

        // With no time left, the display shows zero and onTimeUp runs at once, without starting a
        // countdown.
        if(leftTimeSeconds <= 0) {
            minuteText.setText(TimeUtils.formatMinutes(0));
            secondText.setText(TimeUtils.formatSeconds(0));
            onTimeUp();
            return;
        }

        // The end is server time plus the remaining time, both in milliseconds. For example, a
        // server time of 1,000 s with 90 s left gives an end of 1,090,000 and a server time of
        // 1,000,000. The server time is also passed as the other two values.
        countDownHelper = new CountDown(
                leftTimeSeconds * 1000 + serverTimeSince1970,
                serverTimeSince1970,
                serverTimeSince1970);

        tickListener = new CountdownTickListener(this);
        countDownHelper.setListener(tickListener);

        // start is called only when the helper reports state 0.
        if(countDownHelper.getState() == 0) {
            countDownHelper.start();
        }
    }

    static class CountdownTickListener implements CountDown.CountDownListener {
        /**
         * A soft reference, so the countdown does not hold the fragment strongly. Ticks after the
         * fragment is collected are ignored.
         */
        private SoftReference<ParkStateLeaveFragment> fragmentRef;

        private CountdownTickListener(ParkStateLeaveFragment fragment) {
            fragmentRef = new SoftReference<ParkStateLeaveFragment>(fragment);
        }

        @Override
        public void onTick(long left) {
            if(fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().minuteText.setText(TimeUtils.formatMinutes(left));
            fragmentRef.get().secondText.setText(TimeUtils.formatSeconds(left));
        }

        @Override
        public void onFinish() {
            if(fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().onTimeUp();
        }
    }

    private void onTimeUp() {
        // Cancelled so the time-up handling runs only once, whether it comes from onFinish or from
        // a zero time left.
        if(countDownHelper != null) {
            countDownHelper.cancel();
        }

        ParkToast.showTwoLineToast(R.string.park_time_over_tip_line1, R.string.park_time_over_tip_line2);
        if(listener != null) {
            listener.onPayClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carInfo = getArguments().getParcelable("carInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_state_leave, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        licenceText = (TextView) view.findViewById(R.id.tv_licence_park_pay);
        licenceText.setText(ParkingTextUtils.formatLicensePlate(getContext(), carInfo));
        minuteText = (TextView) view.findViewById(R.id.tv_park_minus);
        secondText = (TextView) view.findViewById(R.id.tv_park_sencond);

        // The first state is drawn only after the text views are bound, because updateState writes
        // to them.
        updateState();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are torn down, so no tick writes to a destroyed view.
        if(countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first, then the parent fragment. If neither implements
        // LeaveStateListener, attach throws.
        if (context instanceof LeaveStateListener) {
            listener = (LeaveStateListener) context;
        } else if (getParentFragment() instanceof LeaveStateListener) {
            listener = (LeaveStateListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. notifyCarLeft and onTimeUp skip the callback while it is null.
        listener = null;
    }

    public interface LeaveStateListener {
        void onPayClicked();
        void showNoCarCard();
    }
}
