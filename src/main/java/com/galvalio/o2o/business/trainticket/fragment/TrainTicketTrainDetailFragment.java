/*
 * Shows the seat summary of one train and refetches it for another date on a date pick, a
 * pull-down or an empty-view retry, replacing trainData with the first train returned. A seat tap
 * runs through account login, server-side seat validation and a 12306 status check before the
 * order screen opens with the seat attached to ticketsTime. The shared needUpdate flag decides
 * whether a status check only syncs the local 12306 login or goes on to open the order. Every
 * request is added to subscriptions, which onCreate creates and onDestroyView cancels and
 * recreates.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainDateUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainTicket12306LoginActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketMakeOrderActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainDetailActivity;
import com.galvalio.o2o.business.trainticket.common.TrainSearchState;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.model.TrainSeatBean;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.model.response.Train12306LoginModel;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetchFilter;
import com.galvalio.o2o.business.trainticket.request.Train12306StatusRequest;
import com.galvalio.o2o.business.trainticket.request.TrainFetchRequest;
import com.galvalio.o2o.business.trainticket.request.TrainValidateRequest;
import com.galvalio.o2o.business.trainticket.request.callback.RequestCallback;
import com.galvalio.o2o.business.trainticket.ui.adapter.TrainSeatAdapter;
import com.galvalio.o2o.business.trainticket.utils.TrainCacheUtils;
import com.galvalio.o2o.business.trainticket.view.DateChoiseView;
import com.galvalio.o2o.business.trainticket.view.EmptyView;
import com.galvalio.o2o.business.trainticket.view.TicketsTimeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements EmptyView's refresh callback, so a retry from the empty state refetches through
 * onRefresh and loadTrainData.
 */
public class TrainTicketTrainDetailFragment extends AsyncLoadFragment implements EmptyView.OnRefreshListener {
    private EmptyView emptyView;
    private RefreshableListView ticketsListView;
    private DateChoiseView dateChoiseView;
    private TicketsTimeView ticketsTimeView;
    private View nightTipLayout;
    private TextView buyTimeTextView;
    private CompositeSubscription subscriptions;
    private TrainTicketTrainDetailActivity activity;

    /**
     * Built from trainData by bindTicketsData and handed to the adapter; openMakeOrder attaches
     * the chosen seat to it and serializes it into the order screen.
     */
    private VOTicketsTime ticketsTime;
    /**
     * Starts as the train held by the host activity and is replaced by the first train of each
     * successful refetch; initFilter and validateSeat read station, train and date values from it.
     */
    private TrainFetchModel.DataBean.TrainDatasBean trainData;
    /**
     * Query used only to refetch this one train: initFilter fills the fixed fields once and
     * loadTrainData sets the date before each request.
     */
    private VOTrainFetchFilter trainFilter = new VOTrainFetchFilter();
    /**
     * The adapter is built over this same list, so refreshSeatAdapter clears and refills it in
     * place instead of replacing it.
     */
    private List<TrainSeatBean> seatList = new ArrayList<>();
    private TrainSeatAdapter trainAdapter;
    /**
     * The clickBook value of the last seat tap, kept so the account login callback can resume
     * validateSeat with the same choice.
     */
    private boolean selectedSeatFlag;
    private boolean needUpdate;// 为 true 时仅同步 12306 登录状态，不进入下单
    /**
     * Seat of the last tap; the login callbacks and onActivityResult use it to continue to
     * validation or ordering after another screen returns.
     */
    private TrainSeatBean selectedSeat;
    public boolean hasTicketMessage;

