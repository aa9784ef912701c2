/*
 * Lists the user's passengers for selection and pre-marks those passed in under mark_items.
 * onStartLoading builds a fresh callback that hands the reply to PassengerListAdapter and then
 * ends either the pull-down refresh or the loading view. When Train12306AccountManager reports a
 * login, the list is loaded through PassengerSubmitApi with the stored account and password after
 * a five-second timer; otherwise it comes from PassengerListApi at once. The same login check sets
 * the add button's label and whether the ID-check explanation is visible. The list reloads on
 * pull-down and after an add returns OK, and the host reads the choice through
 * getSelectedPassengers.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketAddPassengerActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketSelectedPassengerActivity;
import com.galvalio.o2o.business.trainticket.view.adapter.PassengerListAdapter;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.api.PassengerListApi;
import com.galvalio.o2o.business.trainticket.api.PassengerSubmitApi;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.model.OrderPassengersBean;
import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 乘车人 Fragment
 */
public class TrainTicketSelectedPassengerFragment extends AsyncLoadFragment implements View.OnClickListener
{
    private RefreshableListView passengerListView;
    private PassengerListAdapter adapter;
    private CompositeSubscription subscriptions;
    /**
     * Replaced on every onStartLoading. The delayed timer action reads this field when it fires,
     * so it uses whichever callback is the latest at that moment.
     */
    private ApiCallback<PassengersModel> passengerCallback;
    private TrainTicketSelectedPassengerActivity activity;
    private TextView addPassengerView;
    private View explainView;
    @Override
    protected int getLayoutResId()
    {
        return R.layout.train_fragment_selected_passenger;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        // Assigned in onCreate with getActivity, and the cast throws if any other activity hosts
        // this fragment.
        activity = (TrainTicketSelectedPassengerActivity) getActivity();
    }

    @Override
    public void onDestroy()
    {
        // Cancels pending timers and requests. The set is not recreated, and anything added after
        // this is unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState)
    {
        // Views must be bound first, because the listener setup and the list setup both use them.
        bindViews(view);
        bindListeners();
        setupPassengerList();
    }

    private void bindListeners()
    {
        explainView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                H5Activity.launch(getActivity(), H5Urls.getIdVerifyUrl(), false, getString(R.string.train_h5_id_verify));
            }
        });

        // 刷新监听
        passengerListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // A pull-down makes isRefreshing true, so onStartLoading skips the loading view
                // and onFinish ends the refresh instead.
                onStartLoading();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }
        });

        // 乘车人列表
        passengerListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A tap anywhere on a row acts as a tap on that row's selection mark.
                view.findViewById(R.id.train_item_selected_mark).performClick();
            }
        });
        // 添加乘车人监听
        addPassengerView.setOnClickListener(this);
    }

    private void bindViews(View view)
    {
        addPassengerView = (TextView) view.findViewById(R.id.train_selected_passenger_add);
        passengerListView = (RefreshableListView) view.findViewById(R.id.train_selected_passenger_listview);
        explainView = view.findViewById(R.id.btnIdCheckExplain);
    }

    private void setupPassengerList()
    {
        if(Train12306AccountManager.getInstance().isLogin()){
            addPassengerView.setText(R.string.train_add_12306_passenger);
            explainView.setVisibility(View.VISIBLE);
        }else {
            addPassengerView.setText(R.string.train_add_passenger);
            explainView.setVisibility(View.GONE);
        }
        // Only pull-down is enabled, which matches the empty pull-up handler.
        passengerListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        adapter = new PassengerListAdapter(this);
        passengerListView.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // The marked items arrive as OrderPassengersBean, and each one is wrapped in the
            // request bean type the adapter works with.
            @SuppressWarnings("unchecked")
            ArrayList<OrderPassengersBean> datas = (ArrayList<OrderPassengersBean>) bundle.getSerializable("mark_items");
            if (datas != null && datas.size() > 0)
            {
                ArrayList<PassengersModel.PassengersRequestBean> list = new ArrayList<PassengersModel.PassengersRequestBean>();
                for (int i = 0; i < datas.size(); i++)
                {
                    list.add(new PassengersModel.PassengersRequestBean(datas.get(i)));
                }
                // Only a non-empty list is handed over. With no arguments or an empty list, the
                // adapter gets no marked passengers.
                adapter.setMarkedPassengers(list);
            }
        }
    }

    public ArrayList<PassengersModel.PassengersRequestBean> getSelectedPassengers()
    {
        // Returns null until setupPassengerList has created the adapter.
        return adapter != null ? adapter.getSelectedPassengers() : null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 添加乘车人按钮
        case R.id.train_selected_passenger_add:
            Bundle bundle = new Bundle();
            // The add screen always opens with the add_adult option, and the fragment is passed so
            // that the result returns to onActivityResult here.
            bundle.putSerializable("option_type", TrainTicketAddPassengerFragment.OptionType.add_adult);
            TrainTicketAddPassengerActivity.startWithArguments(this, bundle);
            break;
        default:
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 23 and RESULT_OK reloads the list. Any other result is
        // ignored.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK)
        {
            // 添加联系人成功，刷新联系人列表
            onStartLoading();
        }
    }

    @Override
    protected void onStartLoading()
    {
        // 下拉刷新时不显示加载动画
        if (!passengerListView.isRefreshing())
        {
            showLoadingView();
        }

        passengerCallback = new ApiCallback<PassengersModel>()
        {
            @Override
            public void onSuccess(PassengersModel result)
            {
                    // The reply's data replaces the adapter's passenger list.
                    adapter.setPassengers(result.getData());
            }

            @Override
            public void onError(String message)
            {
                super.onError(message);
                ToastUtils.showMessage(message);
            }

            @Override
            public void onFinish()
            {
                // 下拉刷新结束时提示已刷新，否则关闭加载动画
                if (passengerListView.isRefreshing())
                {
                    passengerListView.onRefreshComplete();
                    ToastUtils.showMessageRes(R.string.train_toast_passenger_have_refresh);
                }
                else
                {
                    dismissLoadingView();
                }
            }
        };
        if(Train12306AccountManager.getInstance().isLogin()){
            // The five-second timer is delivered on the main thread, and only then is the submit
            // request sent. The account and password are read at that moment, and the timer and
            // the request are both added to subscriptions.
            subscriptions.add(Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {

                @Override
                public void call(Long o) {

                    Log.d("rowan", "========" + o.intValue());
                    subscriptions.add(PassengerSubmitApi.request(Train12306AccountManager.getInstance().getAccount(), Train12306AccountManager.getInstance().getPassword(), passengerCallback));
                }
            }));
        }else{
            // Without a login, the plain passenger list is requested at once with no delay.
            subscriptions.add(PassengerListApi.request(passengerCallback));
        }

    }


}
