/*
 * Order form for one train ticket. It shows the train and seat passed in the fragment arguments,
 * keeps a list of passengers capped at five, and submits the order through TrainOrderApi.
 * Passengers come from a list stored as JSON, from the passenger selection screen and from the
 * add-child screen, all handled in onActivityResult. Children are also kept in a separate list, so
 * they survive when the adult selection is replaced and can be re-linked to the first adult after
 * removals. The 12306 account state is shown at the top and drives which login flow opens. Pending
 * requests sit in a CompositeSubscription that is cleared when the view is destroyed.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.activity.TrainTicket12306LoginActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketAddPassengerActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketMakeOrderActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketOrderInfoActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketSelectedPassengerActivity;
import com.galvalio.o2o.business.trainticket.adapter.order.PassengerAdapter;
import com.galvalio.o2o.business.trainticket.api.TrainOrderApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.dialog.Train12306Dialog;
import com.galvalio.o2o.business.trainticket.model.OrderPassengersBean;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.model.response.ApplyOrderModel;
import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOAddPassengers;
import com.galvalio.o2o.business.trainticket.model.vo.VOApplyOrder;
import com.galvalio.o2o.business.trainticket.utils.MoneyFormatter;
import com.galvalio.o2o.business.trainticket.utils.PhoneValidator;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.business.trainticket.view.CheckBox;
import com.galvalio.o2o.business.trainticket.view.TicketsTimeView;
import com.galvalio.o2o.business.trainticket.view.UnScrollableListView;
import com.galvalio.o2o.h5.H5Activity;
import com.google.gson.reflect.TypeToken;
import com.mirero.base.utils.GsonProvider;

import java.util.ArrayList;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;

/**
 * Is its own click listener for the account row, the add buttons, the contact picker, the
 * agreement link and submit; onClick dispatches on the view id.
 */
public class TrainTicketMakeOrderFragment extends AsyncLoadFragment implements View.OnClickListener {

    private TicketsTimeView ticketsView;
    private TextView seatTypeText;
    private TextView priceText;
    private TextView wopuTipText;
    private TextView account12306Text;
    private TextView account12306TipText;
    private EditText phoneEdit;
    private ImageView contactImage;
    private Button submitButton;
    private UnScrollableListView passengerListView;
    private TextView addPassengerOnlyText;
    private LinearLayout addPassengerLayout;
    private TextView addPassengerText;
    private TextView addPassengerChildText;

    /**
     * Owns the passenger list shown on screen; getPassengers is read and written back through
     * setPassengers throughout this class.
     */
    private PassengerAdapter passengerAdapter;
    /**
     * Train, stations, times and seat read from the "TrainTime" argument; submitOrder builds the
     * whole request from it.
     */
    private VOTicketsTime ticketTime;
    private TrainTicketMakeOrderActivity activity;

    private CheckBox agreementCheckBox;
    private TextView agreementText;

    private VOApplyOrder applyOrder;
    private View state12306Layout;

    private CompositeSubscription subscriptions;

    private Train12306Dialog dialog12306;

    /**
     * Request code that marks the contacts picker result in onActivityResult.
     */
    private final int contactPickRequestCode = 128;

    /**
     * Child passengers kept apart from the adapter list so they can be appended again after the
     * adult selection is replaced, and re-linked to the first adult when passengers are removed.
     */
    private ArrayList<OrderPassengersBean> childPassengers = new ArrayList<>();

    @Override
    protected void onInflated(View rootView, @Nullable Bundle savedInstanceState) {
        // Views must be bound first because setupViews reads every field that bindViews sets.
        bindViews(rootView);
        setupViews();
    }

