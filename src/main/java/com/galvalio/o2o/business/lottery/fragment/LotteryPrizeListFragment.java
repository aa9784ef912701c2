/*
 * Shows the lottery prize list. onInflated installs a list adapter that builds item views and
 * their binders. onStartLoading requests the prize list and feeds a successful reply into that
 * adapter, then makes the list visible.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.model.LotteryPrizeItemModel;
import com.galvalio.o2o.business.lottery.model.LotteryPrizeModel;
import com.galvalio.o2o.business.lottery.mvc.presenter.LotteryPrizeItemAdapter;
import com.galvalio.o2o.business.lottery.mvc.view.LotteryPrizeListItemView;
import com.galvalio.o2o.business.lottery.request.LotteryPrizeListRequest;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class LotteryPrizeListFragment extends AsyncLoadFragment{
    
    private ListView prizeList;
    private RelativeLayout rulesFrame;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        prizeList = (ListView)mContentView.findViewById(R.id.lottery_prize_txt);
        // A disabled ListView keeps its rows from reacting to taps, so the prizes are
        // display-only.
        prizeList.setEnabled(false);
        // The adapter is created here, so onStartLoading's callback relies on onInflated having
        // run first for its getAdapter cast to find it.
        prizeList.setAdapter(new BaseListAdapter<LotteryPrizeItemModel>(){

            @Override
            protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
                return LotteryPrizeListItemView.inflate(parent);
            }

            @Override
            protected BaseBinder createBinder(int type) {
                return new LotteryPrizeItemAdapter();
            }});
        
        rulesFrame = (RelativeLayout)mContentView.findViewById(R.id.fragment_lottery_rules_frame);
        rulesFrame.setOnClickListener(new LotteryPrizeListFragment$2(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery_prize_list;
    }

    @Override
    protected void onStartLoading() {
        new LotteryPrizeListRequest().setDataCallback(new DataCallback<LotteryPrizeModel>(){

            @Override
            public void onDataCallback(LotteryPrizeModel prizeList) {
                handlePrizeList(prizeList);
            }

            public void handlePrizeList(LotteryPrizeModel prizeList) {
                // A null or failed reply leaves the list unchanged, and no error is shown.
                if(prizeList != null && ResponseUtils.isSuccess(prizeList.getStatus())) {
                    LotteryPrizeListFragment.this.prizeList.setVisibility(View.VISIBLE);
                    
                    BaseListAdapter<LotteryPrizeItemModel> adapter = 
                            (BaseListAdapter<LotteryPrizeItemModel>)LotteryPrizeListFragment.this.prizeList.getAdapter();
                    adapter.setData(prizeList.getData());
                    // setData alone does not refresh the rows. notifyDataSetChanged redraws the
                    // list with the new items.
                    adapter.notifyDataSetChanged();
                }
            }
            
        }).build().execute();
    }

}
