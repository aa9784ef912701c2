package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.list.HomeSelectionAdapter;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionADModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBaseModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionDayPicModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionLastPositionModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseDataItemModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseModel;
import com.galvalio.o2o.business.home.request.HomeSelectionFeedRequest;
import com.galvalio.o2o.business.home.utils.HomeSelectionCache;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选: the city feed of the home page. The last cached page shows first; a fresh page goes on
 * top of it, with a "last seen here" entry between the new and the earlier items. Tapping that
 * entry scrolls to the earlier items.
 */
public class ChoiceFragment extends BaseFragment {

    /**
     * Told when the "last seen here" entry is tapped.
     */
    public interface ChoiceFragmentCallback {
        void onLastPositionClick();
    }

    /**
     * Asked by the ad binder whether an ad is drawn in the special style.
     */
    public interface ChoiceAdCallback {
        boolean needsSpecialStyle(HomeSelectionADModel model);
    }

    private ListView listView;
    private HomeSelectionAdapter adapter;
    private final List<HomeSelectionBaseModel> items = new ArrayList<>();
    /** Index of the "last seen here" entry in items, or -1. */
    private int lastPositionIndex = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2_selection;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        ((ViewGroup) contentView).addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new HomeSelectionAdapter(getContext(), new LastPositionCallback(), new AdStyleCallback());
        listView.setAdapter(adapter);

        HomeSelectionResponseModel cached = HomeSelectionCache.loadSelection();
        if (cached != null) {
            items.addAll(toItems(cached));
            adapter.setData(new ArrayList<>(items));
        }
    }

    @Override
    protected void loadingData() {
        super.loadingData();
        loadFeeds();
    }

    /**
     * Asks for the next feed page.
     */
    public void loadFeeds() {
        new HomeSelectionFeedRequest().enqueue(new FeedCallback(this));
    }

    final void onFeedsLoaded(HomeSelectionResponseModel model) {
        if (!isAdded() || model == null) {
            return;
        }
        List<HomeSelectionBaseModel> fresh = toItems(model);
        if (fresh.isEmpty()) {
            return;
        }
        HomeSelectionCache.cacheSelection(model);
        // The earlier items follow the new ones, behind a single "last seen here" entry.
        if (lastPositionIndex >= 0 && lastPositionIndex < items.size()) {
            items.remove(lastPositionIndex);
        }
        List<HomeSelectionBaseModel> merged = new ArrayList<>(fresh);
        if (!items.isEmpty()) {
            lastPositionIndex = merged.size();
            merged.add(new HomeSelectionLastPositionModel());
        } else {
            lastPositionIndex = -1;
        }
        merged.addAll(items);
        items.clear();
        items.addAll(merged);
        adapter.setData(new ArrayList<>(items));
    }

    final void scrollToLastPosition() {
        if (listView != null && lastPositionIndex >= 0) {
            listView.setSelection(lastPositionIndex + 1);
        }
    }

    /**
     * Turns the feed items into list models. Only the kinds with a list model here are shown:
     * ads (feedsAD) and the daily picture (cmsPicSay).
     */
    private static List<HomeSelectionBaseModel> toItems(HomeSelectionResponseModel model) {
        List<HomeSelectionBaseModel> result = new ArrayList<>();
        if (model.getData() == null || CollectionUtils.isEmpty(model.getData().getList())) {
            return result;
        }
        for (HomeSelectionResponseDataItemModel item : model.getData().getList()) {
            if (item == null) {
                continue;
            }
            if ("feedsAD".equals(item.getType())) {
                HomeSelectionADModel ad = new HomeSelectionADModel();
                ad.setId(item.getId());
                ad.setType(item.getType());
                ad.setTypeName(item.getTypeName()).setTypeColor(item.getTypeColor());
                ad.setCreationPicUrl(item.getCreationPicUrl());
                ad.setCreationLinkContent(item.getCreationLinkContent());
                ad.setExposureTracking(item.getExposureTracking());
                ad.setClickTracking(item.getClickTracking());
                result.add(ad);
            } else if ("cmsPicSay".equals(item.getType())) {
                HomeSelectionDayPicModel pic = new HomeSelectionDayPicModel();
                pic.setId(item.getId());
                pic.setType(item.getType());
                pic.setTitle(item.getTitle());
                pic.setTypeName(item.getTypeName());
                pic.setTypeColor(item.getTypeColor());
                pic.setFaceImages(item.getWidth(), item.getHeight(), item.getFaceImages());
                pic.setImageAuthor(item.getImageAuthor());
                pic.setDetailUrl(item.getDetailUrl());
                pic.setReadTimes(item.getReadTimes());
                if (item.getOnlineTime() != null) {
                    pic.setOnlineTime(item.getOnlineTime());
                }
                result.add(pic);
            }
        }
        return result;
    }

    private final class LastPositionCallback implements ChoiceFragmentCallback {
        @Override
        public void onLastPositionClick() {
            scrollToLastPosition();
        }
    }

    /**
     * An ad that carries a type label is drawn in the special (labelled) style.
     */
    private static final class AdStyleCallback implements ChoiceAdCallback {
        @Override
        public boolean needsSpecialStyle(HomeSelectionADModel model) {
            return model != null && !TextUtils.isEmpty(model.getTypeName());
        }
    }

    private static final class FeedCallback extends DataCallback<HomeSelectionResponseModel> {
        private final ChoiceFragment fragment;

        FeedCallback(ChoiceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataCallback(HomeSelectionResponseModel data) {
            fragment.onFeedsLoaded(data);
        }
    }
}