    private void bindViews(View rootView) {
        // The cast requires the host to be TrainTicketMakeOrderActivity; submitOrder later
        // finishes it on success.
        activity = (TrainTicketMakeOrderActivity) getActivity();
        agreementText = (TextView) rootView.findViewById(R.id.tvTrainAgreement);
        agreementCheckBox = (CheckBox) rootView.findViewById(R.id.cbTrainAgreement);
        wopuTipText = (TextView) rootView.findViewById(R.id.tvWoPuTip);
        ticketsView = (TicketsTimeView) rootView.findViewById(R.id.train_order_passenger_tickets);
        seatTypeText = (TextView) rootView.findViewById(R.id.train_order_passenger_seat_type);
        priceText = (TextView) rootView.findViewById(R.id.train_order_passenger_price);
        contactImage = (ImageView) rootView.findViewById(R.id.train_add_address_contact);
        phoneEdit = (EditText) rootView.findViewById(R.id.train_add_address_phone);
        submitButton = (Button) rootView.findViewById(R.id.train_order_summit);
        passengerListView = (UnScrollableListView) rootView.findViewById(R.id.train_order_passenger_listview);
        addPassengerOnlyText = (TextView) rootView.findViewById(R.id.train_add_passenger_only);
        addPassengerLayout = (LinearLayout) rootView.findViewById(R.id.train_add_passenger_layout);
        addPassengerText = (TextView) rootView.findViewById(R.id.train_add_passenger);
        addPassengerChildText = (TextView) rootView.findViewById(R.id.train_add_passenger_child);
        state12306Layout = rootView.findViewById(R.id.layout12306State);
        account12306Text = (TextView) rootView.findViewById(R.id.tv12306Account);
        account12306TipText = (TextView) rootView.findViewById(R.id.tv12306AccountTip);
        // The 12306 account row starts hidden; refresh12306State still fills its text.
        state12306Layout.setVisibility(View.GONE);
    }

