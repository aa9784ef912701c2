/*
 * Grid of the user's member cards for one category. onStartLoading requests up to 1000 cards with
 * all set to 1. The callback keeps only cards of the category read in onInflated, numbers them,
 * and posts a Runnable that gives the list to the adapter and shows the grid. adapter and gridView
 * are assigned in onInflated and must be set before that Runnable runs.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.MemberCardGridAdapter;
import com.galvalio.o2o.business.member.model.MemberCardsResponseModel;
import com.galvalio.o2o.business.member.request.MemberCardsRequest;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class MemberCardGridFragment extends AsyncLoadFragment {
    private MemberCardGridAdapter adapter;
    private GridView gridView;
    /**
     * Category type the filter keeps. It stays 1 without arguments, but with arguments a missing
     * category key reads as 0 from Bundle.getInt.
     */
    private int category = 1;


    @Override
    protected void onStartLoading() {
        new MemberCardsRequest()
                .setSize(1000)
                .setAll(1)
                .setDataCallback(new DataCallback<MemberCardsResponseModel>() {
                    @Override
                    public void onDataCallback(MemberCardsResponseModel memberCardsResponseModel) {
                        handleCardsResponse(memberCardsResponseModel);
                    }

                    public void handleCardsResponse(final MemberCardsResponseModel memberCardsResponseModel) {
                        // A null response, null data or an empty card list ends here with nothing
                        // posted, leaving the grid's visibility as it was.
                        if (memberCardsResponseModel != null) {
                            MemberCardsResponseModel.MemberCardsDataModel data = memberCardsResponseModel.data;
                            if (data != null) {
                                final List<MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel> list = data.cards;
                                if (!CollectionUtils.isEmpty(list)) {
                                    int i = 0;
                                    List<MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel> list2 = data.cards;
                                    // Iterating over a copy avoids ConcurrentModificationException
                                    // while removing. list and list2 are the same object, so the
                                    // removal edits the response's own cards list.
                                    ArrayList<MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel> list3 = new ArrayList<>(list2);
                                    for (MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel cardModel : list3) {
                                        if (category != cardModel.categoryType) {
                                            list.remove(cardModel);
                                        }
                                    }
                                    // Numbers from 1 and stores the filtered size: cards of
                                    // categories 1, 2, 1 with category 1 leave two cards, with
                                    // index 1 and 2 and siza 2.
                                    for (MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel cardModel : list) {
                                        cardModel.index = i + 1;
                                        cardModel.siza = list.size();
                                        ++i;
                                    }
                                    // Posted even when filtering removed every card; the adapter
                                    // then gets an empty list and the grid is still made visible.
                                    ThreadUtils.post(new Runnable() {
                                        public void run() {
                                            adapter.setData(list);
                                            gridView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .build().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            category = args.getInt("category");
        }
        adapter = new MemberCardGridAdapter();
        gridView = (GridView) contentView.findViewById(R.id.get_cart_list);
        gridView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_card_grid_fragment;
    }

}
