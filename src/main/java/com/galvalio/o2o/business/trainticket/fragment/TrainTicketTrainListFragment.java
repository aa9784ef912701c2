/*
 * Lists the trains between two stations on a chosen date, lets the user filter and sort them, and
 * opens a train's detail page on tap. A VOTrainFetch query arrives in the arguments during
 * onInflated, and onResume fetches with it whenever the shared TrainSearchState.trainDate differs
 * from the last queried date. A successful base fetch refills the shared trains list, sorts it and
 * rebuilds the station choices in the bottom condition view. Later filter changes or
 * pull-to-refresh call the server again with the filter built from the checked choices, while sort
 * changes only reorder the local list. Every fetch is held in subscriptions, which onDestroyView
 * cancels.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainDateUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainDetailActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainListActivity;
import com.galvalio.o2o.business.trainticket.common.TrainSearchState;
import com.galvalio.o2o.business.trainticket.ui.adapter.TrainListAdapter;
import com.galvalio.o2o.business.trainticket.request.TrainFetchRequest;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.model.ChoiseBean;
import com.galvalio.o2o.business.trainticket.model.ConditionBean;
import com.galvalio.o2o.business.trainticket.model.response.DepartArriveCity;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.FromStationDatasBean;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.ToStationDatasBean;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetch;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetchFilter;
import com.galvalio.o2o.business.trainticket.utils.sort.TrainArriveComparator;
import com.galvalio.o2o.business.trainticket.utils.sort.TrainDepartComparator;
import com.galvalio.o2o.business.trainticket.utils.sort.TrainPriceComparator;
import com.galvalio.o2o.business.trainticket.utils.sort.TrainSorter;
import com.galvalio.o2o.business.trainticket.utils.sort.TrainTimeComparator;
import com.galvalio.o2o.business.trainticket.view.BottomConditionChoiseView;
import com.galvalio.o2o.business.trainticket.view.DateChoiseView;
import com.galvalio.o2o.business.trainticket.view.EmptyView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择火车票车次页面
 */
public class TrainTicketTrainListFragment extends AsyncLoadFragment implements EmptyView.OnRefreshListener{

    /**
     * Cast from the host activity in onInflated; used to show the loading dialog before date or
     * station changes.
     */
    private TrainTicketTrainListActivity activity;
    private RefreshableListView ticketListView;

    /**
     * Created lazily in refreshList; searchWithDate and switchStations set it to null so the next
     * refresh builds a new adapter and sets it on the list again.
     */
    private TrainListAdapter trainListAdapter;

    /**
     * Base query from the arguments; its date and its direction are changed in place and it drives
     * requestTrains and the empty-view retry.
     */
    private VOTrainFetch trainFetch;
    /**
     * Query for filtered refetches: requestTrains copies station codes and names into it, and
     * requestFilteredTrains adds the checked conditions and the date.
     */
    private VOTrainFetchFilter filter = new VOTrainFetchFilter();

    /**
     * Last successful response; the item click reads its buy-time flag and ticket message from it.
     */
    private TrainFetchModel trainFetchModel;

    /**
     * Current filter choices from the bottom view; while null, requestFilteredTrains only shows
     * the empty view.
     */
    private ConditionBean conditionBean;

    private DateChoiseView dateChoiseView;
    private BottomConditionChoiseView bottomConditionView;

    /**
     * Date of the last base fetch, recorded when the request starts, so onResume skips a refetch
     * for the same date even if that fetch failed.
     */
    private String lastQueryDate;

    /**
     * Recreated after unsubscribe in onDestroyView, because an RxJava CompositeSubscription that
     * has been unsubscribed cancels anything added to it later.
     */
    private CompositeSubscription subscriptions;
    private EmptyView emptyView;

    /**
     * One list instance shared with the adapter; responses clear and refill it in place so the
     * adapter sees the new rows.
     */
    private List<TrainFetchModel.DataBean.TrainDatasBean> trains = new ArrayList<>();


    /**
     * Sort flags read by sortTrains: ascending picks the comparator pair, reversed picks within
     * it, and needsSort adds a TrainSorter pass; reversed starts true, so the first list uses
     * TrainDepartComparator.
     */
    private boolean needsSort = false;
    private boolean ascending = true;
    private boolean reversed = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_train_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        dateChoiseView.setDate(TrainSearchState.trainDate, TrainDateUtils.getMaxDate());
        // Fetches when nothing has been queried yet or when another screen changed the shared
        // date; returning with the same date keeps the current list.
        if (TextUtils.isEmpty(lastQueryDate) || !lastQueryDate.equals((TrainSearchState.trainDate))) {
            trainFetch.setTrainDate(TrainSearchState.trainDate);
            requestTrains();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels pending callbacks so they cannot touch the views being destroyed.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        activity = (TrainTicketTrainListActivity) getActivity();
        bindViews(contentView);
        bindListeners();
        // Must follow bindViews, since loadArguments calls bottomConditionView and setTitle.
        loadArguments();
    }

