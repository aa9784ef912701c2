/*
 * Shows a recommended-store bar above an anchor view. attachTo inflates the layout into a
 * RelativeLayout, and requestRecommend fetches a store for an article shortcut and tag at the
 * cached location. A successful response fills the texts, binds the image and content click
 * listeners and shows the bar. The bar is visible only while the controller is enabled and holds a
 * store with non-null details. attachTo must run first, because every visibility update
 * dereferences layout.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.laboratory.home.model.FanfanRecommendResultModel;
import com.galvalio.o2o.business.laboratory.home.model.FanfanStoreModel;
import com.galvalio.o2o.business.laboratory.home.request.RecommendRequest;
import com.galvalio.o2o.business.laboratory.home.view.FanfanRecommendLayout;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class FanfanRecommendController {

    private String logTag = "RecommendController";
    private boolean enabled = false;
    private FanfanRecommendLayout layout;
    public String shortcut;
    /**
     * Holds the last successfully loaded result; StoreDetailClickListener reads it directly at
     * click time.
     */
    FanfanStoreModel store;
    /**
     * Limits the show stat to one report per requestRecommend call; it is reset there.
     */
    private boolean statReported = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateVisibility(enabled);
    }

    public void attachTo(RelativeLayout container, int anchorViewId) {
        layout = FanfanRecommendLayout.inflate(container.getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ABOVE, anchorViewId);
        container.addView(layout, lp);
        updateVisibility(false);
    }

    public void requestRecommend(String shortcut, String tagName) {
        this.shortcut = shortcut;
        // Resetting here lets the next time the bar becomes visible report a fresh show stat for
        // the new shortcut.
        statReported = false;
        RecommendRequest request = new RecommendRequest();
        // Without a cached location the request is sent with 0,0 coordinates.
        double latitude = 0, longitude = 0;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        request.setArticleId(shortcut).setTag(tagName).setLatitude(latitude).setLongitude(longitude);
        request.setDataCallback(new DataCallback<FanfanRecommendResultModel>() {
            @Override
            public void onDataCallback(FanfanRecommendResultModel model) {
                try {
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                        store = model.getData();
                        refreshView();
                        updateVisibility(true);
                    } else if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                        Log.d(logTag, model.getMessage());
                    } else {
                        Log.d(logTag, "request error");
                    }
                } catch (Exception e) {
                    // failures while showing the recommendation are ignored
                }
            }
        }).build().start();
    }

    private void updateVisibility(boolean visible) {
        // Example: enabled true, a loaded store and visible true give VISIBLE and, once per
        // request, the show stat. The call from attachTo with false always gives GONE and sends no
        // stat.
        boolean hasData = (enabled && store != null && store.getStore() != null && visible);
        if (!statReported && hasData) {
            statReported = true;
            LaboratoryStats.trackSwShortcut(shortcut);
        }
        layout.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    private void refreshView() {
        if (store != null && store.getStore() != null) {
            String text = store.getStore().getTitle();
            layout.descriptionText.setText(text);
            layout.typeText.setText(store.getStore().getType());
            layout.distanceText.setText(store.getStore().getDistance());
            bindClickListeners();
        }
    }

    private void bindClickListeners() {
        // Runs on every refresh, so new listeners replace the old ones; both listeners hold this
        // controller and read its state when clicked.
        layout.recommendImage.setOnClickListener(new AiRecommendClickListener(this));
        layout.contentLayout.setOnClickListener(new StoreDetailClickListener(this));
    }

}
