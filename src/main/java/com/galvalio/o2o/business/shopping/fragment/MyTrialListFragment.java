/*
 * Shows the user's trial list for one status, paging through ApiRequestHelper.fetchMyTrialList
 * inside NormalListFragment. The status comes from the "status" argument, defaulting to 1, and is
 * read in onCreate before any page is fetched. Two EventBus channels carry a status integer, and
 * events for other statuses are ignored. A matching "list_refresh" reloads the list at once. A
 * matching "need_list_refresh" only sets a flag, and onResume clears it and reloads once. Both
 * channels are unregistered in onDestroy.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.MyTrialListAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的试用列表页面
 */
public class MyTrialListFragment extends NormalListFragment<MyTrialModel>
{
    /**
     * Sent with every page request and compared against the status carried by each event.
     */
    private int status = 1;
    /**
     * Set by a matching need_list_refresh event and cleared in onResume just before it refreshes,
     * so several events before one resume still cause a single reload.
     */
    private boolean needRefresh;

    public static MyTrialListFragment newInstance(Bundle bundle)
    {
        MyTrialListFragment trialListFragment = new MyTrialListFragment();
        trialListFragment.setArguments(bundle);

        return trialListFragment;
    }

    @Override
    protected List<MyTrialModel> loadStores(int pageSize, int pageNo)
    {
        // Page size, page number and status are sent as strings. A null response yields null
        // rather than an empty list.
        MyTrialListResponseModel myTrialListResponseModel = ApiRequestHelper
                .fetchMyTrialList(status + "", pageSize + "", pageNo + "");
        if (null != myTrialListResponseModel)
        {
            return myTrialListResponseModel.getData();
        }
        else
        {
            return null;
        }
    }

    @Override
    protected BaseListAdapter<MyTrialModel> createAdapter()
    {
        return new MyTrialListAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout mContentView)
    {

    }
    
    @Override
    protected int getStartPage()
    {
        // Paging starts at 1, so the first request for the default status sends status "1" and
        // pageNo "1".
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // readStatus runs before the subscriptions, so their comparisons use the status from the
        // arguments.
        readStatus();
        EventBus.getInstance().register("list_refresh", Integer.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>(){

            @Override
            public void accept(@NonNull Integer status)
                    throws Exception
            {
               // The parameter shadows the field, so the field is reached through
               // MyTrialListFragment.this.
               if (status.intValue() == MyTrialListFragment.this.status)
               {
                   refresh();
               }
            }
        });
        
        EventBus.getInstance().register("need_list_refresh", Integer.class)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>(){

            @Override
            public void accept(@NonNull Integer status)
                    throws Exception
            {
               if (status.intValue() == MyTrialListFragment.this.status)
               {
                   needRefresh = true;
               }
            }
        });
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both names match the channels registered in onCreate.
        EventBus.getInstance().unregister("list_refresh");
        EventBus.getInstance().unregister("need_list_refresh");
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        if (needRefresh)
        {
            needRefresh = false;
            refresh();
        }
    }

    /**
     * 读取状态
     */
    private void readStatus()
    {
        Bundle arguments = getArguments();
        // Without arguments, status keeps its default of 1.
        if (null != arguments)
        {
            status = arguments.getInt("status", 1);
        }
    }
}