    @Override
    protected void onStartLoading() {
    }

    private void loadArguments() {
        trainFetch = (VOTrainFetch) getArguments().getSerializable("query");
        if (trainFetch != null) {
            // The query's date becomes the shared date that onResume compares and the filter
            // sends.
            TrainSearchState.trainDate = trainFetch.getTrainDate();
            filter.setAppendTrainDate(true);
            filter.setContainAllData(false);
            filter.setAccurateStationMatch(true);
            filter.setIsFSCity(trainFetch.getIsFSCity());
            filter.setIsTSCity(trainFetch.getIsTSCity());
            // Seeds the conditions with just the two query stations, marked from and to, so
            // conditionBean exists before the first response.
            List<ChoiseBean> list = new ArrayList<>();
            list.add(new ChoiseBean(trainFetch.getFromStationName(), trainFetch.getFromStationCode(), true));
            list.add(new ChoiseBean(trainFetch.getToStationName(), trainFetch.getToStationCode(), false));
            conditionBean = bottomConditionView.resetConditions(list);
            setTitle(trainFetch.getFromStationName()+"-"+trainFetch.getToStationName());
        }
    }

    private void bindViews(View contentView) {
        dateChoiseView = (DateChoiseView) contentView.findViewById(R.id.date_choise_view);
        bottomConditionView = (BottomConditionChoiseView) contentView.findViewById(R.id.bottom_condition_view);
        ticketListView = (RefreshableListView) contentView.findViewById(R.id.tickets_lv);
        ticketListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        emptyView = (EmptyView) contentView.findViewById(R.id.trainEmptyView);
        // The empty view wraps the list and swaps between it and the empty state through
        // showContent and showEmpty.
        emptyView.setContentView(ticketListView);
        emptyView.setOnRefreshListener(this);
    }

