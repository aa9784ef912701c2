/*
 * Handles a tap on a store entry in the search results. onClick wraps the call in an AspectJ join
 * point and hands it to the shared EventDispatcher, whose closure runs trackAndOpenStore. That
 * method first sends a store event chosen by source type. It then sends a second event chosen by
 * stat type, using a computed position and location string. Last, it opens the store: as a cinema,
 * as a web store page, or by routing the item's own detail URL.
 */
package com.galvalio.o2o.business.search.click;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class StoreClickListener implements View.OnClickListener {
    /**
     * Read-only search context: the source type and stat type each select a tracking call, and the
     * keyword, area, origin and category fill their arguments.
     */
    final SearchListParamsModel params;
    final KeyWordSearchDataModel item;
    /**
     * Only its context is used, to load the tab title strings.
     */
    final ViewGroup container;

    /**
     * Parameter order differs from the sibling listeners here: params comes first, then the item
     * and the container.
     */
    StoreClickListener(SearchListParamsModel params, KeyWordSearchDataModel item, ViewGroup viewContainer) {
        this.params = params;
        this.item = item;
        this.container = viewContainer;
    }

    @Override
    public void onClick(View v) {
        try {
            // The exit call is skipped when the dispatch throws; the throwable then leaves through
            // sneakyThrow unwrapped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Built from the static part set at class load, with this listener as both the current
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the closure runs trackAndOpenStore inside the click aspect
            dispatcher.dispatchClick(new ClickAdviceClosure6(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the inferred T hides checked exceptions from the compiler, so the same throwable
     * is rethrown without a wrapper.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Two independent tracking steps run before navigation, and any exception in them stops the
     * store from opening; the join point argument is unused.
     */
    static final void trackAndOpenStore(final StoreClickListener ac, View v, JoinPoint joinPoint) {
        // CITY_STORE tracks with no plaza, PLAZA_STORE adds the current plaza id, CITY uses the
        // store list event, and any other source type sends nothing at this step.
        if (ac.params.getSourceType() == SourceType.CITY_STORE) {
            SearchStatistics.trackStoreClick(ac.item.getId(), ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    null);
        } else if (ac.params.getSourceType() == SourceType.PLAZA_STORE) {
            SearchStatistics.trackStoreClick(ac.item.getId(), ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId());
        } else if (ac.params.getSourceType() == SourceType.CITY) {
            SearchStatistics.trackStoreListStore(ac.item.getId());
        }
        String relate = "0";
        String sortIndex;
        // When relate is 2 the position is the index plus one; otherwise the type view count is
        // added too, so index 1 with two type views gives "4".
        if (ac.item.getRelate() == 2) {
            relate = "1";
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1);
        } else {
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        Resources resources = ac.container.getContext().getResources();
        // Only the TAG branch reads titles[0] to titles[2], so the array must hold at least three
        // entries for that branch.
        String[] titles = resources.getStringArray(R.array.search_tab_titles);
        GalvalioLocation feLoc = LocationManager2.getInstance().readCachedLocation();
        // Holds "longitude,latitude" from the cached location, or stays null if none is cached.
        String lcr = null;
        if (feLoc != null) {
            lcr = String.valueOf(feLoc.getLongitude()) + "," + String.valueOf(feLoc.getLatitude());
        }
        // Stat types are compared with equals on the constant, so a null or unknown value skips
        // all three branches without error.
        if (SearchListDataFragment.TAG.equals(ac.params.getStatType())) {
            // The store id is the eleventh argument, the first slot after the second plaza
            // argument.
            SearchStatistics.trackResultClick(ac.params.getSourceType(), ac.params.getKeyWord(), ac.item.getType(), ac.item.getId(),
                    ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, sortIndex,
                    relate, ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    ac.item.getId(), null, null, null, null, null, null, ac.params.getCategoryType(), null, null, null, titles[0],
                    titles[1], titles[2], lcr);
        } else if (SearchListDataFragment.lessResTag.equals(ac.params.getStatType())) {
            // Plaza id is always third and repeated fourth only for plaza-area searches; the store
            // id goes right after it, in the fifth slot.
            SearchStatistics.trackLessResultListDefault(ac.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    ac.item.getId(), null, null, null, null, null, null, null, sortIndex);
        } else if (SearchNavigationListDataFragment.TAG.equals(ac.params.getStatType())) {
            // Items of type "noValue" get a separate event that takes the id and position but no
            // location.
            if ("noValue".equals(ac.item.getType())) {
                SearchStatistics.trackNoGuideList(PlazaManager.getInstance().getCurrentCityId(),
                        PlazaManager.getInstance().getCurrentPlazaId(), ac.params.getKeyWord(), ac.params.getFrom(),
                        ac.item.getId(), sortIndex);
            } else {
                // This map hides the params field inside the block and sends the id under
                // "storeID".
                Map<String, String> params = new HashMap<>();
                params.put("storeID", ac.item.getId());
                SearchStatistics.trackGuideListDefault(PlazaManager.getInstance().getCurrentCityId(),
                        PlazaManager.getInstance().getCurrentPlazaId(), ac.params.getKeyWord(), ac.params.getFrom(),
                        ac.item.getType(), sortIndex, lcr, params);
            }
        }
        // The cinema path needs all three conditions; if any fails, the choice falls to the detail
        // URL.
        if (FoodService.getInstance().getApi().isEnabled() && !TextUtils.isEmpty(ac.item.getCinemaId())
                && ac.item.getCinemaStatus() != 0) { // 支持影院
            CinemaServiceHolder.getModule().getService().openCinema(v.getContext(), null, null, ac.item.getCinemaId(), null);
        } else if (TextUtils.isEmpty(ac.item.getDetailUrl())) {
            // With no detail URL, the store opens as a web page built from the item id and
            // "FIND_STORE_ITEM", started from the activity that holds the view.
            Activity activity = ActivityUtils.findActivity(v);
            H5Service.getH5Service().with(activity)
                    .setUrl(H5Pages.MERCHANT_NEW_STORE.getUrl(ac.item.getId(), "FIND_STORE_ITEM"))
                    .start();
        } else {
            ActivityUtils.findActivity(v);
            // The detail URL is parsed as given and routed with the application-wide context, not
            // the view's context.
            Uri url1 = Uri.parse(ac.item.getDetailUrl());
            FFanRouter.route(AppContextHolder.getContext(), url1);
        }
    }

    /**
     * Filled once by the static initializer and shared by all clicks.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("SearchTypeViewUtils.java",
                StoreClickListener.class);

        final String VOID = "void";
        clickStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$2",
                        "android.view.View", "v", "", VOID),
                182);
    }

    static {
        // Runs when the class loads, so the static part exists before the first click.
        initStaticPart();
    }
}
