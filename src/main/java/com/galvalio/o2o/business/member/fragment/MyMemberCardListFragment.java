/*
 * Lists the user's member card items through the paged-list base class, with MyMemberCardAdapter
 * for rows. The data source runs MyMemberCardRequest synchronously on whatever thread calls
 * fetchPage. It returns an empty list, never null, when the response, its data or its card list is
 * missing.
 */
package com.galvalio.o2o.business.member.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.MyMemberCardAdapter;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5.CardDataModel;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5.CardDataModel.CartItemModel;
import com.galvalio.o2o.business.member.request.MyMemberCardRequest;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMemberCardListFragment extends AsyncLoadListFragment<CartItemModel> {

    @Override
    protected DataSource<CartItemModel> createDataSource() {
        return new DataSource<CartItemModel>() {

            @Override
            protected List<CartItemModel> fetchPage(int from, int count) {

                // from and count are not passed to the request, so every page call returns the
                // same full card list.
                MyMemberCardModelV5 responseModel = new MyMemberCardRequest().build().execute()
                        .getResult();

                if (responseModel == null) {
                    return new ArrayList<CartItemModel>();
                }

                CardDataModel cardData = responseModel.data;

                if (cardData == null) {
                    return new ArrayList<CartItemModel>();
                }

                List<CartItemModel> models = cardData.cards;
                // An empty or null card list falls through to the fresh empty list below.
                if (!CollectionUtils.isEmpty(models)) {
                    return models;
                }

                return new ArrayList<CartItemModel>();
            }
        };
    }

    @Override
    protected BaseListAdapter2<CartItemModel> createAdapter() {
        // Uses the no-argument adapter constructor, unlike the list in MyMemberCardFragmentV2,
        // which passes 3.
        return new MyMemberCardAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_card_list_fragment;
    }

}