    private void bindListeners() {
        bottomConditionView.setOnItemClickListener(new BottomConditionChoiseView.OnConditionSelectedListener() {
            @Override
            public void onConditionSelected(int position, boolean checked) {
                TrainTicketTrainListFragment.this.onConditionChanged(position, checked);
            }
        });

        ticketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.findViewById(R.id.llTrainListItem).performClick();
                // position counts the pull-to-refresh header
                TrainDatasBean trainDatasBean = trains.get(position - 1);
                if (trainDatasBean != null) {
                    // A train with no seat summary shows its note as a toast instead of opening
                    // details.
                    if (trainDatasBean.getSeat_summary() == null || trainDatasBean.getSeat_summary().isEmpty()) {
                        ToastUtils.show(trainDatasBean.getNote());
                    } else {
                        Intent intent = new Intent(getActivity(), TrainTicketTrainDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainData", trainDatasBean);
                        // The ticket message is passed only when the response says it is not buy
                        // time.
                        if (!trainFetchModel.getData().isBuyTime()) {
                            bundle.putString("ticket_Message", trainFetchModel.getData().ticketMessage);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        dateChoiseView.setOnItemClickListener(new DateChoiseView.OnItemClickListener() {
            @Override
            public void onDateChanged(int position, String date) {
                // Only position 1 changes the date; other positions are ignored here.
                if (position == 1) {
                    TrainSearchState.trainDate = date;
                    PreferenceUtils.putString("LAST_DATE", TrainSearchState.trainDate);
                    searchWithDate();
                }
            }
        });
        ticketListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both pull directions refetch with the filter, keeping the current conditions.
                requestFilteredTrains();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestFilteredTrains();
            }
        });
    }

    /**
     * Resets ascending and needsSort but keeps reversed, so the comparator used depends on the
     * last choice within the ascending group.
     */
    public void searchWithDate() {
        activity.showLoadingDialog(getString(R.string.train_dialog_finding));
        trainFetch.setTrainDate(TrainSearchState.trainDate);
        trainFetch.setDcOnly(false);
        ascending = true;
        needsSort = false;
        trainListAdapter = null;
        requestTrains();
    }

    private void requestTrains() {
        showLoadingView(getString(R.string.train_dialog_finding));

        // Shows the list before fetching; onSuccess or onError switches to the empty state when
        // needed.
        emptyView.showContent();
        filter.setFromStationCode(trainFetch.getFromStationCode());
        filter.setToStationCode(trainFetch.getToStationCode());
        filter.setFromStationName(trainFetch.getFromStationName());
        filter.setToStationName(trainFetch.getToStationName());
        lastQueryDate = trainFetch.getTrainDate();
        subscriptions.add(TrainFetchRequest.fetch(trainFetch, new ApiCallback<TrainFetchModel>() {
            @Override
            public void onSuccess(TrainFetchModel resModel) {
                trainFetchModel = resModel;
                // An empty result still clears and refreshes the list so the old rows disappear.
                if (resModel.getData().getTrain_datas().isEmpty()) {
                    emptyView.showEmpty();
                }
                trains.clear();
                trains.addAll(resModel.getData().getTrain_datas());
                refreshList();
                // Rebuilds the station choices from the response, replacing conditionBean with
                // what the bottom view returns.
                applyStationChoices(resModel.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull indicator if a pull started the fetch, otherwise the loading view.
                if (ticketListView.isRefreshing()) {
                    ticketListView.onRefreshComplete();
                } else {
                    dismissLoadingView();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                emptyView.showEmpty();
                if (trainListAdapter != null) {
                    trainListAdapter.clearData();
                }
                ToastUtils.show(message);
            }
        }));
    }


    /**
     * Builds the station choices with departure stations first, flagged true, then arrival
     * stations, flagged false; null data or lists just add nothing.
     */
    private void applyStationChoices(TrainFetchModel.DataBean dataBean) {
        List<ChoiseBean> list = new ArrayList<>();
        if (dataBean != null) {
            List<FromStationDatasBean> fromList = dataBean.getFrom_station_datas();
            List<ToStationDatasBean> toList = dataBean.getTo_station_datas();
            if (fromList != null) {
                for (FromStationDatasBean data : fromList) {
                    list.add(new ChoiseBean(data.getStation_name(), data.getStation_code(), true));
                }
            }
            if (toList != null) {
                for (ToStationDatasBean data : toList) {
                    list.add(new ChoiseBean(data.getStation_name(), data.getStation_code(), false));
                }
            }
        }
        conditionBean = bottomConditionView.resetConditionsFromFetch(list, trainFetch);
    }

    /**
     * Position 0 refetches; 1 and 2 choose the comparator pair, with checked selecting the first
     * comparator of each; 3 toggles the TrainSorter pass. For example, position 2 unchecked sets
     * ascending false and reversed false, so trains sort by TrainPriceComparator.
     */
    private void onConditionChanged(int position, boolean checked) {
        switch (position) {
            case 0:
                requestFilteredTrains();
                break;
            case 1:
                ascending = true;
                reversed = checked;
                refreshList();
                break;
            case 2:
                ascending = false;
                reversed = checked;
                refreshList();
                break;
            case 3:
                needsSort = checked;
                refreshList();
                break;
        }
    }


    private void requestFilteredTrains() {
        // During a pull the list shows its own indicator, so the loading view is skipped.
        if (!ticketListView.isRefreshing()) {
            showLoadingView(getString(R.string.train_dialog_finding));
        }
        emptyView.showContent();
        if (conditionBean == null) {
            emptyView.showEmpty();
            // Ends whichever indicator is active after 100 ms, posted on the list view, since no
            // request will call onFinish.
            ticketListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ticketListView.isRefreshing()) {
                        ticketListView.onRefreshComplete();
                    } else {
                        dismissLoadingView();
                    }
                }
            }, 100);
            return;
        }

        // Each condition group becomes a comma-joined string of its checked codes.
        filter.setTrainType(joinCheckedCodes(conditionBean.trainTypeBean.choiseBeanList));
        filter.setStartPeriod(joinCheckedCodes(conditionBean.fromTimeBean.choiseBeanList));
        filter.setArrivePeriod(joinCheckedCodes(conditionBean.toTimeBean.choiseBeanList));
        filter.setSeatType(joinCheckedCodes(conditionBean.seatTypeBean.choiseBeanList));

        updateStationNames(conditionBean.stationNameBean.choiseBeanList);

        // The date comes from the shared state, not from trainFetch.
        filter.setTrainDate(TrainSearchState.trainDate);

