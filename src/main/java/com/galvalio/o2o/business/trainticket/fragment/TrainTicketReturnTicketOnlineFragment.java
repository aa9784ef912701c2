/*
 * Shows one ticket's details on the online refund screen and lets the user confirm the refund.
 * onInflated parses a JSON order item and reads a phone number from the arguments, fills the
 * passenger, seat and price views, then asks PreRefundMoneyApi for the fee and the refund amount.
 * The confirm button calls confirmRefund, which sends RefundApi: on success it opens the success
 * screen with the masked phone and the order id, and on error it opens the failure screen with the
 * message. Both requests are held in one CompositeSubscription, created in onCreate and
 * unsubscribed and replaced in onDestroyView, so pending requests are cut off when the view goes
 * away.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketFailActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOnlineActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketSuccessActivity;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.api.PreRefundMoneyApi;
import com.galvalio.o2o.business.trainticket.api.RefundApi;
import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.model.response.PreRefundMoneyModel;
import com.galvalio.o2o.business.trainticket.utils.MoneyFormatter;
import com.galvalio.o2o.business.trainticket.utils.PassengerInfoMasker;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.base.utils.GsonProvider;

import rx.subscriptions.CompositeSubscription;

public class TrainTicketReturnTicketOnlineFragment extends AsyncLoadFragment
{
    /**
     * These views are filled from orderItem in onInflated, except commissionView and
     * refundAmountView, which are filled later when the pre-refund reply arrives.
     */
    TextView passengerNameView;
    private TextView personTypeView;
    TextView levelView;
    TextView passengerIdView;
    TextView seatView;
    TextView ticketAmountView;
    TextView commissionView;
    TextView refundAmountView;
    Button confirmRefundButton;

    /**
     * Raw JSON passed under the TICKET_INFO argument. orderItem is parsed from it and stays null
     * when the argument is missing or empty, and in that case confirmRefund does nothing.
     */
    private String ticketInfo;
    /**
     * Host activity, set in onInflated. The success path sets RESULT_OK on it and finishes it.
     */
    private TrainTicketReturnTicketOnlineActivity activity;
    private CompositeSubscription subscriptions;
    private HoldSeatModel.DataBean.OrderItemListBean orderItem;
    /**
     * Unmasked phone from the PHONE argument. It is masked only when it is handed to the success
     * screen.
     */
    private String phone;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.train_fragment_return_ticket_online;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState)
    {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (TrainTicketReturnTicketOnlineActivity) getActivity();
        passengerNameView = (TextView) view.findViewById(R.id.tvTrainPassengerName);
        personTypeView = (TextView) view.findViewById(R.id.tvPersonType);
        levelView = (TextView) view.findViewById(R.id.tvLevel);
        passengerIdView = (TextView) view.findViewById(R.id.tvTrainPassengerID);
        seatView = (TextView) view.findViewById(R.id.tvTrainTicketZuoWei);
        ticketAmountView = (TextView) view.findViewById(R.id.tvTrainTicketAmount);
        commissionView = (TextView) view.findViewById(R.id.tvCommission);
        refundAmountView = (TextView) view.findViewById(R.id.tvRefundAmount);
        // Both info links open H5 pages with fixed URLs and titles and do not depend on the ticket
        // data.
        view.findViewById(R.id.btnTrainRefundNotes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                H5Activity.launch(getActivity(), H5Urls.getHandFeeUrl(), false, getString(R.string.train_h5_reserve_hand_fee));
            }
        });
        view.findViewById(R.id.tvTrainOrderInfoExplain).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                H5Activity.launch(getActivity(), H5Urls.getReserveTipUrl(), false, getString(R.string.train_h5_reserve_tip));
            }
        });
        confirmRefundButton = (Button)view.findViewById(R.id.btnTrainConfirmRefund);

        // Without arguments, no view is filled and the confirm button gets no listener.
        if (getArguments() != null)
        {
            ticketInfo = getArguments().getString("TICKET_INFO");
            phone = getArguments().getString("PHONE");
            if (!TextUtils.isEmpty(ticketInfo))
            {
                // Gson builds the order item from the JSON. Every view below reads from this
                // object.
                orderItem = GsonProvider.getGson().fromJson(ticketInfo, HoldSeatModel.DataBean.OrderItemListBean.class);
                passengerNameView.setText(orderItem.getPassengerseName());
                // The checks run in the order adult, child, army, student, and the first true one
                // wins. If none is true, the type view keeps its text and background from the
                // layout.
                if (orderItem.isAdult())
                {
                    personTypeView.setText(R.string.train_12306_ticket_type_adult);
                    personTypeView.setBackgroundResource(R.drawable.train_tv_blue_bg_yj);
                }
                else if (orderItem.isChild())
                {
                    personTypeView.setText(R.string.train_12306_ticket_type_child);
                    personTypeView.setBackgroundResource(R.drawable.train_tv_yellow_bg_yj);
                }
                else if (orderItem.isArmy())
                {
                    personTypeView.setText(R.string.train_12306_ticket_type_army);
                    personTypeView.setBackgroundResource(R.drawable.train_tv_green_bg_yj);
                }
                else if (orderItem.isStudent())
                {
                    personTypeView.setText(R.string.train_12306_ticket_type_student);
                    personTypeView.setBackgroundResource(R.drawable.train_tv_orange_bg_yj);
                }
                levelView.setText(orderItem.getZwName());
                // The ID type is compared as a string. "1" chooses ID-card masking, and any other
                // value, including null, chooses the generic masking.
                if ("1".equals(orderItem.getPassporttypeSeid()))
                {
                    passengerIdView.setText(PassengerInfoMasker.maskIdCard(orderItem.getPassportSeno()));
                }
                else
                {
                    passengerIdView.setText(PassengerInfoMasker.maskOtherId(orderItem.getPassportSeno()));
                }
                seatView.setText(orderItem.getCxin());
                ticketAmountView.setText(MoneyFormatter.format(orderItem.getPrice()));
                // The fee request is sent only after orderItem is set, because it needs the item's
                // id.
                loadPreRefundMoney();
            }

            // The listener is attached even when TICKET_INFO is empty. confirmRefund's null check
            // on orderItem covers that case.
            confirmRefundButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    confirmRefund();
                }
            });
        }
    }

    /**
     * Sends the refund for orderItem's id and routes the user to the success or failure screen
     * depending on the callback. It does nothing when no order item was parsed.
     */
    public void confirmRefund()
    {
        if (orderItem != null)
        {
            // The loading view is made non-cancelable before it is shown, and onFinish closes it
            // again.
            setLoadingViewCancelable(false);
            showLoadingView();
            subscriptions.add(RefundApi.request(orderItem.getId(), new ApiCallback<BaseResponseModel>()
            {

                @Override
                public void onSuccess(BaseResponseModel result)
                {
                    // Profile listeners are notified of the change before this screen is replaced.
                    ProfileEventManager.getInstance().notifyChanged();
                    Bundle bundle = new Bundle();
                    // The success screen puts this masked phone into its tip text.
                    bundle.putString("PHONE", PassengerInfoMasker.maskPhone(phone));
                    bundle.putString("ORDER_ID", orderItem.getId());
                    TrainTicketReturnTicketSuccessActivity.start(getActivity(), bundle);
                    // RESULT_OK goes to whoever started this activity, and finishing it keeps Back
                    // from returning to the refund form.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

                @Override
                public void onError(String message)
                {
                    super.onError(message);
                    Bundle bundle = new Bundle();
                    bundle.putString("Message", message);
                    // Only the failure screen is started. This activity stays open underneath it.
                    TrainTicketReturnTicketFailActivity.start(getActivity(), bundle);
                }

                @Override
                public void onFinish()
                {
                    dismissLoadingView();
                }
            }));
        }
    }

    /**
     * Fetches the fee and the refund amount for orderItem and writes both, formatted by
     * MoneyFormatter, into the commission and refund views. There is no onError override, so a
     * failure gets only ApiCallback's default handling and both views keep their layout text.
     */
    public void loadPreRefundMoney()
    {
        subscriptions.add(PreRefundMoneyApi.request(orderItem.getId(), new ApiCallback<PreRefundMoneyModel>()
        {
            @Override
            public void onSuccess(PreRefundMoneyModel result)
            {
                commissionView.setText(MoneyFormatter.format(result.getData().getPoundage()));
                refundAmountView.setText(MoneyFormatter.format(result.getData().getRefundMoney()));
            }
        }));
    }

    /**
     * All loading starts from onInflated, so this hook is left empty.
     */
    @Override
    protected void onStartLoading()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onInflated adds the fee request to it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView()
    {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later. It is replaced so that a recreated view can send requests again.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }
}
