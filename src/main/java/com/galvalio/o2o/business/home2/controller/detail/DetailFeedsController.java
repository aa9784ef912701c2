/*
 * Appends a page of feed items to the list already shown in a DetailFeedsListView and sets
 * tracking callbacks on its adapter. bind gets the feeds adapter by unwrapping the RecyclerView's
 * HeaderFooterAdapter. It adds the model's items to that adapter's list and installs a listener
 * that sends detail, author and exposure events to ArticleStatTracker. It then refreshes through
 * the outer adapter. Any exception on this path is caught and logged, so a failed bind stops
 * without reaching the caller.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.util.Log;

import com.galvalio.o2o.business.home2.adapter.HeaderFooterAdapter;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.view.detail.DetailFeedsListView;
import com.mirero.mvc.BaseBinder;

import java.util.HashMap;
import java.util.List;

public class DetailFeedsController extends BaseBinder<DetailFeedsListView, HomeFeedsListModel> {
    @Override
    public void bind(DetailFeedsListView view, HomeFeedsListModel model) {
        if (view == null | model == null) {
            return;
        }
        try {
            List<HomeFeedsItemModel> datas = model.getData();
            if (view.getRecycleView() == null) {
                return;
            }

            // The RecyclerView's adapter must be a HeaderFooterAdapter that wraps a
            // HomeFeedsAdapter; otherwise a cast throws and the catch below logs it.
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) view.getRecycleView().getAdapter();
            HomeFeedsAdapter home2FeedsAdapter = (HomeFeedsAdapter) headerFooterAdapter.getWrappedAdapter();
            // Items are appended, not replaced, so each bind adds to what is already listed;
            // binding the same model twice lists its items twice.
            home2FeedsAdapter.getItems().addAll(datas);
            home2FeedsAdapter.setTrackingListener(new HomeFeedsAdapter.TrackingListener() {
                @Override
                public void onDetailClick(HashMap<String, String> tracks) {
                    // A null map is replaced with an empty one, so the tracker always receives a
                    // map.
                    if(tracks == null) {
                        tracks = new HashMap<>();
                    }
                    // Copies the listNum value under the key list_num as well and leaves the
                    // original key in place.
                    if(tracks.containsKey("listNum")){
                        tracks.put("list_num",tracks.get("listNum"));
                    }
                    ArticleStatTracker.trackRecomArea(tracks);
                }

                @Override
                public void onAuthorClick(HashMap<String, String> tracks) {
                    if(tracks == null) {
                        tracks = new HashMap<>();
                    }
                    if(tracks.containsKey("listNum")){
                        tracks.put("list_num",tracks.get("listNum"));
                    }
                    ArticleStatTracker.trackRecomAreaAuthor(tracks);
                }

                @Override
                public void onLikeClick(HashMap<String, String> tracks) {

                }

                @Override
                public void onExposure(HashMap<String, String> tracks) {
                    if(tracks == null) {
                        tracks = new HashMap<>();
                    }
                    if(tracks.containsKey("listNum")){
                        tracks.put("list_num",tracks.get("listNum"));
                    }
                    ArticleStatTracker.trackRecomAreaSw(tracks);
                }
            });
            // The refresh goes through the outer adapter, which is the one the RecyclerView holds.
            view.getRecycleView().getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("FeedsListViewController", e.getMessage());
        }
    }
}
