/*
 * Header of the selection page that stacks seven section views, found once in onFinishInflate. The
 * ad, top-activity and old-news setters bind their sections and keep their models.
 * setCurrentOfflineBean later matches those models against offline entries by type id and hides or
 * shows sections through posted runnables. clearData hides every section and drops the kept
 * models. checkAdVisibility and refreshAd share the adVisible flag, so ad exposure is only tracked
 * while the ad is on screen.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsCollectionModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseDataModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionTopActivityModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class HomeSelectionHeadContainer extends LinearLayout implements ViewProvider {

    private HomeSelectionAdView adView;
    private HomeSelectionDayPicView dayPicView;
    private HomeSelectionBuyView buyView;
    private HomeSelectionMovieView movieView;
    private HomeSelectionQNAView qnaView;
    private HomeSelectionTopActivityView topActivityView;
    /**
     * The last ad model bound. An offline update reads it to decide whether the ad may be shown;
     * it is null after clearData.
     */
    private AdCommercialResponseModel adModel;
    /**
     * The last top-activity model bound. Its id decides whether setTopActivityData rebinds, and
     * its type id is matched against offline entries.
     */
    private HomeSelectionTopActivityModel topActivityModel;
    private HomeSelectionOldNewsCollectionView oldNewsCollectionView;
    private HomeSelectionOldNewsCollectionModel oldNewsCollectionModel;

    /**
     * True while the ad was last found on screen. It starts true, so the first check that finds
     * the ad visible sends no exposure.
     */
    private boolean adVisible = true;

    public HomeSelectionHeadContainer(Context context) {
        super(context);
    }

    public HomeSelectionHeadContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static HomeSelectionHeadContainer inflate(Context context) {
        return (HomeSelectionHeadContainer) ViewInflater.inflate(context, R.layout.layout_home_selection_head_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every section field is set only here, so the methods below need inflation to have
        // finished.
        adView = (HomeSelectionAdView) findViewById(R.id.advertise_container);
        dayPicView = (HomeSelectionDayPicView) findViewById(R.id.pic_say_view);
        buyView = (HomeSelectionBuyView) findViewById(R.id.flash_buy_view);
        movieView = (HomeSelectionMovieView) findViewById(R.id.movie_view);
        qnaView = (HomeSelectionQNAView) findViewById(R.id.qna_view);
        topActivityView = (HomeSelectionTopActivityView) findViewById(R.id.top_activity_view);
        oldNewsCollectionView = (HomeSelectionOldNewsCollectionView) findViewById(R.id.old_news_collection_container);
    }

    public void setOldNewsData(HomeSelectionOldNewsCollectionModel collectionModel) {
        // The view is bound before the model is kept, and a null model is kept too. A null model
        // then matches no offline entry.
        oldNewsCollectionView.setData(collectionModel);
        oldNewsCollectionModel = collectionModel;
    }

    public void setAdData(AdCommercialResponseModel adModel) {
        // The model is stored after binding so later offline updates can check its impression
        // list.
        adView.setData(adModel);
        this.adModel = adModel;
    }

    public void setTopActivityData(HomeSelectionTopActivityModel model) {
        // Rebinds only on a new id: the first call, with nothing kept yet, binds, and a second
        // call with the same id is skipped. model must not be null.
        if (topActivityModel == null || !topActivityModel.getId().equals(model.getId())) {
            topActivityModel = model;
            topActivityView.setData(model);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Hides all seven sections and drops the kept models, so the next setTopActivityData always
     * binds and offline entries stop matching until new data arrives.
     */
    public void clearData() {
        adView.setVisibility(GONE);
        dayPicView.setVisibility(GONE);
        buyView.setVisibility(GONE);
        movieView.setVisibility(GONE);
        qnaView.setVisibility(GONE);
        topActivityView.setVisibility(GONE);
        oldNewsCollectionView.setVisibility(GONE);
        adModel = null;
        topActivityModel = null;
        oldNewsCollectionModel = null;
    }


    public void setCurrentOfflineBean(List<HomeSelectionResponseDataModel.OfflineBean> list) {
        // list must not be null. Each entry is tested against the top-activity model, the old-news
        // model and the fixed ad type id in turn, so one entry can affect more than one section.
        for (final HomeSelectionResponseDataModel.OfflineBean offline : list) {
            // Model and type id are read now, in the loop, while the view changes run later when
            // the posted runnable executes.
            if (topActivityModel != null && topActivityModel.getTypeId().equals(offline.getTypeId())) {
                // Only the value 1 hides the section; any other value shows it.
                if (offline.isOffline() == 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            topActivityView.setVisibility(GONE);
                            topActivityView.setCurrentOfflineStatus(offline.isOffline());
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            topActivityView.setVisibility(VISIBLE);
                            topActivityView.setCurrentOfflineStatus(offline.isOffline());
                        }
                    });
                }
            }

            if (oldNewsCollectionModel != null && oldNewsCollectionModel.getTypeId().equals(offline.getTypeId())) {
                if (offline.isOffline() == 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            oldNewsCollectionView.setVisibility(GONE);
                            oldNewsCollectionView.setCurrentOfflineStatus(offline.isOffline());
                        }
                    });
                } else {
                    post(new Runnable() {
                            @Override
                            public void run() {
                                oldNewsCollectionView.setVisibility(VISIBLE);
                                oldNewsCollectionView.setCurrentOfflineStatus(offline.isOffline());
                            }
                        });
                }
            }


            // The ad section's type id is a fixed literal here, not taken from adModel, so the ad
            // is checked even when no ad model is bound.
            if (offline.getTypeId().equals("10801")) {
                if (offline.isOffline() == 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            adView.setVisibility(GONE);
                            adView.setCurrentOfflineStatus(offline.isOffline());
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // 广告不可显示时不应该显示这个模块
                            if (adModel != null && adModel.getData() != null
                                    && !CollectionUtils.isEmpty(adModel.getData().getImpressionList())) {
                                // adModel is read when the runnable runs, so a clearData before
                                // then keeps the ad hidden.
                                adView.setVisibility(VISIBLE);
                            }
                            // The offline status is passed on even when the ad stays hidden.
                            adView.setCurrentOfflineStatus(offline.isOffline());
                        }
                    });
                }
            }
        }
    }

    public void refreshAd() {
        // Sends exposure only if the last visibility check found the ad on screen.
        if (adVisible) {
            adView.trackExposure();
        }
    }

    private boolean isViewVisible(View view) {
        // isShown requires the view and all its ancestors to be visible and attached.
        // getGlobalVisibleRect then returns true only if some part of the view is inside the
        // visible area.
        if (view != null && view.isShown()) {
            Rect rect = new Rect();
            return view.getGlobalVisibleRect(rect);
        }

        return false;
    }

    /**
     * Acts only on changes. Visible to hidden clears the flag; hidden to visible sets it and sends
     * one exposure; staying in either state sends nothing. For example, scrolling the ad away and
     * back gives exactly one trackExposure.
     */
    public void checkAdVisibility() {
        if (adVisible) {
            if (!isViewVisible(adView)) {
                adVisible = false;
            }

        } else {
            if (isViewVisible(adView)) {
                adVisible = true;
                adView.trackExposure();
            }
        }
    }

}
