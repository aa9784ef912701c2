/*
 * Shows the user's trial records as a paged list, loading each page with status "1" through the
 * API helper. A posted runnable toggles the empty-state view. From onCreate until onDestroy it
 * listens on the event bus under REFRESH_ACTION, and reloads whenever an Integer arrives. Pages
 * count from 1, as getStartPage reports.
 */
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
import com.galvalio.o2o.business.shopping.mvc.adapter.MyFoodTrialListAdapter;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的试吃 fragment
 *
 */

public class MyFoodTrialListFragment extends NormalListFragment<MyTrialModel> {

    /**
     * Event-bus key built from the class's simple name plus a suffix. Posting an Integer under it
     * makes the list refresh.
     */
    public static final String REFRESH_ACTION = MyFoodTrialListFragment.class.getSimpleName() + "list_refresh";

    private RelativeLayout emptyView;

    public MyFoodTrialListFragment() {
    }

    /**
     * A null bundle leaves the arguments unset.
     */
    public static MyFoodTrialListFragment newInstance(Bundle bundle) {
        MyFoodTrialListFragment myTrialListFragment = new MyFoodTrialListFragment();
        if (bundle != null) {
            myTrialListFragment.setArguments(bundle);
        }
        return myTrialListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkArguments();
        // The posted value is ignored. Any Integer under this key triggers refresh, delivered on
        // the main thread.
        EventBus.getInstance().observe(REFRESH_ACTION, Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer type) throws Exception {
                        refresh();
                    }
                });
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Looked up here, before any load, because the runnable posted by loadStores changes its
        // visibility.
        emptyView = (RelativeLayout) contentView.findViewById(R.id.rl_no_data);
    }

    @Override
    protected List<MyTrialModel> loadStores(int pageSize, int startIndex) {
        // Status is fixed at "1", and the page index and size are sent as strings.
        final MyTrialListResponseModel response = ApiRequestHelper.fetchTrialListByStatus("1", startIndex + "", pageSize + "");
        // Copied into a final local so the posted runnable can compare it with the start page.
        final int page = startIndex;
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                if (null != response && !CollectionUtils.isEmpty(response.getData())) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    // The empty view shows only when the first page, page 1, comes back empty. An
                    // empty later page keeps it hidden so earlier rows stay in view; for example,
                    // page 1 empty shows it, while page 3 empty hides it.
                    if (page == getStartPage()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Returns null when there is no response, and otherwise the data as received, which may be
        // empty.
        return response != null ? response.getData() : null;
    }

    @Override
    protected BaseListAdapter<MyTrialModel> createAdapter() {
        return new MyFoodTrialListAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout headerView) {

    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the observe call in onCreate, dropping the key once the fragment is
        // destroyed.
        EventBus.getInstance().unregister(REFRESH_ACTION);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_trial_list;
    }

    private void checkArguments() {
        if (getArguments() != null) {

        }
    }
}
