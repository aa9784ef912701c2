package com.galvalio.o2o.business.food.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.food.adapter.WisdomCateringAdapter;
import com.galvalio.brand.food.model.CateringHomeDataModel;
import com.galvalio.brand.food.model.CateringHotDishesDetailModel;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The catering home of a plaza (WisdomCateringActivity): the navigator, the picked restaurants and
 * the coupons head the list, all from one catering home request. "extra_dimen" asks for the
 * plaza's home ("extra_plaza_id"), otherwise the city's.
 */
public class HomeWisdomCateringFragment extends AsyncLoadListFragment<CateringHotDishesDetailModel> {

    /** The picked restaurants and the coupons rows show two each. */
    private static final int SHOWN_PER_ROW = 2;

    private String plazaId;
    private boolean forPlaza;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            plazaId = args.getString("extra_plaza_id");
            forPlaza = args.getBoolean("extra_dimen");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseListAdapter2<CateringHotDishesDetailModel> createAdapter() {
        return new WisdomCateringAdapter();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // the request has no paging (its cursor is always "0")
        return false;
    }

    @Override
    protected DataSource<CateringHotDishesDetailModel> createDataSource() {
        return new DataSource<CateringHotDishesDetailModel>() {
            @Override
            protected List<CateringHotDishesDetailModel> fetchPage(int pageSize, int page) {
                final CateringHomeDataModel home = BrandApi.fetchCateringHome(plazaId, 0, SHOWN_PER_ROW, pageSize,
                        SHOWN_PER_ROW, forPlaza);
                if (home == null || home.getData() == null) {
                    return null;
                }
                ToastUtils2.runOnUiThread(new HomeDataBinder(HomeWisdomCateringFragment.this, home));
                List<CateringHotDishesDetailModel> dishes = home.getData().getHotDishes() == null
                        ? null : home.getData().getHotDishes().getData();
                return dishes == null ? new ArrayList<CateringHotDishesDetailModel>() : dishes;
            }
        };
    }

    /** Hands the home's rows to the adapter on the main thread. */
    private static class HomeDataBinder implements Runnable {
        private final HomeWisdomCateringFragment fragment;
        private final CateringHomeDataModel home;

        HomeDataBinder(HomeWisdomCateringFragment fragment, CateringHomeDataModel home) {
            this.fragment = fragment;
            this.home = home;
        }

        @Override
        public void run() {
            if (fragment.mAdapter != null) {
                ((WisdomCateringAdapter) fragment.mAdapter).setHomeData(home);
                fragment.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
