/*
 * Lists the bus QR code cards passed in the arguments and routes a tap on one of them. A card
 * whose default flag is "1" opens its card detail, and any other card opens the apply flow for its
 * card type. In both cases the host activity is then finished. createArguments writes the two keys
 * that onParseArgs reads back, so the key strings must stay the same in both places.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.adapter.BusQrcodeCardAdapter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeDefaultCardModel;
import com.mirero.base.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class BusQrcodeCardListFragment extends FFBaseAsyncFragment {
    private RecyclerView recyclerView;
    private BusQrcodeCardAdapter adapter;
    private List<BusQrcodeDefaultCardModel.Data> cards;
    /**
     * An origin code passed through unchanged to openCardDetail. It is 0 when the bundle has no
     * card_from entry.
     */
    private int cardFrom;

    @Override
    protected void onParseArgs(@NonNull Bundle bundleArgument) {
        super.onParseArgs(bundleArgument);
        // Unchecked cast of the stored list. It is null if card_data is absent, and that null is
        // handed to setItems.
        cards = (List<BusQrcodeDefaultCardModel.Data>)bundleArgument.getSerializable("card_data");
        cardFrom = bundleArgument.getInt("card_from");
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.qrcode_cardlist);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_card_list_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_qrcode_select_card;
    }

    public static Bundle createArguments(List<BusQrcodeDefaultCardModel.Data> cardList, int cardFrom){
        Bundle arguments = new Bundle();
        // The list must itself be Serializable (an ArrayList, for example), or this cast throws
        // ClassCastException.
        arguments.putSerializable("card_data", (Serializable) cardList);
        arguments.putInt("card_from", cardFrom);
        return arguments;
    }

    @Override
    protected void onStartLoading() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Gives every item a 20dp top offset, converted to pixels with the current context on each
        // call.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = ScreenUtils.dpToPx(20.0F, getContext());
            }
        });
        adapter = new BusQrcodeCardAdapter(getContext());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BusQrcodeDefaultCardModel.Data>() {
            @Override
            public void onItemClick(View view, BusQrcodeDefaultCardModel.Data item, int pos) {
                // The flag is compared with the string "1", so a null or any other value takes the
                // apply branch. This branch needs both getCardTypeData() and getCard() to be
                // non-null.
                if(("1").equals(item.getDefaultFlag())) {//默认卡点击直接进'选择卡详情'
                    ServiceProvider.getNavigator().busQrcode().openCardDetail(getActivity(), item.getCardTypeData().getCardType(),
                            item.getCard().getCardNo(), cardFrom);
                    tryFinishActivity();
                }else{//非默认卡进入开卡申请
                    // Without card type data no apply screen is opened, but the activity is still
                    // finished.
                    if(item.getCardTypeData() != null){
                        BusQrcodeApplyModel applyModel = new BusQrcodeApplyModel(item.getCardTypeData());
                        ServiceProvider.getNavigator().busQrcode().openApply(getContext(), applyModel);
                    }
                    tryFinishActivity();
                }

            }
        });

        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list shows the cards from the
        // arguments as soon as they arrive.
        adapter.setItems(cards);
    }

}
