/*
 * Shows the user's member cards in a list, and a second set of cards from MemberCardsRequest in a
 * grid, reloading both on every resume. loadMemberCards starts two independent asynchronous
 * requests whose callbacks may finish in either order. Each callback touches only its own views
 * and posts adapter updates to the UI thread. The two click listeners set in onInflated open the
 * apply screen and the full card list.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.MemberCardGridAdapter;
import com.galvalio.o2o.business.member.adapter.MyMemberCardAdapter;
import com.galvalio.o2o.business.member.model.MemberCardsResponseModel;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5;
import com.galvalio.o2o.business.member.request.MemberCardsRequest;
import com.galvalio.o2o.business.member.request.MyMemberCardRequest;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class MyMemberCardFragmentV2 extends AsyncLoadFragment {

    private View getCardView;
    private ListView memberCardList;
    private MyMemberCardAdapter cardListAdapter;
    private GridView memberCardGrid;
    private MemberCardGridAdapter cardGridAdapter;
    private View moreCardsView;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_member_card_fragment_v2;
    }

    /**
     * Left empty because loading is triggered from onResume instead.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        getCardView = contentView.findViewById(R.id.tv_get_member_card);

        memberCardList = (ListView) contentView.findViewById(R.id.my_member_card);
        memberCardGrid = (GridView) contentView.findViewById(R.id.get_cart_list);
        moreCardsView = contentView.findViewById(R.id.tv_member_card_more);

        // The get-card view leads to ApplyNewMemberCardActivity and the more view below to
        // MyMemberCardListActivity; each listener keeps a reference to this fragment.
        getCardView.setOnClickListener(new MyMemberCardFragmentV2$1(this));
        
        moreCardsView.setOnClickListener(new MyMemberCardFragmentV2$2(this));

        // Adapters are created once per inflation and attached before any data arrives, so each
        // reload only calls setData on them.
        cardListAdapter = new MyMemberCardAdapter(3);
        cardGridAdapter = new MemberCardGridAdapter();

        memberCardList.setAdapter(cardListAdapter);
        memberCardGrid.setAdapter(cardGridAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume rather than once at start means returning from either launched
        // screen refreshes both sections.
        loadMemberCards();
    }

    private void loadMemberCards() {
        // This request and the grid request below are started back to back, without either waiting
        // on the other.
        MyMemberCardRequest request = new MyMemberCardRequest();

        request.setDataCallback(new DataCallback<MyMemberCardModelV5>() {

            @Override
            public void onDataCallback(MyMemberCardModelV5 data) {
                handleResponse(data);
            }

            public void handleResponse(final MyMemberCardModelV5 responseModel) {
                // Null or empty responses return without touching any view, so the list keeps what
                // it showed before and moreCardsView keeps its visibility.
                if (responseModel == null) {
                    return;
                }

                final MyMemberCardModelV5.CardDataModel cardData = responseModel.data;

                if (cardData == null || CollectionUtils.isEmpty(cardData.cards)) {
                    return;
                }

                // The visibility and adapter changes are posted through ThreadUtils.runOnUiThread;
                // cardData is final so the runnable can capture it.
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {                        
                        // 显示更多
                        if(cardData.cards.size() > 3){
                            // The more link appears only when there are more than three cards:
                            // four cards show it, three or fewer hide it.
                            moreCardsView.setVisibility(View.VISIBLE);
                        } else {
                            moreCardsView.setVisibility(View.GONE);
                        }
                        
                        cardListAdapter.setData(cardData.cards);
                    }

                });
            }

        }).build().start();

        MemberCardsRequest memberCardRequest = new MemberCardsRequest();
        memberCardRequest.setDataCallback(new DataCallback<MemberCardsResponseModel>() {

            @Override
            public void onDataCallback(MemberCardsResponseModel data) {
                handleResponse(data);
            }

            public void handleResponse(MemberCardsResponseModel responseModel) {
                // Unlike the list callback, each empty case here hides the grid, whether the
                // response, its data or its card list is missing.
                if (responseModel == null) {
                    memberCardGrid.setVisibility(View.GONE);
                    return;
                }

                MemberCardsResponseModel.MemberCardsDataModel memberCardsDataModel = responseModel.data;

                if (memberCardsDataModel == null) {
                    memberCardGrid.setVisibility(View.GONE);
                    return;
                }

                final List<MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel> cards = memberCardsDataModel.cards;

                if (CollectionUtils.isEmpty(cards)) {
                    memberCardGrid.setVisibility(View.GONE);
                    return;
                }

                // Each card is stamped with its 1-based position and the total count before the
                // post; with three cards the indexes are 1, 2 and 3 and every siza is 3.
                int i = 0;
                for (MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel memberCardModel : cards) {
                    memberCardModel.index = ++i;
                    memberCardModel.siza = cards.size();
                }

                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        cardGridAdapter.setData(cards);
                        // Makes the grid visible again after any earlier callback hid it.
                        memberCardGrid.setVisibility(View.VISIBLE);
                    }

                });

            }

        }).build().start();
    }
}
