package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.adapter.RecommendAdapter;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendShakeModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.business.home.request.RecommendRequestBuilder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐 tab: the city feed (RecommendRequestBuilder) shown as a list of recommend cards.
 */
public class RecommendFragment extends AsyncLoadListFragment<RecommendItemModel> implements RecommendIndexCallback {

    private GalvalioLocation location;
    /** Index of the card last chosen in the list, reported by the card views. */
    private int selectedIndex = -1;

    /**
     * Keeps the last non-null fix; null updates leave the previous location.
     */
    private LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation newLocation) {
            if (newLocation != null) {
                location = newLocation;
            }
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    @Override
    protected DataSource<RecommendItemModel> createDataSource() {
        return new DataSource<RecommendItemModel>() {
            @Override
            protected List<RecommendItemModel> fetchPage(int pageSize, int pageIndex) {
                RecommendRequestBuilder request = new RecommendRequestBuilder()
                        .setPage(pageIndex)
                        .setSize(pageSize);
                if (location != null) {
                    request.setLatitude(String.valueOf(location.getLatitude()))
                            .setLongitude(String.valueOf(location.getLongitude()));
                }
                HttpResponse<RecommendResponseModel> response = request.build().execute();
                RecommendResponseModel result = response == null ? null : response.getResult();
                // A failed or missing response yields an empty page, not null.
                if (result == null || !ResponseUtils.isSuccess(result.getStatus())
                        || result.getData() == null) {
                    return new ArrayList<RecommendItemModel>();
                }
                return toItems(result.getData().getList(), (pageIndex - getStartPage()) * pageSize);
            }
        };
    }

    /**
     * Turns the feed entries into cards. Only the entry kinds the response carries data for
     * (movies, stores, the shake card and live rooms) become cards; other kinds are skipped.
     */
    private List<RecommendItemModel> toItems(List<RecommendResponseModel.AllResponseModel.ListBean> list, int offset) {
        List<RecommendItemModel> items = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return items;
        }
        for (RecommendResponseModel.AllResponseModel.ListBean bean : list) {
            if (bean == null) {
                continue;
            }
            RecommendItemModel item = null;
            if ("movie".equalsIgnoreCase(bean.getType()) || "film".equalsIgnoreCase(bean.getType())) {
                item = new RecommendMovieModel(bean);
            } else if ("store".equalsIgnoreCase(bean.getType()) || "shop".equalsIgnoreCase(bean.getType())) {
                RecommendStoreModel store = new RecommendStoreModel();
                store.init(bean);
                item = store;
            } else if ("shake".equalsIgnoreCase(bean.getType())) {
                item = new RecommendShakeModel(bean.getId(), bean.getTitle(), bean.getPiclist());
            } else if ("live".equalsIgnoreCase(bean.getType())) {
                item = new RecommendLiveItemModel(bean.getId(), bean.getTitle(), bean.getLiveAvatar(),
                        bean.getLiveAnchorName(), bean.getLiveCount(), bean.getPlazaName(),
                        CollectionUtils.isEmpty(bean.getPiclist()) ? "" : bean.getPiclist().get(0),
                        bean.getLiveStatus(), bean.getAnchorId(), bean.getLiveTags());
            }
            if (item != null) {
                item.setPosition(offset + items.size());
                items.add(item);
            }
        }
        return items;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected BaseListAdapter2<RecommendItemModel> createAdapter() {
        return new RecommendAdapter(getContext(), this);
    }

    @Override
    public void onIndexSelected(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Scrolls the feed back to its first card. */
    public void scrollToTop() {
        if (mRefreshView != null && mRefreshView.getRefreshableView() instanceof AbsListView) {
            ((AbsListView) mRefreshView.getRefreshableView()).setSelection(0);
        }
    }

    @Override
    public void onDestroyView() {
        LocationManager2.getInstance().removeGpsListener(locationListener);
        super.onDestroyView();
    }
}