    private void setupViews() {

        // Fills the account row from the current login state before its click handler is attached.
        refresh12306State();
        state12306Layout.setOnClickListener(this);

        // The phone field shows no cursor until the user taps it.
        phoneEdit.setCursorVisible(false);
        phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                phoneEdit.setCursorVisible(true);
            }
        });

        agreementCheckBox.setImageResources(R.drawable.train_agreement_n, R.drawable.train_agreement_c);
        // Submit is enabled only while the agreement box is ticked; the text colour is reset to
        // white on every change.
        agreementCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox buttonView, boolean isChecked) {
                submitButton.setEnabled(isChecked);
                submitButton.setTextColor(Color.WHITE);
            }
        });
        agreementCheckBox.setChecked(true);
        // Prefills the contact phone with the app account's phone number; a picked contact or
        // manual edit replaces it.
        phoneEdit.setText(GalvalioAccountManager.getInstance().getUserPhone());

        submitButton.setOnClickListener(this);
        addPassengerOnlyText.setOnClickListener(this);
        addPassengerText.setOnClickListener(this);
        addPassengerChildText.setOnClickListener(this);
        contactImage.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        passengerAdapter = new PassengerAdapter(this);
        // Restores the passengers saved by the last submitOrder under the "PASSENGERS" key. An
        // empty string means nothing was stored, and the list then stays empty.
        String passengersJson = PreferenceUtils.get("PASSENGERS", "");
        if (!TextUtils.isEmpty(passengersJson)) {
            ArrayList<OrderPassengersBean> passengersList = GsonProvider.getGson().fromJson(passengersJson, new TypeToken<ArrayList<OrderPassengersBean>>() {
            }.getType());
            for (OrderPassengersBean restored : passengersList) {
                // Restored children are also copied into childPassengers, so they are kept when
                // the selection screen later replaces the adults.
                if (restored.isChild()) {
                    childPassengers.add(restored);
                }
            }
            passengerAdapter.setPassengers(passengersList);
            updatePassengerVisibility();
        }
        passengerListView.setAdapter(passengerAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ticketTime = (VOTicketsTime) bundle.getSerializable("TrainTime");
            if (ticketTime != null) {
                ticketsView.setTicketsData(ticketTime);
                // The extra tip is shown only when one of the three seat checks on the seat bean
                // is true, and hidden for every other seat.
                if (ticketTime.getSeatBean().isGaoJiRuanWo() || ticketTime.getSeatBean().isRuanWo() || ticketTime.getSeatBean().isYingWo()) {
                    wopuTipText.setVisibility(View.VISIBLE);
                } else {
                    wopuTipText.setVisibility(View.GONE);
                }
                seatTypeText.setText(ticketTime.getSeatBean().getSeat_name());
                // Price is the seat bean's price run through MoneyFormatter, prefixed with the
                // yuan sign.
                priceText.setText("¥" + MoneyFormatter.format(ticketTime.getSeatBean().getPrice()));

            }
        }
    }

    /**
     * Picks one of three texts. Logged in shows the account name, offline shows the stored offline
     * account, and anything else shows the logged-out text. show12306Login follows the same three
     * branches.
     */
    private void refresh12306State() {
        if (Train12306AccountManager.getInstance().isLogin()) {
            //logged in
            account12306Text.setText(String.format(getString(R.string.train_12306_state_login), Train12306AccountManager.getInstance().getAccount()));
            account12306TipText.setText(R.string.train_12306_state_login_msg);
        } else if (Train12306AccountManager.getInstance().isOffline()) {
            //offline
            account12306Text.setText(String.format(getString(R.string.train_12306_state_offline), Train12306AccountManager.getInstance().getOfflineAccount()));
            account12306TipText.setText(R.string.train_12306_state_offline_msg);
        } else {
            //logged out
            account12306Text.setText(R.string.train_12306_state_logout);
            account12306TipText.setText(R.string.train_12306_state_logout_msg);
        }
    }

    /**
     * Validates in order: at least one passenger, a non-empty phone, then a phone PhoneValidator
     * accepts. Only the first failing check shows its toast.
     */
    private void submitOrder() {
        final ArrayList<OrderPassengersBean> passengersList = passengerAdapter.getPassengers();
        if (passengersList.size() == 0) {
            ToastUtils.show(R.string.train_toast_please_add_passenger);
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.show(R.string.train_toast_please_input_phone);
        } else if (!PhoneValidator.isValid(phoneEdit.getText().toString())) {
            ToastUtils.show(R.string.train_toast_phone_error);
        } else {
            // Train data is copied from ticketTime, which is set only when the "TrainTime"
            // argument was present.
            applyOrder = new VOApplyOrder();
            applyOrder.setCheci(ticketTime.getTrainNumber());
            applyOrder.setFrom_station_code(ticketTime.getFromStationCode());
            applyOrder.setFrom_station_name(ticketTime.getTrainFromName());
            applyOrder.setTo_station_code(ticketTime.getToStationCode());
            applyOrder.setTo_station_name(ticketTime.getTrainToName());
            applyOrder.setTrain_date(ticketTime.getTrainFromData());
            applyOrder.setStart_time(ticketTime.getStartTime());
            applyOrder.setArrive_time(ticketTime.getArriveTime());
            applyOrder.setMobile_phone(phoneEdit.getText().toString());

            ArrayList<VOApplyOrder.OrderPassenger> passengers = new ArrayList<VOApplyOrder.OrderPassenger>();
            // Each adapter passenger becomes one request passenger. Every passenger gets the same
            // seat code, name and price from the selected seat.
            for (int i = 0; i < passengersList.size(); i++) {
                OrderPassengersBean bean = passengersList.get(i);
                VOApplyOrder.OrderPassenger passenger = new VOApplyOrder.OrderPassenger();
                passenger.setPassengerid(String.valueOf(bean.getPassengerId()));
                passenger.setPassengersename(bean.getName());
                passenger.setPassportseno(bean.getCertNo());
                passenger.setPassporttypeseid(bean.getCertType());
                // Maps the four known certificate codes to display names; for any other code the
                // name is left unset.
                if ("1".equals(bean.getCertType())) {
                    passenger.setPassporttypeseidname("身份证");
                } else if ("C".equals(bean.getCertType())) {
                    passenger.setPassporttypeseidname("港澳通行证");
                } else if ("B".equals(bean.getCertType())) {
                    passenger.setPassporttypeseidname("护照");
                } else if ("G".equals(bean.getCertType())) {
                    passenger.setPassporttypeseidname("台胞证");
                }
                passenger.setPiaotype(bean.getType());
                // Ticket type name follows the first matching check (adult, child, army, student);
                // if none match it stays unset.
                if (bean.isAdult()) {
                    passenger.setPiaotypename("成人票");
                } else if (bean.isChild()) {
                    passenger.setPiaotypename("儿童票");
                } else if (bean.isArmy()) {
                    passenger.setPiaotypename("残军票");
                } else if (bean.isStudent()) {
                    passenger.setPiaotypename("学生票");
                }
                passenger.setZwcode(ticketTime.getSeatBean().getSeat_no());
                passenger.setZwname(ticketTime.getSeatBean().getSeat_name());
                passenger.setPrice(ticketTime.getSeatBean().getPrice());
                passengers.add(passenger);
            }
            //save passenger
            PreferenceUtils.put("PASSENGERS", GsonProvider.getGson().toJson(passengersList));

            // Passengers go into the request as one JSON string, not as a nested list.
            String passengerJson = GsonProvider.getGson().toJson(passengers);
            applyOrder.setPassengers(passengerJson);
            applyOrder.setTrain_no(ticketTime.getTrain_no());
            showLoadingView(getString(R.string.train_dialog_submitting));
            // The loading view cannot be cancelled; only onComplete dismisses it.
            setLoadingViewCancelable(false);

            // Added to subscriptions so onDestroyView can unsubscribe a request still in flight.
            subscriptions.add(TrainOrderApi.applyOrder(applyOrder, new ApiCallback<ApplyOrderModel>() {
                @Override
                public void onSuccess(ApplyOrderModel model) {
                    // On success opens the order details by order id and finishes the host
                    // activity, which removes this form from the back stack.
                    String preorderNo = model.getData().getPreOrderId();
                    String orderId = model.getData().getOrderId();
                    TrainTicketOrderInfoActivity.startWithOrderId(getActivity(), orderId);
                    activity.finish();
                    TrainTicketUtils.trackSubmitSuccess();
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // Shows the server message as a toast; the form stays filled so the user can
                    // retry.
                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {
                    dismissLoadingView();
                }
            }));
        }
    }

    /**
     * With no passengers only the single add button shows; once any exist the adult and child add
     * row replaces it.
     */
    private void updatePassengerVisibility() {
        if (passengerAdapter.getCount() == 0) {
            addPassengerOnlyText.setVisibility(View.VISIBLE);
            addPassengerLayout.setVisibility(View.GONE);
        } else {
            addPassengerOnlyText.setVisibility(View.GONE);
            addPassengerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_make_order;
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.layout12306State:
                show12306Login();
                break;
            // Records the tap, then falls through to the same adult add flow as the other add
            // button.
            case R.id.train_add_passenger_only:
                TrainTicketUtils.trackAddPassengerOnlyClick();
            case R.id.train_add_passenger:
                addAdultPassenger();
                break;
            case R.id.train_add_passenger_child:
                addChildPassenger();
                break;
            case R.id.train_add_address_contact: {
                // Opens the system contacts picker; the chosen contact is read back under
                // contactPickRequestCode.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, contactPickRequestCode);
                break;
            }
            case R.id.tvTrainAgreement: {
                TrainTicketUtils.trackAgreementClick();
                // Opens the agreement page in the in-app web view with a fixed title.
                H5Activity.start(getActivity(), H5Urls.getAgreementUrl(), false, getString(R.string.train_h5_reserve_tip));
                break;
            }
            case R.id.train_order_summit:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * add adult passenger
     */
    private void addAdultPassenger() {

        // At most five passengers; for example, with five listed the toast shows and the selection
        // screen does not open.
        if (passengerAdapter.getPassengers().size() >= 5) {
            ToastUtils.show(R.string.train_toast_most_5_person);
            return;
        }

        Bundle bundle = new Bundle();
        // Passes the current list so the selection screen can mark who is already chosen.
        bundle.putSerializable("mark_items", passengerAdapter.getPassengers());
        TrainTicketSelectedPassengerActivity.start(this, bundle);
    }

    /**
     * A logged-in user gets the account dialog, an offline user gets the login screen prefilled
     * with stored credentials, and anyone else gets an empty login screen.
     */
    private void show12306Login() {
        if (Train12306AccountManager.getInstance().isLogin()) {
            // The dialog and its listener are created once and reused on later taps.
            if (dialog12306 == null) {
                dialog12306 = new Train12306Dialog();
                dialog12306.setListener(new Train12306Dialog.AccountSwitchListener() {
                    @Override
                    public void onLogout() {
                        Train12306AccountManager.getInstance().logout();
                        // After logout the row text is refreshed at once to the logged-out
                        // message.
                        refresh12306State();
                    }

                    @Override
                    public void onSwitchAccount() {
                        // Switching account opens login with empty credentials.
                        TrainTicket12306LoginActivity.startWithCredentials(TrainTicketMakeOrderFragment.this, "", "");
                    }
                });
            }
            dialog12306.show(getChildFragmentManager(), Train12306Dialog.class.getName());
        } else if (Train12306AccountManager.getInstance().isOffline()) {
            TrainTicket12306LoginActivity.startWithCredentials(this,
                    Train12306AccountManager.getInstance().getOfflineAccount(), Train12306AccountManager.getInstance().getOfflinePassword());
        } else {
            TrainTicket12306LoginActivity.startFromFragment(this);
        }
    }

    /**
     * add child passenger
     */
    private void addChildPassenger() {

        // A child needs an existing passenger to copy from, so an empty list is refused first.
        if (passengerAdapter.getCount() == 0) {
            ToastUtils.show(R.string.train_toast_please_first_add_passenger);
            return;
        }

        // The five-passenger cap from addAdultPassenger applies here as well.
        if (passengerAdapter.getPassengers().size() >= 5) {
            ToastUtils.show(R.string.train_toast_most_5_person);
            return;
        }

        ArrayList<OrderPassengersBean> passengers = passengerAdapter.getPassengers();
        OrderPassengersBean bean = new OrderPassengersBean();
        // The new child starts from the first passenger's data through fromAdult; the add screen
        // then fills in the child's own details.
        bean.fromAdult(passengers.get(0));
        Bundle bundle = new Bundle();
        bundle.putSerializable("option_type", TrainTicketAddPassengerFragment.OptionType.add_child);
        bundle.putSerializable("passenger", bean);
        TrainTicketAddPassengerActivity.startWithArguments(this, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is checked against its own request code and RESULT_OK, so a cancelled screen
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // returned from the 12306 login
        if (requestCode == 39 && resultCode == Activity.RESULT_OK) {
            refresh12306State();
            // After a 12306 login the account row is refreshed and the adapter reset, since the
            // passenger list may belong to the previous account.
            passengerAdapter.reset();
        }

        // a child passenger was added
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            VOAddPassengers passenger = (VOAddPassengers) data.getSerializableExtra("passenger");
            if (passenger != null) {
                ArrayList<OrderPassengersBean> passengers = passengerAdapter.getPassengers();
                OrderPassengersBean bean = new OrderPassengersBean();
                // As in addChildPassenger, the child copies the first passenger, then takes its
                // own name, birth date and sex from the result. Its type is set to "2".
                bean.fromAdult(passengers.get(0));
                bean.setType("2");
                bean.setName(passenger.getName());
                bean.setBirthdate(passenger.getBirthdateStr());
                bean.setSex(passenger.getSex());
                // Added to both lists, so the child is kept when adults are reselected and shown
                // at once.
                childPassengers.add(bean);
                passengers.add(bean);
                passengerAdapter.setPassengers(passengers);
            }
        }

        // passengers were selected
        if (requestCode == 272 && resultCode == Activity.RESULT_OK) {
            ArrayList<PassengersModel.PassengersRequestBean> passengers = (ArrayList<PassengersModel.PassengersRequestBean>) data.getSerializableExtra("passengers");

            if (passengers != null) {
                // The selection result replaces the adult list, but the same list object stays
                // with the adapter. Children from childPassengers are appended again, then the
                // list is sorted by the bean's own ordering.
                ArrayList<OrderPassengersBean> passengerBeans = passengerAdapter.getPassengers();
                passengerBeans.clear();
                for (int i = 0, size = passengers.size(); i < size; i++) {
                    passengerBeans.add(new OrderPassengersBean(passengers.get(i)));
                }
                passengerBeans.addAll(childPassengers);
                Collections.sort(passengerBeans);
                passengerAdapter.setPassengers(passengerBeans);
                updatePassengerVisibility();
            }
        }

        if (requestCode == contactPickRequestCode) {
            if (resultCode == getActivity().RESULT_OK) {
                try {
                    ContentResolver cr = getActivity().getContentResolver();
                    Uri contactData = data.getData();
                    @SuppressWarnings("deprecation")
                    Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        // Each non-blank number, with spaces removed, overwrites the field, so the
                        // last number the query returns ends up shown.
                        while (phone.moveToNext()) {
                            String strPhoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                            if (TextUtils.isEmpty(strPhoneNumber.replace(" ", ""))) {
                                continue;
                            }
                            phoneEdit.setText(strPhoneNumber.replace(" ", ""));
                        }
                    }

                } catch (Exception e) {
                    // Any failure while reading contacts is only printed; the phone field keeps
                    // its previous text.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Removes the passenger at index in the adapter's list. When the first passenger is an adult
     * followed by a child, the user must confirm first, because the children depend on that first
     * adult.
     */
    public void removePassenger(final int index) {
        final ArrayList<OrderPassengersBean> passengers = passengerAdapter.getPassengers();
        final OrderPassengersBean passenger = passengers.get(index);
        if (passengers.size() > 1 && index == 0 && passenger.isAdult() && passengers.get(1).isChild()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.train_dialog_prompt)
                    .setMessage(R.string.train_dialog_remove_adult_child)
                    .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            removePassengerFromList(index, passengers, passenger);
                        }
                    }).setNegativeButton(R.string.train_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel keeps the data and only refreshes the list rows.
                            passengerAdapter.notifyDataSetChanged();
                        }
                    });
            builder.show();
        } else {
            removePassengerFromList(index, passengers, passenger);
        }
    }

    /**
     * Removes the row and drops a removed child from childPassengers as well. If nothing is left,
     * the child list is cleared. If a child is now first, everyone is cleared, because no adult
     * remains to link to.
     */
    private void removePassengerFromList(int index, ArrayList<OrderPassengersBean> passengers, OrderPassengersBean passenger) {
        passengers.remove(index);
        if (passenger.isChild() && childPassengers.contains(passenger)) {
            childPassengers.remove(passenger);
        }

        if (passengers.isEmpty()) {
            childPassengers.clear();
        } else if (passengers.get(0).isChild()) {
            passengers.clear();
            childPassengers.clear();
        }

        // re-attach the remaining children to the current first adult
        if (!childPassengers.isEmpty()) {
            OrderPassengersBean adult = passengers.get(0);
            for (int i = 0; i < childPassengers.size(); i++) {
                OrderPassengersBean child = childPassengers.remove(0);
                // A child is re-linked only if it was still in the passenger list; otherwise it is
                // dropped from childPassengers.
                if (passengers.remove(child)) {
                    child.fromAdult(adult);
                    child.setType("2");

                    childPassengers.add(child);
                    passengers.add(child);
                }
            }
        }

        passengerAdapter.setPassengers(passengers);
        // Updates the add buttons, so an emptied list shows the single add button again.
        updatePassengerVisibility();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so submitOrder can always add to it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        // Cancels requests still running for this view. A fresh composite replaces it because an
        // unsubscribed CompositeSubscription unsubscribes anything added later, which would cancel
        // requests from a recreated view.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }
}