        // Unlike requestTrains, success here does not rebuild the station choices, so the user's
        // picked stations stay.
        subscriptions.add(TrainFetchRequest.fetch(filter, new ApiCallback<TrainFetchModel>() {
            @Override
            public void onSuccess(TrainFetchModel resModel) {
                trainFetchModel = resModel;
                if (resModel.getData().getTrain_datas().isEmpty()) {
                    emptyView.showEmpty();
                }
                trains.clear();
                trains.addAll(resModel.getData().getTrain_datas());
                refreshList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (ticketListView.isRefreshing()) {
                    // The refreshed toast shows only for pull refreshes.
                    ToastUtils.show(R.string.train_toast_train_have_refresh);
                    ticketListView.onRefreshComplete();
                } else {
                    dismissLoadingView();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                emptyView.showEmpty();
                if (trainListAdapter != null) {
                    trainListAdapter.clearData();
                }
                ToastUtils.show(message);
            }
        }));
    }


    /**
     * Sorts the shared list in place before notifying, so the adapter always shows the current
     * order.
     */
    private void refreshList() {
        if (trainListAdapter == null) {
            trainListAdapter = new TrainListAdapter(getActivity(), trains);
            ticketListView.setAdapter(trainListAdapter);
        }
        sortTrains();
        trainListAdapter.notifyDataSetChanged();
    }

    private void sortTrains() {
        if (trains == null) {
            return;
        }

        if (ascending) {
            if (reversed) {
                Collections.sort(trains, new TrainDepartComparator());
            } else {
                Collections.sort(trains, new TrainArriveComparator());
            }
        } else {
            if (reversed) {
                Collections.sort(trains, new TrainTimeComparator());
            } else {
                Collections.sort(trains, new TrainPriceComparator());
            }
        }

        // Safe to dereference only because refreshList, the sole caller, creates the adapter
        // first.
        trainListAdapter.ascending = ascending;
        // Runs after the comparator sort, so its ordering is applied on top of it.
        if (needsSort) {
            TrainSorter.sort(trains);
        }
    }

    /**
     * Prefixes each checked code with a comma and drops the first character: checked codes G and D
     * give ",G,D" and then "G,D"; with none checked the result is "".
     */
    private String joinCheckedCodes(List<ChoiseBean> list) {
        String result = "";
        for (ChoiseBean choiseBean : list) {
            if (choiseBean.isChecked()) {
                result += "," + choiseBean.getCode();
            }
        }
        return !TextUtils.isEmpty(result) ? result.substring(1) : result;
    }

    /**
     * Splits checked stations by isFrom and joins each side the same way as joinCheckedCodes,
     * sending "" for a side with nothing checked.
     */
    private void updateStationNames(List<ChoiseBean> list) {
        String pickedFromStationName = "";
        String pickedToStationName = "";
        for (ChoiseBean choiseBean : list) {
            if (choiseBean.isChecked()) {
                if (choiseBean.isFrom()) {
                    pickedFromStationName += "," + choiseBean.getName();
                } else {
                    pickedToStationName += "," + choiseBean.getName();
                }
            }
        }
        if (!TextUtils.isEmpty(pickedFromStationName)) {
            filter.setPickedFromStationName(pickedFromStationName.substring(1));
        } else {
            filter.setPickedFromStationName("");
        }
        if (!TextUtils.isEmpty(pickedToStationName)) {
            filter.setPickedToStationName(pickedToStationName.substring(1));
        } else {
            filter.setPickedToStationName("");
        }
    }


    /**
     * Swaps the direction in trainFetch, then resets sorting and the adapter like searchWithDate;
     * requestTrains copies the swapped stations into the filter.
     */
    public void switchStations() {
        activity.showLoadingDialog(getString(R.string.train_dialog_finding));

        trainFetch.switchStation();
        setTitle(trainFetch.getFromStationName()+"-"+trainFetch.getToStationName());
        DepartArriveCity.saveBackTracking();
        ascending = true;
        needsSort = false;
        trainListAdapter = null;
        requestTrains();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results without data, without RESULT_OK, or without extras.
        if (data == null) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        switch (requestCode) {
            // Request 103 returns a "date" extra, handled like a date picked in the date view,
            // then it is saved and shown before the search.
            case 103:
                TrainSearchState.trainDate = data.getStringExtra("date");
                PreferenceUtils.putString("LAST_DATE",TrainSearchState.trainDate);
                dateChoiseView.setDate(TrainSearchState.trainDate, TrainDateUtils.getMaxDate());
                searchWithDate();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Retry from the empty view reruns the base query with trainFetch, not the filter.
        requestTrains();

    }
}
