/*
 * Lets the user pick one passenger from a serialized held-seat order and request a return of that
 * passenger's ticket. onInflated parses the TICKET_INFO JSON argument and adds a row with a check
 * box only for items whose statuses pass the filter; the boxes act as single choice.
 * onStartLoading fetches the service phone number that the tip text dials. submitReturn sends the
 * checked item's id and opens a success or failure screen. Requests live in a
 * CompositeSubscription that onCreate creates and onDestroyView cancels and replaces.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketFailActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOfflineActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketSuccessActivity;
import com.galvalio.o2o.business.trainticket.request.DictApi;
import com.galvalio.o2o.business.trainticket.api.ReturnTicketApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.response.CommonDictModel;
import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.utils.PassengerInfoMasker;
import com.galvalio.o2o.business.trainticket.view.CheckBox;
import com.mirero.base.utils.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class TrainTicketReturnTicketOfflineFragment extends AsyncLoadFragment {

    private CompositeSubscription subscriptions;
    private LinearLayout passengerContainer;
    private TrainTicketReturnTicketOfflineActivity activity;
    private HoldSeatModel holdSeatInfo;
    private List<HoldSeatModel.DataBean.OrderItemListBean> orderItems;
    /**
     * Indexes checkBoxes, not orderItems, because items that fail the status filter get no row.
     */
    private int selectedIndex;

    /**
     * One box per shown row, in row order. Each box is tagged with its own order item.
     */
    private ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private TextView tipDetailView;
    /**
     * Read from arguments, and passed on masked to the success screen.
     */
    public String phone;
    private String ticketInfo;
    /**
     * Stays null until the dictionary request succeeds. Until then, tapping the tip does nothing.
     */
    private String servicePhone;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        activity = (TrainTicketReturnTicketOfflineActivity) getActivity();
        view.findViewById(R.id.btnTrainConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReturn();
            }
        });

        tipDetailView = (TextView) view.findViewById(R.id.tvTipDetail);
        tipDetailView.setText(Html.fromHtml(getString(R.string.train_return_ticket_offline_tip_detail)));
        tipDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the dial intent when the number is null or empty avoids opening a
                // dialer with a bare "tel:" URI.
                if (!TextUtils.isEmpty(servicePhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
                }
            }
        });

        // Without arguments, or with an empty TICKET_INFO, no rows are built and orderItems stays
        // null. submitReturn then returns at once.
        if (getArguments() != null) {
            phone = getArguments().getString("PHONE");
            passengerContainer = (LinearLayout) view.findViewById(R.id.llPassenger);
            passengerContainer.removeAllViews();
            ticketInfo = getArguments().getString("TICKET_INFO");
            if (!TextUtils.isEmpty(ticketInfo)) {
                holdSeatInfo = GsonProvider.getGson().fromJson(ticketInfo, HoldSeatModel.class);
                // Holds every item in the order, including ones the filter below leaves without a
                // row.
                orderItems = holdSeatInfo.getData().getOrderItemList();

                for (int i = 0; i < orderItems.size(); i++) {
                    HoldSeatModel.DataBean.OrderItemListBean orderItem = orderItems.get(i);
                    // Only passengers whose order and ticket statuses match get a selectable row
                    if ((holdSeatInfo.getData().getStatus()
                            == 13
                            && orderItem.getTicketStatus()
                            == -20)
                            || orderItem.getTicketStatus()
                            == -23
                            || orderItem.getTicketStatus()
                            == 10) {
                        // Inflating with a null parent means layout_* attributes on the row's root
                        // are ignored when it is added to the container.
                        View passengerInfoItem = activity.getLayoutInflater().inflate(R
                                        .layout.train_fragment_return_ticket_offline_item,
                                null);
                        TextView tvName = (TextView) passengerInfoItem.findViewById(R.id
                                .tvTrainPassengerName);
                        TextView tvTicketType = (TextView) passengerInfoItem.findViewById(R.id
                                .tvPersonType);
                        TextView tvZwName = (TextView) passengerInfoItem.findViewById(R.id.tvLevel);
                        final CheckBox cbPassenger = (CheckBox) passengerInfoItem.findViewById(R.id
                                .cbPassenger);
                        cbPassenger.setImageResources(R.drawable
                                        .train_huiquan_n,
                                R.drawable
                                        .train_huiquan_c);
                        // Added before the listener is set, so a box's position in checkBoxes
                        // matches its row's position in the container.
                        checkBoxes.add(cbPassenger);
                        cbPassenger.setTag(orderItem);
                        cbPassenger.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CheckBox view, boolean isChecked) {
                                // Checking a box clears all the others. Unchecking changes
                                // nothing, so at most one box is checked at a time. The
                                // setChecked(false) calls trigger this listener again only with
                                // isChecked false, so the loop does not repeat.
                                if (isChecked) {
                                    for (CheckBox cb : checkBoxes) {
                                        if (cb != cbPassenger) {
                                            cb.setChecked(false);
                                        }

                                    }
                                }
                            }
                        });

                        // Tapping anywhere on the row toggles its box, through the box's own click
                        // handling.
                        passengerInfoItem.findViewById(R.id.btnTicketItem)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cbPassenger.performClick();
                                    }
                                });

                        tvName.setText(orderItem.getPassengerseName());
                        // Items matching none of the four types keep the badge text and background
                        // from the row layout.
                        if (orderItem.isAdult()) {
                            tvTicketType.setText(R.string.train_12306_ticket_type_adult);
                            tvTicketType.setBackgroundResource(R.drawable
                                    .train_tv_blue_bg_yj);
                        } else if (orderItem.isChild()) {
                            tvTicketType.setText(R.string.train_12306_ticket_type_child);
                            tvTicketType.setBackgroundResource(R.drawable
                                    .train_tv_yellow_bg_yj);
                        } else if (orderItem.isArmy()) {
                            tvTicketType.setText(R.string.train_12306_ticket_type_army);
                            tvTicketType.setBackgroundResource(R.drawable
                                    .train_tv_green_bg_yj);
                        } else if (orderItem.isStudent()) {
                            tvTicketType.setText(R.string.train_12306_ticket_type_student);
                            tvTicketType.setBackgroundResource(R.drawable
                                    .train_tv_orange_bg_yj);
                        }

                        tvZwName.setText(orderItem.getZwName());
                        passengerContainer.addView(passengerInfoItem);
                    }
                }

            }

        }

    }

    private void loadServicePhone() {
        // Requests dictionary group 12. The loop keeps the code of entries whose type is 12, so
        // with several matches the last one wins, and with none servicePhone stays null.
        subscriptions.add(DictApi.fetchCommonDict(12,
                new ApiCallback<CommonDictModel>() {
                    @Override
                    public void onSuccess(CommonDictModel response) {
                        super.onSuccess(response);
                        for (int i = 0; i < response.getData().size(); i++) {
                            CommonDictModel.DataBean dictInfo = response.getData().get(i);
                            if (dictInfo.getType() == 12) {
                                servicePhone = dictInfo.getCode();
                            }
                        }
                    }
                }));
    }

    public void submitReturn() {
        if (orderItems == null) {
            return;
        }

        // Takes the first checked box. For example, with three rows and the second checked,
        // selectedIndex becomes 1. Since the boxes are single choice, there is at most one anyway.
        selectedIndex = 0;
        boolean isChecked = false;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                selectedIndex = i;
                isChecked = true;
                break;
            }
        }

        // With no box checked, nothing is sent and no message is shown.
        if (isChecked) {
            setLoadingViewCancelable(false);
            showLoadingView();
            // The checked row's box carries its own order item (orderItems also holds the
            // passengers that got no row).
            final HoldSeatModel.DataBean.OrderItemListBean selected = (HoldSeatModel.DataBean.OrderItemListBean) checkBoxes.get(selectedIndex).getTag();
            // Only the chosen item's id is sent, so one request returns one passenger's ticket.
            subscriptions.add(ReturnTicketApi.returnTicket(selected.getId(),
                    new ApiCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel response) {
                            // Tells profile listeners that order data changed before leaving this
                            // screen.
                            ProfileEventManager
                                    .getInstance().notifyChanged();
                            Bundle bundle = new Bundle();
                            // The success screen receives the masked phone and the returned item's
                            // id under ORDER_ID, not the id of the whole order.
                            bundle.putString("PHONE", PassengerInfoMasker.mask(phone));
                            bundle.putString("ORDER_ID",
                                    selected.getId());
                            TrainTicketReturnTicketSuccessActivity.start(getActivity(), bundle);
                            // Reports RESULT_OK to the caller, then closes this screen so the user
                            // lands on the success screen.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            // On failure, the error text goes to the failure screen under
                            // "Message", the key that screen reads. This screen stays open behind
                            // it, so the user can try again.
                            Bundle bundle = new Bundle();
                            bundle.putString("Message", error);
                            TrainTicketReturnTicketFailActivity.start(getActivity(), bundle);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingView();
                        }
                    }));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        // A fresh container is needed because an unsubscribed one would cancel any request added
        // later.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_return_ticket_offline;
    }

    @Override
    protected void onStartLoading() {
        // Only the service phone is loaded here. Passenger rows come from arguments in onInflated.
        loadServicePhone();
    }


}
