/*
 * Handles a tap on a campaign entry in the search results. onClick builds an AspectJ join point
 * and passes the click to the shared EventDispatcher, whose closure calls trackAndOpenCampaign.
 * That method computes the reported position, relatedness flag and location string, and sends one
 * statistics event chosen by the stat type in params. It then opens the campaign's web page in
 * ShadowH5Activity. The fields are fixed by the constructor and only read afterwards.
 */
package com.galvalio.o2o.business.search.click;

import android.content.res.Resources;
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
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class CampaignClickListener implements View.OnClickListener {
    /**
     * The tapped result; its id names the campaign both in statistics and in the page URL.
     */
    final KeyWordSearchDataModel item;
    final ViewGroup container;
    /**
     * Supplies the stat type that picks the tracking call, and the keyword, area, origin and
     * category that go into it.
     */
    final SearchListParamsModel params;

    CampaignClickListener(KeyWordSearchDataModel item, ViewGroup container, SearchListParamsModel params) {
        this.item = item;
        this.container = container;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, onClickEventExit is never reached and the original throwable
            // is rethrown unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point pairs the static part built at class load with this listener and the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the closure runs trackAndOpenCampaign inside the click aspect
            dispatcher.dispatchClick(new ClickAdviceClosure5(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped by an unchecked cast to T; callers use "throw" on the
     * result only so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The join point argument is not used. Tracking runs first, so an exception from a statistics
     * call keeps the campaign page from opening.
     */
    static final void trackAndOpenCampaign(final CampaignClickListener ac, View v, JoinPoint joinPoint) {
        String relate = "0";
        String sortIndex;
        // Related items (relate 2) count from 1 in their own list. Others are offset by the type
        // view count: index 2 with three type views gives "6".
        if (ac.item.getRelate() == 2) {
            relate = "1";
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1);
        } else {
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        Resources resources = ac.container.getContext().getResources();
        // Read on every click, but only the first branch indexes it, and there it needs three or
        // more entries.
        String[] titles = resources.getStringArray(R.array.search_tab_titles);
        GalvalioLocation feLoc = LocationManager2.getInstance().readCachedLocation();
        String lcr = null;
        if (feLoc != null) {
            // Left null when there is no cached location, so the tracking calls then get null.
            lcr = String.valueOf(feLoc.getLongitude()) + "," + String.valueOf(feLoc.getLatitude());
        }
        // If the stat type matches none of the three tags, no event is sent and the page still
        // opens.
        if (SearchListDataFragment.TAG.equals(ac.params.getStatType())) {
            // Here the campaign id goes in the third slot after the category type, unlike the
            // other listeners, which place the id elsewhere in this argument list.
            SearchStatistics.trackResultClick(ac.params.getSourceType(), ac.params.getKeyWord(), ac.item.getType(), ac.item.getId(),
                    ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, sortIndex,
                    relate, ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, null, null, null, ac.params.getCategoryType(), null, null, ac.item.getId(), titles[0],
                    titles[1], titles[2], lcr);
        } else if (SearchListDataFragment.lessResTag.equals(ac.params.getStatType())) {
            // The current plaza id is always third and is repeated fourth only for plaza-area
            // searches; the campaign id is the second-to-last argument, just before sortIndex.
            SearchStatistics.trackLessResultListDefault(ac.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null,
                    null, null, null, null, null, null, ac.item.getId(), sortIndex);
        } else if (SearchNavigationListDataFragment.TAG.equals(ac.params.getStatType())) {
            // The local map hides the params field inside this block and carries the id under
            // "activityID".
            Map<String, String> params = new HashMap<>();
            params.put("activityID", ac.item.getId());
            SearchStatistics.trackGuideListDefault(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), ac.params.getKeyWord(), ac.params.getFrom(),
                    ac.item.getType(), sortIndex, lcr, params);
        }
        // The URL comes from the campaign page entry filled with the item id, and is launched from
        // the clicked view.
        ShadowH5Activity.launch(v, H5Pages.CAMPAIGN.getUrl(ac.item.getId()));
    }

    /**
     * Set once by the static initializer and reused by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("SearchTypeViewUtils.java",
                CampaignClickListener.class);

        final String VOID = "void";
        clickStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$13", "android.view.View", "v", "", VOID),
                1068);
    }

    static {
        // Class loading runs this before any instance exists, so onClick never sees a null static
        // part.
        initStaticPart();
    }
}
