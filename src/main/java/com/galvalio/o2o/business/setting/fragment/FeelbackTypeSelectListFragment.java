/*
 * Lets the user pick a top-level feedback category before writing feedback. onInflated builds the
 * adapter and the list. onStartLoading shows the loading view and sends a FeedbackTopTypeRequest.
 * Its callback hides the loading view, then fills the adapter with the returned categories or
 * shows the server message as a toast. Tapping a category starts FeedBackActivity with that
 * category.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.activity.FeedBackActivity;
import com.galvalio.o2o.business.setting.model.FeelBack1LevelTypeModel;
import com.galvalio.o2o.business.setting.model.FeelbackTypeSelectResultModel;
import com.galvalio.o2o.business.setting.mvc.adapter.FeelbackTypeListAdapter;
import com.galvalio.o2o.business.setting.request.FeedbackTopTypeRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 反馈类型选择
 */
public class FeelbackTypeSelectListFragment extends AsyncLoadFragment {
    private ListView listView;//反馈类型展示列表
    
    private FeelbackTypeListAdapter adapter;//反馈类型列表适配器

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_user_assistant_feelback_type_select_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(contentView);
    }

    private void initViews(View contentView) {
         // The request callback in onStartLoading writes into this same adapter instance.
         adapter = new FeelbackTypeListAdapter();
         // Looks up through mContentView rather than the contentView parameter, so it relies on
         // the base class having set mContentView before onInflated.
         listView = (ListView) mContentView.findViewById(R.id.list_view);
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 NBSEventTraceEngine.onItemClickEnter(view, position, this);
                 // No header offset here, unlike the feedback history list: the position maps
                 // straight to the adapter item.
                 FeedBackActivity.start(getActivity(), adapter.getItems().get(position));
                 NBSEventTraceEngine.onItemClickExit();
             }
         });
    }

    @Override
    protected void loadingData() {
        // Only calls through to the base class and adds no behaviour.
        super.loadingData();
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();
        new FeedbackTopTypeRequest().setDataCallback(new DataCallback<FeelbackTypeSelectResultModel>() {
            @Override
            public void onDataCallback(FeelbackTypeSelectResultModel data) {
                handleResult(data);
            }
            public void handleResult(FeelbackTypeSelectResultModel result) {
                // Dismissed before any check, so the loading view goes away even on a null result
                // or a detached fragment.
                dismissLoadingView();
                // A null result or a fragment no longer attached ends quietly with no toast and no
                // adapter update.
                if (result != null && isAdded()){
                     if(ResponseUtils.isSuccess(result.getStatus())){
                         if(result.getData()!=null){
                             adapter.setItems(result.getData().getCates());
                         }else {
                             ToastUtils2.show(result.getMessage()) ;
                         }
                     }else{
                         ToastUtils2.show(result.getMessage()) ;
                     }
                }
            }
        }).build().execute();
    }
}
