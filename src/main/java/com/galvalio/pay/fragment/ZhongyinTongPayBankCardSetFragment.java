/*
 * Loads the user's payment types from the server and shows them sorted by priority in a
 * drag-to-reorder list. On confirm it sends the new order back. loadPayTypes runs from
 * onStartLoading. Its callback sorts payTypeList, then records the same objects in
 * defaultPriorityList in that sorted order, and only then builds the adapter. The confirm handler
 * reassigns the recorded priority values by position onto payTypeList as it stands, posts it as
 * JSON, and finishes the hosting activity with RESULT_OK on success. Both lists stay null until a
 * load succeeds with data, so before then confirm does nothing.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.mvc.adapter.ZhongyinTongPayBankCardAdapter;
import com.galvalio.pay.model.ZhongyinTongPayBankCardModel;
import com.galvalio.pay.request.PayBankCardRequest;
import com.galvalio.pay.request.PayPriorityUpdateRequest;
import com.google.gson.Gson;
import com.mobeta.android.dslv.DragSortListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZhongyinTongPayBankCardSetFragment extends AsyncLoadFragment {

    private DragSortListView listView;
    private TextView confirmButton;
    private RelativeLayout tipsCover;
    private ImageView closeButton;

    /**
     * Filled from the server response. It is the list given to the adapter and the one serialized
     * on confirm.
     */
    private List<ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData> payTypeList;
    /**
     * Holds the same element objects as payTypeList, in the order they had right after sorting.
     * Its i-th element therefore carries the i-th priority in sorted order at load time.
     */
    private List<ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData> defaultPriorityList;
    private ZhongyinTongPayBankCardAdapter adapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }

    private void initViews() {
        listView = (DragSortListView) mContentView.findViewById(R.id.dslv_list);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        tipsCover = (RelativeLayout) mContentView.findViewById(R.id.tips_cover);
        closeButton = (ImageView) mContentView.findViewById(R.id.close);
    }

    private void bindListeners() {

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Only hides the tips overlay; nothing else changes.
                tipsCover.setVisibility(View.GONE);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (payTypeList != null && defaultPriorityList != null) {
                    // The two lists share element objects, so the priorities are snapshotted
                    // through a Gson round trip first. Reading defaultPriorityList directly would
                    // pick up values the loop below has already overwritten.
                    ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData[] defaultCopy = new Gson().fromJson(new Gson().toJson(defaultPriorityList), ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData[].class);
                    // Assigns priorities by position. Suppose the load gave A "1", B "2" and C
                    // "3", and the list now reads C, A, B. The loop then sets C to "1", A to "2"
                    // and B to "3".
                    for (int i = 0; i < payTypeList.size(); i++) {
                        ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData data = payTypeList.get(i);

                        ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData defaultdata = defaultCopy[i];

                        data.setPriority(defaultdata.getPriority());
                    }

                    // The loading view stays up until the callback. A failed status shows the
                    // server message and keeps the screen open.
                    showLoadingView();
                    new PayPriorityUpdateRequest().setPayTypeJson(new Gson().toJson(payTypeList))
                            .setListener(new ResponseListener<BaseErrorModel>() {
                                @Override
                                public void onResponse(BaseErrorModel model) {
                                    // The response may arrive after the fragment is detached, when
                                    // getActivity() would return null. The views and activity are
                                    // therefore touched only while the fragment is added.
                                    if (isAdded()) {
                                        dismissLoadingView();
                                        if (model != null) {
                                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                                getActivity().setResult(Activity.RESULT_OK);
                                                getActivity().finish();
                                            } else {
                                                ToastUtils2.show(model.getMessage());
                                            }
                                        }
                                    }
                                }
                            }).build().start();
                }
            }
        });
    }

    private void setupList() {
        // Called only after a successful load. The adapter is given payTypeList itself, so both
        // refer to the same list object.
        if (payTypeList != null) {
            /**
             * 实例化自定义的适配器
             */
            adapter = new ZhongyinTongPayBankCardAdapter(payTypeList, getContext(),listView);
            listView.setAdapter(adapter);

            listView.setDropListener(dropListener);
            // Single choice mode gives the list a checked position, which the drop listener keeps
            // in step with each move.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

    }

    /**
     * 拖动监听
     */
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

        /**
         * @param from
         *            该item原来的位置顺序
         * @param to
         *            被拖动到的item位置顺序
         */
        @Override
        public void drop(int from, int to) {
            /**
             * 相同交换位置不处理
             */
            if (from != to) {
                // Read before removeItem, while position from still refers to the dragged row.
                ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData item = (ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData) adapter
                        .getItem(from);

                /**
                 * 适配器中实现拖动
                 */
                adapter.removeItem(item);
                adapter.moveItem(item, from, to);

                /**
                 * 在列表中同步此次移动
                 */
                listView.moveCheckState(from, to);
            }
        }
    };

    private void loadPayTypes() {
        // The loading view is dismissed in the callback. A null model only dismisses it, with no
        // message.
        showLoadingView();
        new PayBankCardRequest().setListener(new ResponseListener<ZhongyinTongPayBankCardModel>() {
            @Override
            public void onResponse(ZhongyinTongPayBankCardModel model) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null) {
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            if (model.getData() != null) {
                                // Replaces any earlier list. A successful status with null data
                                // leaves the list unset and the screen empty.
                                payTypeList = model.getData().getPayTypeList();
                                // Sorting must come before copyPriorityList, so that the snapshot
                                // holds the elements in priority order and index i maps to the
                                // i-th priority.
                                sortByPriority(payTypeList);

                                copyPriorityList(payTypeList);
                                setupList();
                            }
                        } else {
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            }
        }).build().start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_default_payment_order;
    }

    @Override
    protected void onStartLoading() {
        // The fetch starts here, driven by the base class, not from onInflated.
        loadPayTypes();
    }

    /**
     * 优先级排列
     * @param payModels
     */
    private void sortByPriority(List<ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData> payModels) {
        // A null or empty list is left as it is.
        if(!CollectionUtils.isEmpty(payModels)){
            Collections.sort(payModels, new Comparator<ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData>() {
                @Override
                public int compare(ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData p1, ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData p2) {

                    String priority1 = p1.getPriority();
                    String priority2 = p2.getPriority();

                    // Priorities compare lexicographically as strings, so "10" orders before "9".
                    // A pair where either priority is null or empty is reported as equal.
                    if(!TextUtils.isEmpty(priority1) && !TextUtils.isEmpty(priority2)){
                        return priority1.compareTo(priority2);
                    }
                    return 0;
                }
            });
        }
    }

    private void copyPriorityList(List<ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData> payModels){
        // Always a fresh list, so after this call it is never null, even for an empty input.
        defaultPriorityList = new ArrayList<>();

        if(!CollectionUtils.isEmpty(payModels)){
            // Copies references, not values. The element objects are shared with payTypeList,
            // which is why confirm snapshots the priorities through Gson.
            for (ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData data:payModels) {
                defaultPriorityList.add(data);
            }
        }

    }
}
