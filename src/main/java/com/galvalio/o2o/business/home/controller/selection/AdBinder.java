/*
 * Binds an ad model onto a home selection ad view. It records an exposure for an id missing from
 * the cached ad ids, fills the image and tag, and saves the id to that cache. It then installs a
 * click handler that routes to the ad link and fires tracking. Last, the listener given at
 * construction may switch the view to a special style.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.fragment.ChoiceFragment;
import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionADModel;
import com.galvalio.o2o.business.home.model.selection.SelectionAdverCacheModel;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home.utils.AdverCacheUtils;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionAdView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class AdBinder extends BaseBinder<HomeSelectionAdView, HomeSelectionADModel> {
    private final ChoiceFragment.ChoiceAdCallback listener;

    public AdBinder(ChoiceFragment.ChoiceAdCallback listener){
        super();
        this.listener = listener;
    }
    @Override
    public void bind(HomeSelectionAdView view, final HomeSelectionADModel model) {
        if (model == null)
            return;
        // 缓存中尚未记录的广告,记录一次曝光
        SelectionAdverCacheModel cache = AdverCacheUtils.getAdverCache();
        // Exposure is recorded only when the id is non-empty, the cache exists with a non-empty id
        // list, and that list lacks the id. The check runs before saveAdverId below, so a later
        // bind of the same id finds it listed and records nothing.
        if(!TextUtils.isEmpty(model.getId())&&cache!=null && !CollectionUtils.isEmpty(cache.adverIds)&&!cache.adverIds.contains(model.getId())){
            HomeSelectionRecordHelper.getInstance().addAdver(model.getId());
        }

        view.setSelectionAdModel(model);

        view.getHomeSelectionAdPicView().setImageUrl(model.getCreationPicUrl());

        view.getHomeSelectionAdInvoledView().setVisibility(View.GONE);


        view.getHomeSelectionAdtagView().setText("广告");


        AdverCacheUtils.saveAdverId(model.getId());



        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 点击之后执行跳转
                FFanRouter.route(v.getContext(), model.getCreationLinkContent());

                // The position becomes a string by concatenation, so position 3 is sent as "3".
                HomeSelectionTrackUtils.trackAdShow(model.getId(), "" + model.getPosition());


                if (model.getClickTracking() != null) {
                    // Each click-tracking URL gets its own request; the loop is skipped when the
                    // list is null.
                    for (String url : model.getClickTracking()) {
                        new TrackingRequestBuilder().setUrl(url)
                                .build().execute();
                    }
                }
            }
        });

        // The special style is applied after all other setup and only when a listener was supplied
        // and it accepts this model.
        if(listener!=null&&listener.needsSpecialStyle(model)){
            view.applySpecialStyle();
        }
    }
}
