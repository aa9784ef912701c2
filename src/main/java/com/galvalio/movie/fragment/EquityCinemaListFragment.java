/*
 * Lists the cinemas linked to an equity card as a paged list. The base list fragment pulls pages
 * from the DataSource built in createDataSource; fetchPage turns the page index into an offset and
 * runs a blocking cinema search for the card id read in onInflated, and EquityCardCinemaAdapter
 * renders the rows.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.api.CinemaSearchRequest;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.adapter.EquityCardCinemaAdapter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 与等价卡关联的影院列表
 */
public class EquityCinemaListFragment extends AsyncLoadListFragment<CinemasModel.CinemaModel> {

    private String cardId;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        readCardId();
    }

    private void readCardId(){
        Bundle bundle = getArguments();
        // Without arguments the host activity is closed and cardId stays null.
        if (bundle == null) {
            getActivity().finish();
        } else {
            cardId = bundle.getString("cardId");
        }
    }

    @Override
    protected DataSource<CinemasModel.CinemaModel> createDataSource() {

        return new DataSource<CinemasModel.CinemaModel>() {
            @Override
            protected List<CinemasModel.CinemaModel> fetchPage(int pageSize, int pageIndex) {

                // The offset is pageIndex times pageSize: page 2 with size 20 asks for offset 40
                // and limit 20.
                final CinemasModel ret = updateHasMore(pageIndex * pageSize, pageSize);
                if (ret != null && ret.getData() != null
                        && !CollectionUtils.isEmpty(ret.getData().getDatas())) {

                    return ret.getData().getDatas();
                }

                // A null response, null data or an empty list all yield an empty page rather than
                // null.
                return new ArrayList<CinemasModel.CinemaModel>();
            }
        };
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        return new EquityCardCinemaAdapter();
    }

    private CinemasModel updateHasMore(int offset, int limit) {

        final CinemaSearchRequest request = new CinemaSearchRequest();
        request.setOffset(offset).setLimit(limit).setOrderBy("distance").setCardId(cardId);
        // A synchronous request on the calling thread; a null response maps to a null result.
        final HttpResponse<CinemasModel> ret = request.build().executeSync();
        return ret == null ? null : ret.getData();
    }
}