    /**
     * Registered only when the user was not signed in at a seat tap; a successful login resumes
     * that tap by validating the remembered seat with the same suffix and flag.
     */
    private LoginListener accountListener = new LoginListener() {
        @Override
        public void onLoginError(String errorMsg) {
        }

        @Override
        public void onLogout() {

        }

        @Override
        public void onLogin(WandaAccountModel accountModel) {
            validateSeat(selectedSeat.getSeat_code() + "_num", selectedSeatFlag);

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_train_detail;
    }

    @Override
    protected void onInflated(View root, Bundle savedInstanceState) {
        // Reads the host activity first because the following steps need trainData. The order
        // matters: views must exist before bindTicketsData, and ticketsTime must exist before
        // initFilter builds the adapter.
        activity = (TrainTicketTrainDetailActivity) getActivity();
        trainData = ((TrainTicketTrainDetailActivity) getActivity()).train;
        initViews(root);
        bindTicketsData();
        setListeners();
        initFilter();
    }

    private void initViews(View root) {
        nightTipLayout = root.findViewById(R.id.layoutNightTip);
        buyTimeTextView = (TextView) root.findViewById(R.id.tv12306BuyTime);

        // The "ticket_Message" argument alone decides whether the tip row is shown; an empty or
        // missing value hides it and clears hasTicketMessage.
        String ticket_Message = getArguments().getString("ticket_Message");
        if (TextUtils.isEmpty(ticket_Message)) {
            nightTipLayout.setVisibility(View.GONE);
            hasTicketMessage = false;
        } else {
            nightTipLayout.setVisibility(View.VISIBLE);
            buyTimeTextView.setText(ticket_Message);
            hasTicketMessage = true;
        }

        ticketsListView = (RefreshableListView) root.findViewById(R.id.tickets_lv);
        // Only pull-down refresh is enabled, which is why the pull-up callback below is left
        // empty.
        ticketsListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ticketsTimeView = (TicketsTimeView) root.findViewById(R.id.tickets_time_view);
        dateChoiseView = (DateChoiseView) root.findViewById(R.id.date_choise_view);
        emptyView = (EmptyView) root.findViewById(R.id.trainEmptyView);
        // The empty view wraps the list, so showContent and showEmpty switch between the seats and
        // the empty state.
        emptyView.setContentView(ticketsListView);
        emptyView.setOnRefreshListener(this);
    }

    private void bindTicketsData() {
        // A new object on every bind, so refreshSeatAdapter has to pass it to an existing adapter
        // again.
        ticketsTime = new VOTicketsTime();
        ticketsTime.formTrainData(trainData);
        ticketsTimeView.setTicketsData(ticketsTime);
    }

    private void setListeners() {
        dateChoiseView.setOnItemClickListener(new DateChoiseView.OnItemClickListener() {
            @Override
            public void onDateChanged(int position, String date) {
                // Only a change reported for position 1 stores the date in the shared search state
                // and preferences and refetches; other positions do nothing here.
                if (position == 1) {
                    TrainSearchState.trainDate = date;
                    PreferenceUtils.save("LAST_DATE", TrainSearchState.trainDate);
                    loadTrainData();
                }
            }
        });
        ticketsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadTrainData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void initFilter() {
        trainFilter.setFromStationCode(trainData.getFrom_station_code());
        trainFilter.setToStationCode(trainData.getTo_station_code());
        trainFilter.setTrainCode(trainData.getTrain_code());
        trainFilter.setAppendTrainDate(true);
        trainFilter.setContainAllData(false);
        trainFilter.setAccurateStationMatch(true);
        trainFilter.setTrainType(trainData.getTrain_type());
        // Uses the first ten characters of start_time as the search date; substring throws if
        // start_time is shorter than ten characters.
        TrainSearchState.trainDate = trainData.getStart_time().substring(0, 10);

        refreshSeatAdapter();
    }

    private void refreshSeatAdapter() {

        // Keeps the date picker on the current search date, capped by the utility's maximum date.
        dateChoiseView.setDate(TrainSearchState.trainDate, TrainDateUtils.getMaxDate());

        seatList.clear();
        seatList.addAll(trainData.getSeat_summary());

        // The adapter is created once with this fragment as its listener; later calls only hand it
        // the new ticketsTime and redraw. setTrainData is called only at creation.
        if (trainAdapter == null) {
            trainAdapter = new TrainSeatAdapter(getActivity(), seatList);
            trainAdapter.setListener(this);
            trainAdapter.setTicketsTime(ticketsTime);
            trainAdapter.setTrainData(trainData);
            ticketsListView.setAdapter(trainAdapter);
        } else {
            trainAdapter.setTicketsTime(ticketsTime);
            trainAdapter.notifyDataSetChanged();
        }
    }

    private void loadTrainData() {

        // With needUpdate set, the status check only syncs the local 12306 login state and never
        // opens an order.
        needUpdate = true;
        checkLoginStatus();

        // A pull-down shows its own indicator, so the loading view is shown only for other
        // triggers; onFinish mirrors this choice.
        if (!ticketsListView.isRefreshing()) {
            showLoadingView();
        }
        emptyView.showContent();

        trainFilter.setTrainDate(TrainSearchState.trainDate);
        Subscription subscription = TrainFetchRequest.fetch(trainFilter, new RequestCallback<TrainFetchModel>() {

            @Override
            public void onSuccess(TrainFetchModel baseModel) {
                // An empty result shows the empty view and returns without rebinding, so the
                // previous trainData stays in place.
                if (baseModel.getData().getTrain_datas() == null || baseModel.getData().getTrain_datas().isEmpty()) {
                    emptyView.showEmpty();
                    return;
                }

                // Only the first returned train is used, because the filter targets a single train
                // code.
                trainData = baseModel.getData().getTrain_datas().get(0);
                bindTicketsData();

                refreshSeatAdapter();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                emptyView.showEmpty();
                trainAdapter.clear();
                ToastUtils.showToast(message);
            }

            @Override
            public void onFinish() {
                // Sets needUpdate again after every fetch, so a status reply that arrives later
                // still takes the sync path.
                needUpdate = true;
                if (ticketsListView.isRefreshing()) {
                    ToastUtils.showToast(R.string.train_toast_ticket_have_refresh);
                    ticketsListView.onRefreshComplete();
                } else {
                    dismissLoadingView();
                }
            }
        });
        // Tracked so onDestroyView can cancel the request while it is still running.
        subscriptions.add(subscription);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view work, because loadTrainData, validateSeat and
        // checkLoginStatus all add to it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        // An unsubscribed CompositeSubscription cancels anything added later, so a new one is
        // needed once the view is inflated again.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from a login screen, re-syncs the local 12306 login
        // with the server.
        needUpdate = true;
        checkLoginStatus();
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onRefresh() {
        loadTrainData();
    }

    public void onSeatSelected(TrainSeatBean seat, boolean clickBook) {
        selectedSeat = seat;
        selectedSeatFlag = clickBook;
        // 清除缓存
        TrainCacheUtils.clearCache();

        // Without an account login the tap stops here; accountListener.onLogin resumes it with the
        // remembered seat and flag.
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            GalvalioAccountManager.getInstance().startLogin(activity);
            GalvalioAccountManager.getInstance().addLoginListeners(accountListener);
            return;
        }
        // The seat code gets a "_num" suffix before validation, so a code "X" is sent as "X_num".
        validateSeat(selectedSeat.getSeat_code() + "_num", clickBook);


    }

    public void validateSeat(String seatCode, final boolean clickBook) {
        String from = trainData.getFrom_station_code();
        String to = trainData.getTo_station_code();
        String train = trainData.getTrain_code();
        // Validation uses the train's own train_date from the last fetch, not the date in
        // TrainSearchState.
        String date = trainData.getTrain_date();

        showLoadingView(getString(R.string.train_dialog_train_validate));

        Subscription subscription = TrainValidateRequest.validate(from, to, train, date, seatCode, new RequestCallback<BaseErrorModel>() {

            @Override
            public void onSuccess(BaseErrorModel baseModel) {
                super.onSuccess(baseModel);
                // With clickBook, ordering needs a 12306 login. A local login goes through
                // checkLoginStatus with needUpdate cleared, so a live login opens the order.
                // Otherwise the 12306 login screen opens. Without clickBook the order opens at
                // once.
                if (clickBook) {

                    if (Train12306AccountManager.getInstance().isLogin()) {
                        needUpdate = false;
                        checkLoginStatus();
                    } else {
                        TrainTicket12306LoginActivity.startFromFragment(TrainTicketTrainDetailFragment.this);
                    }
                } else {
                    openMakeOrder(selectedSeat);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtils.showToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingView();
            }
        });
        subscriptions.add(subscription);
    }

    private void checkLoginStatus() {
        // Does nothing without a local 12306 login; the stored account and password are sent with
        // the literal "1".
        if (Train12306AccountManager.getInstance().isLogin()) {
            Subscription subscription = Train12306StatusRequest.checkStatus(
                    Train12306AccountManager.getInstance().getAccount(), Train12306AccountManager.getInstance().getPassword(), "1",
                    new RequestCallback<Train12306LoginModel>() {
                        @Override
                        public void onSuccess(Train12306LoginModel baseModel) {
                            super.onSuccess(baseModel);
                            Log.d("trainDetail","isUpdate=" + needUpdate);
                            // Sync path: clears the flag. If the server reports no login, the
                            // local login is dropped and the adapter redraws. It returns without
                            // ordering.
                            if (needUpdate) {
                                needUpdate = false;
                                if (!baseModel.isLogin()) { // 未登录则注销本地的 12306 登录
                                    Train12306AccountManager.getInstance().logout();
                                    if (trainAdapter != null) {
                                        trainAdapter.notifyDataSetChanged();
                                    }
                                }
                                return;
                            }
                            // Order path: a live login opens the order. Offline drops the local
                            // login and reopens login with the credentials from the reply. An
                            // unbound account clears the binding and opens a fresh login. Any
                            // other reply does nothing.
                            if (baseModel.isLogin()) {
                                openMakeOrder(selectedSeat);
                            } else if (baseModel.isOffline()) {
                                Train12306AccountManager.getInstance().logout();
                                TrainTicket12306LoginActivity.startWithCredentials(TrainTicketTrainDetailFragment.this,
                                        baseModel.getData().getTrainAccount(), baseModel.getData().getTrainPass());
                            } else if (baseModel.isNoBound()) {
                                Train12306AccountManager.getInstance().clearBinding();
                                TrainTicket12306LoginActivity.startFromFragment(TrainTicketTrainDetailFragment.this);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            ToastUtils.showToast(message);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private void openMakeOrder(TrainSeatBean seatBean) {
        Intent intent = new Intent(activity, TrainTicketMakeOrderActivity.class);
        Bundle bundle = new Bundle();
        // The seat is set on the shared ticketsTime object before it is serialized under
        // "TrainTime".
        ticketsTime.setSeatBean(seatBean);
        bundle.putSerializable("TrainTime", ticketsTime);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 39 continues to the order with the remembered seat, but only
        // when the result is RESULT_OK.
        if (requestCode == 39) {
            if (resultCode == Activity.RESULT_OK) {
                openMakeOrder(selectedSeat);
            }
        } else {
            // Any other request code needs result data with extras and RESULT_OK to be handled.
            if (data == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                switch (requestCode) {
                    case 103:
                        // 选择日期后重新查询
                        TrainSearchState.trainDate = data.getStringExtra("date");
                        PreferenceUtils.save("LAST_DATE", TrainSearchState.trainDate);
                        dateChoiseView.setDate(TrainSearchState.trainDate, TrainDateUtils.getMaxDate());
                        loadTrainData();
                        break;
                }
            }
        }
    }
}
