/*
 * Shows the user's pay types in a drag-to-reorder list and saves the new order as priorities.
 * onStartLoading fetches the list; on a good reply payTypes is set, originalPayTypes is filled
 * with the same items in load order, and setupList binds an adapter and the drop listener. Drops
 * move the item in the adapter and carry the list's checked row along with it. payTypes,
 * originalPayTypes and tipsCover are package-visible so that the close listener ($1) and the
 * confirm listener ($2) can reach them. setupList relies on initViews having already found
 * dragListView.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayBankCardModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.galvalio.pay.sub.zhongyintong.mvc.adapter.PayTypeAdapter;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBankCardListRequest;
import com.mobeta.android.dslv.DragSortListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class ZhongyinTongPayBankCardSetFragment extends FFBaseAsyncFragment {
    private DragSortListView dragListView;
    private TextView confirmButton;
    RelativeLayout tipsCover;
    private ImageView closeButton;
    /**
     * The list handed to the adapter, and the list the confirm listener reprices and sends.
     */
    List<ZhongyinTongPayType> payTypes;
    /**
     * Same objects as payTypes, kept in the order they were loaded; only its position-to-priority
     * mapping is used.
     */
    List<ZhongyinTongPayType> originalPayTypes;
    private PayTypeAdapter adapter;

    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop back onto the same row changes nothing, so it is skipped.
            if (from != to) {
                // Read before removal so the reference is the dragged row's item, not whatever
                // later takes index from.
                ZhongyinTongPayType item = (ZhongyinTongPayType) adapter.getItem(from);
                adapter.removePayType(item);
                adapter.movePayType(item, from, to);
                // Keeps the single-choice checked state with the row that moved instead of leaving
                // it at the old index.
                dragListView.moveCheckState(from, to);
            }
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        dragListView = (DragSortListView) mContentView.findViewById(R.id.dslv_list);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        tipsCover = (RelativeLayout) mContentView.findViewById(R.id.tips_cover);
        closeButton=(ImageView) mContentView.findViewById(R.id.close);
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new ZhongyinTongPayBankCardSetFragment$1(this));
        confirmButton.setOnClickListener(new ZhongyinTongPayBankCardSetFragment$2(this));
    }

    private void setupList() {
        // When the reply held no list the adapter is never set, and the list stays empty.
        if (payTypes != null) {
            adapter = new PayTypeAdapter(payTypes, getContext(), dragListView);
            dragListView.setAdapter(adapter);
            dragListView.setDropListener(dropListener);
            dragListView.setChoiceMode(DragSortListView.CHOICE_MODE_SINGLE);
        }
    }

    private void loadPayTypes() {
        showLoadingView();
        new ZhongyinTongBankCardListRequest() // 拉取支付优先级列表
                .setDataCallback(new DataCallback() { // 设置回调接口
                    @Override
                    public void onDataCallback(Object data) {
                        handleLoadResultResponse((ZhongyinTongPayBankCardModel) data);
                    }

                    public void handleLoadResultResponse(ZhongyinTongPayBankCardModel model) {
                        // 确保用户已经处于当前样式, 防止异步请求数据回来, 用户已经切换了.
                        if (isAdded()) {
                            dismissLoadingView();
                            if (model != null) {
                                // Success with null data counts as failure and shows the server
                                // message; a null model only clears the loading view.
                                if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                                    payTypes = model.getData().getPayTypeList();
                                    // The snapshot is taken before any drag, so it holds the
                                    // server order that the priorities are read from.
                                    copyPayTypes(payTypes);
                                    setupList();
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
        // Every start-loading refetches, replacing both lists and building a new adapter.
        loadPayTypes();
    }

    private void copyPayTypes(List<ZhongyinTongPayType> payTypes) {
        // Always a new non-null list, left empty when the input is null or empty.
        originalPayTypes = new ArrayList<ZhongyinTongPayType>();
        if (!CollectionUtils.isEmpty(payTypes)) {
            for (ZhongyinTongPayType payType : payTypes) {
                // Adds references, not copies, so priority changes made through payTypes also show
                // here.
                originalPayTypes.add(payType);
            }
        }
    }

}
