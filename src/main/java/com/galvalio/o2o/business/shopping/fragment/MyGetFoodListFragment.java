package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.shopping.model.CreateFoodOrderResponseModel;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.MyGetFoodListAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的试吃 - 获奖记录. Receiving a prize posts EVENT_RECEIVE_PRIZE with the trial; when the order is to
 * be created at once this fragment creates it and reloads the list.
 */
public class MyGetFoodListFragment extends NormalListFragment<MyTrialModel> {

    /**
     * Posted with the MyTrialModel whose prize is being received.
     */
    public static final String EVENT_RECEIVE_PRIZE = MyGetFoodListFragment.class.getSimpleName() + "receive_prize";

    /** Tab type of the prize records in the trial list request. */
    private static final String TAB_TYPE_PRIZE = "2";

    private RelativeLayout emptyView;

    public MyGetFoodListFragment() {
    }

    public static MyGetFoodListFragment newInstance(Bundle bundle) {
        MyGetFoodListFragment fragment = new MyGetFoodListFragment();
        // A null bundle leaves the arguments unset.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().observe(EVENT_RECEIVE_PRIZE, MyTrialModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyTrialModel>() {
                    @Override
                    public void accept(@NonNull MyTrialModel model) throws Exception {
                        receivePrize(model);
                    }
                });
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        emptyView = (RelativeLayout) contentView.findViewById(R.id.rl_no_data);
    }

    /**
     * Creates the order of a prize off the main thread. Prizes with a protocol page are left to
     * that page.
     */
    private void receivePrize(final MyTrialModel model) {
        if (model == null || !model.bImmediatelyCreateOrder) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CreateFoodOrderResponseModel response = ApiRequestHelper.createFoodOrder(model.getTrial_apply_id());
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                            refresh();
                        } else if (response != null) {
                            ToastUtils2.show(response.getMessage());
                        } else {
                            ToastUtils2.show(getString(R.string.net_error));
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected List<MyTrialModel> loadStores(int pageSize, int page) {
        final MyTrialListResponseModel response = ApiRequestHelper.fetchTrialListByStatus(TAB_TYPE_PRIZE, page + "",
                pageSize + "");
        final int currentPage = page;
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                if (emptyView == null) {
                    return;
                }
                // The empty view shows only when the first page has nothing.
                if (null != response && !CollectionUtils.isEmpty(response.getData())) {
                    emptyView.setVisibility(View.GONE);
                } else if (currentPage == getStartPage()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
        return response != null ? response.getData() : null;
    }

    @Override
    protected BaseListAdapter<MyTrialModel> createAdapter() {
        return new MyGetFoodListAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout layout) {
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(EVENT_RECEIVE_PRIZE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_trial_list;
    }
}
