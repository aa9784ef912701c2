/*
 * Lists occupations and submits the chosen one. onStartLoading fetches the list and fills the
 * adapter. Tapping a row marks it in the shared occupations list, redraws the list, enables the
 * confirm button and stores the row's code in selectedCode. The confirm button's listener ends in
 * submitOccupation, which sends selectedCode. On success it records verify status 1 in
 * IdentifyTipManager, opens the result screen with 100 and finishes the host activity.
 */
package com.galvalio.pay.sub.identity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.identity.mvc.adapter.OccupationListAdapter;
import com.galvalio.pay.sub.identity.model.IdentityCardPassModel;
import com.galvalio.pay.sub.identity.model.QueryOccupationListModel;
import com.galvalio.pay.sub.identity.request.IdentityCardPassRequest;
import com.galvalio.pay.sub.main.request.OccupationListRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 添加职业信息
 */
public class AddOccupationInfoFragment extends FFBaseAsyncFragment {


    private ListView occupationListView;
    private OccupationListAdapter occupationAdapter;
    private RelativeLayout layout;
    private TextView confirmButton;
    /**
     * The same list object the adapter is given, whose option flags markSelected edits in place;
     * null until a successful list response arrives.
     */
    private List<QueryOccupationListModel.Data> occupations;
    /**
     * Stays empty until a row is picked, so a submit made before any selection sends an empty
     * occupation code.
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
        return R.layout.fragment_pay_sub_add_occupation_info;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        layout = (RelativeLayout) mContentView.findViewById(R.id.add_occupation_layout);


        occupationListView = (ListView) mContentView.findViewById(R.id.pocket_identify_list);
        occupationAdapter = new OccupationListAdapter();
        occupationAdapter.setListener(new OccupationListAdapter.OnItemSelectListener() {

            @Override
            public void onItemSelected(QueryOccupationListModel.Data occupation, int position) {

                // The flags are rewritten on the shared list first, then the same list is handed
                // back so the adapter redraws with the new option values.
                markSelected(occupation);
                occupationAdapter.setData(occupations);
                // This is the only place the button's enabled state is set, and it is always set
                // to true.
                confirmButton.setEnabled(true);
                selectedCode = occupation.getCode();

            }
        });
        // The header is added before setAdapter, which older Android ListView versions require for
        // header views.
        occupationListView.addHeaderView(ViewInflater.inflate(getActivity(), R.layout.occupation_header_info));
        occupationListView.addFooterView(new ViewStub(getActivity()));
        occupationListView.setAdapter(occupationAdapter);

        confirmButton = (TextView) mContentView.findViewById(R.id.pocket_occupation_confirm);
        // Each click goes through AddOccupationInfoClickClosure and ends in submitOccupation.
        confirmButton.setOnClickListener(new AddOccupationInfoClickClosure(this));
    }

    private void loadOccupations() {
        // Reads layout, so onInflated must have run first; the list container stays hidden until a
        // response arrives.
        layout.setVisibility(View.GONE);
        showLoadingView();
        OccupationListRequest request = new OccupationListRequest();
        request.setDataCallback(new DataCallback<QueryOccupationListModel>() {

            @Override
            public void onDataCallback(QueryOccupationListModel data) {
                handleOccupationList(data);
            }

            public void handleOccupationList(QueryOccupationListModel data) {

                // The response can arrive after the fragment is detached, so this returns before
                // touching any view; in that case the loading view is not dismissed.
                if (!isAdded()) return;

                dismissLoadingView();
                layout.setVisibility(View.VISIBLE);

                // A null response, a failure status and an empty list all end with the adapter
                // given null; only the failure case also toasts the server message.
                if (data == null) {
                    occupationAdapter.setData((List<QueryOccupationListModel.Data>) null);
                    return;
                }

                if (!ResponseUtils.isSuccess(data.getStatus())) {

                    ToastUtils2.show(data.getMessage());
                    occupationAdapter.setData((List<QueryOccupationListModel.Data>) null);
                } else {

                    // Stored even when empty, and left unchanged when the status is a failure.
                    occupations = data.getData();
                    if (CollectionUtils.isEmpty(occupations)) {

                        occupationAdapter.setData((List<QueryOccupationListModel.Data>) null);
                    } else {

                        occupationAdapter.setData(occupations);
                    }
                }
            }

        });

        request.build().execute();
    }

    final void submitOccupation() {
        showLoadingView();
        IdentityCardPassRequest request = new IdentityCardPassRequest();
        request.setOccupation(selectedCode);
        request.setDataCallback(new DataCallback<IdentityCardPassModel>() {

            public void handleResult(IdentityCardPassModel model) {
                // Unlike the list callback, loading is dismissed before the isAdded check, so it
                // is cleared even when the fragment has gone.
                dismissLoadingView();
                if (model == null || !isAdded()) {
                    return;
                }

                if(!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                } else {
                    // IdentifyResultFragment reads verify status 1 to hide the continue-occupation
                    // button on its ID card upload result.
                    IdentifyTipManager.getInstance().setVerifyStatus(1);
                    // 100 is the value IdentifyResultFragment maps to its occupation-set view.
                    IdentifyResultActivity.launch(getActivity(), 100);
                    getActivity().finish();
                }
            }

            @Override
            public void onDataCallback(IdentityCardPassModel model) {
                handleResult(model);
            }
        }).build().execute();
    }

    /**
     * Sets option 1 on every entry whose trimmed code equals the picked one and 0 on the rest. For
     * example, codes "A " and "B" with "A" picked give options 1 and 0. Duplicate codes are all
     * marked 1.
     */
    private void markSelected(QueryOccupationListModel.Data occupation) {
        if (occupations == null) {
            return;
        }
        for (int index = 0; index < occupations.size(); index++) {
            QueryOccupationListModel.Data model = occupations.get(index);
            if (model.getCode().trim().equals(occupation.getCode().trim())) {
                model.setOption(1);
            } else {
                model.setOption(0);
            }
        }
    }
}
