/*
 * Shows a selectable list of occupations loaded from the server and submits the chosen code.
 * onStartLoading fetches the list into mOccupationList and the adapter; picking a row marks that
 * entry in the shared list, redraws it, stores its code in selectedCode and enables the confirm
 * button. Confirm sends selectedCode with OccupationSubmitRequest and, on success, updates the
 * stored identity status, opens the result screen and finishes the activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.manager.IdentifyStatusManager;
import com.galvalio.pay.request.OccupationListRequest;
import com.galvalio.pay.request.OccupationSubmitRequest;
import com.galvalio.pay.model.IdentityCardPassResultModel;
import com.galvalio.pay.model.OccupationDetailModel;
import com.galvalio.pay.model.QueryOccupationListResultModel;
import com.galvalio.pay.mvc.adapter.OccupationListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;

/**
 * 职业信息
 */
public class AddOccupationInfoFragment extends AsyncLoadFragment {

    private LinearLayout contentLayout;
    private TextView confirmButton;
    private ListView occupationList;
    private OccupationListAdapter occupationAdapter;
    /**
     * The same list object the adapter shows; markSelectedOccupation edits its entries in place
     * and the adapter is then given it again to redraw.
     */
    private List<OccupationDetailModel> mOccupationList;
    /**
     * Empty until a row is picked; the confirm button is enabled in the same step.
     */
    private String selectedCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {

        loadOccupations();
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_add_occupation_info;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        contentLayout = (LinearLayout) mContentView.findViewById(R.id.add_occupation_layout);
        occupationList = (ListView) mContentView.findViewById(R.id.pocket_identify_list);
        occupationAdapter = new OccupationListAdapter();
        occupationAdapter.setOnItemSelectedListener(new OccupationListAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(OccupationDetailModel item, int position) {

               // The selected flags are set before setData so the redraw already shows the new
               // choice.
               markSelectedOccupation(item);
                occupationAdapter.setData(mOccupationList);
                confirmButton.setEnabled(true);
                selectedCode = item.getCode();

            }
        });
        // The header and the empty ViewStub footer are attached before setAdapter, which older
        // Android versions require for header views.
        occupationList.addHeaderView(ViewInflater.inflate(getActivity(), R.layout.occupation_header_info));
        occupationList.addFooterView(new ViewStub(getActivity()));
        occupationList.setAdapter(occupationAdapter);
        confirmButton = (TextView) mContentView.findViewById(R.id.pocket_occupation_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                NBSEventTrace.onClickEvent(v);
                submitOccupation();

            }
        });

    }

    /**
     * Hides the content until the reply arrives. A null model, a failed status or an empty list
     * all leave the adapter empty, and only a failed status also shows the server message;
     * mOccupationList is replaced only when the status is a success.
     */
    private void loadOccupations() {

        contentLayout.setVisibility(View.GONE);
        showLoadingView();
        OccupationListRequest request = new OccupationListRequest();
        request.setResponseListener(new ResponseListener<QueryOccupationListResultModel>() {

            @Override
            public void onResponse(QueryOccupationListResultModel model) {

                if (isAdded()) {
                    dismissLoadingView();
                    contentLayout.setVisibility(View.VISIBLE);
                    if(model == null){
                        occupationAdapter.setData(null);
                    }else if(!ResponseUtils.isSuccess(model.getStatus())){
                        ToastUtils2.show(model.getMessage());
                        occupationAdapter.setData(null);
                    } else {
                        mOccupationList = model.getData();
                        if (CollectionUtils.isEmpty(mOccupationList)) {
                            occupationAdapter.setData(null);
                        } else {
                            occupationAdapter.setData(mOccupationList);
                        }
                    }

                }

            }
        });
        request.build().start();

    }
    private void submitOccupation() {

        showLoadingView();
        OccupationSubmitRequest request = new OccupationSubmitRequest();
        request.setOccupationCode(selectedCode);
        request.setResponseListener(new ResponseListener<IdentityCardPassResultModel>() {

            @Override
            public void onResponse(IdentityCardPassResultModel model) {
                // Dismissed before the attachment check, so the loading view goes away for every
                // reply, including a null model, which otherwise does nothing.
                dismissLoadingView();
                if(model != null && isAdded()){
                    if(ResponseUtils.isSuccess(model.getStatus())){
                        // 更新实名状态
                        IdentifyStatusManager.getInstance().setIdentifyStatus(1);
                        // The host activity is finished right after the result screen starts, so
                        // this form is not left beneath it.
                        IdentifyResultActivity.startIdentifyResult(getActivity(), 100);
                        getActivity().finish();
                    }else{
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }
        }).build().start();
        
    }
    
    /**
     * 设置选中状态
     */
    private void markSelectedOccupation(OccupationDetailModel occupationModel){
        // Codes are compared after trimming, so surrounding spaces do not matter; every entry
        // whose code matches gets option 1 and every other entry 0, so duplicate codes would all
        // be marked. Nothing happens before the list has loaded.
        if(mOccupationList != null){
            for(int i=0; i< mOccupationList.size(); ++i){
                OccupationDetailModel om = mOccupationList.get(i);
                if(om.getCode().trim().equals(occupationModel.getCode().trim())){
                    om.setOption(1);
                }else{
                    om.setOption(0);
                }
            }
        }
    }
    
}
