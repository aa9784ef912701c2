/*
 * Shows the department stores of one city. onViewCreated attaches a BaihuoListAdapter to the list
 * view. loadData requests the list for the resolved city id and hands a successful response's
 * items to that adapter. The city id comes from the fragment arguments, falling back to
 * PlazaManager's current city when the argument is missing or empty. Responses that arrive after
 * the activity is gone, null responses and unsuccessful statuses leave the adapter unchanged.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.adapter.BaihuoListAdapter;
import com.galvalio.o2o.business.appliance.fragment.base.BaseFragment;
import com.galvalio.o2o.business.baihuo.model.BaihuoListResponseModel;
import com.galvalio.o2o.business.baihuo.request.BaihuoListRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 百货商店列表页面
 */
public class BaihuoListFragment extends BaseFragment {
    private ListView listView;
    private BaihuoListAdapter adapter;

    @Override
    protected void loadData() {
        BaihuoListRequest request = new BaihuoListRequest();
        // The handler uses the adapter assigned in onViewCreated, which must have run before this
        // response arrives.
        request.setCityId(getCityId()).setDataCallback(new DataCallback<BaihuoListResponseModel>() {
            @Override
            public void onDataCallback(BaihuoListResponseModel baihuoListResponseModel) {
                handleResponse(baihuoListResponseModel);
            }

            public void handleResponse(BaihuoListResponseModel response) {
                if (getActivity() != null && response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    List<BaihuoListResponseModel.BaihuoItemEntity> items = response.getList();
                    // The response's items replace the adapter's contents in a single setItems
                    // call.
                    adapter.setItems(items);
                }
            }
        });
        request.build().start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baihuo_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        listView =  (ListView) view.findViewById(R.id.list);

        adapter = new BaihuoListAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * 获取cityID
     */
    private String getCityId() {
        // A missing bundle, a missing key or an empty value all fall back to PlazaManager's
        // current city id.
        Bundle bundle = getArguments();
        String cityId = null;
        if (bundle != null) {
            cityId = bundle.getString("cityId");
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = PlazaManager.getInstance().getCurrentCityId();
        }
        return cityId;

    }


}
