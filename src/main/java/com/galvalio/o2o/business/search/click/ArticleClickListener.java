/*
 * Handles a tap on an article entry in the search results. onClick wraps the work in an AspectJ
 * join point and hands it to the shared EventDispatcher, and the dispatcher's closure then calls
 * trackAndOpenArticle. That method works out a list position and a relatedness flag from the item
 * and reads the cached location. It reports the click through one of three SearchStatistics calls,
 * chosen by the stat type in params, and then routes to the article detail page. The three fields
 * are set once in the constructor and are only read after that.
 */
package com.galvalio.o2o.business.search.click;

import android.content.res.Resources;
import android.net.Uri;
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
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class ArticleClickListener implements View.OnClickListener {
    /**
     * The tapped search result; its id is both the tracked value and the article id put in the
     * route.
     */
    final KeyWordSearchDataModel item;
    final ViewGroup container;
    /**
     * Search context: the stat type, source type, keyword, area, origin and category type are all
     * read from here.
     */
    final SearchListParamsModel params;

    ArticleClickListener(KeyWordSearchDataModel item, ViewGroup container, SearchListParamsModel params) {
        this.item = item;
        this.container = container;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit calls wrap the dispatch so the trace engine sees the click; if
            // dispatch throws, the exit call is skipped and the throwable is rethrown as it is.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses the static part built at class load, with this as both the current object and
            // the target, and the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the closure runs trackAndOpenArticle inside the click aspect
            dispatcher.dispatchClick(new ClickAdviceClosure3(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave onClick without
     * being wrapped. The RuntimeException return type only lets callers write "throw", because the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The join point argument is never read here. Statistics are sent before routing, so an
     * exception thrown while tracking means the article is not opened.
     */
    static final void trackAndOpenArticle(final ArticleClickListener ac, View v, JoinPoint joinPoint) {

        String relate = "0";
        String sortIndex;
        // With relate 2 the position counts from 1 within the list. Otherwise it is shifted past
        // the type views: index 0 with three type views gives "4".
        if (ac.item.getRelate() == 2) {
            relate = "1";
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1);
        } else {
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        Resources resources = ac.container.getContext().getResources();
        // Only the first tracking branch reads titles, and that branch needs at least three
        // entries.
        String[] titles = resources.getStringArray(R.array.search_tab_titles);
        GalvalioLocation feLoc = LocationManager2.getInstance().readCachedLocation();
        // Formatted as "longitude,latitude", or null when no location is cached.
        String lcr = null;
        if (feLoc != null) {
            lcr = String.valueOf(feLoc.getLongitude()) + "," + String.valueOf(feLoc.getLatitude());
        }
        // Each comparison calls equals on the constant, so a null stat type matches no branch;
        // then nothing is tracked, but the article still opens.
        if (SearchListDataFragment.TAG.equals(ac.params.getStatType())) {
            // The item id is passed a second time in the slot after the four nulls that follow the
            // second plaza argument; each listener uses a different slot here.
            SearchStatistics.trackResultClick(ac.params.getSourceType(), ac.params.getKeyWord(), ac.item.getType(), ac.item.getId(),
                    ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, sortIndex,
                    relate, ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, ac.item.getId(), null, null, ac.params.getCategoryType(), null, null, null, titles[0],
                    titles[1], titles[2], lcr);
        } else if (SearchListDataFragment.lessResTag.equals(ac.params.getStatType())) {
            // The third argument is always the current plaza id, and the fourth repeats it only
            // for plaza-area searches; the article id goes in the seventh slot.
            SearchStatistics.trackLessResultListDefault(ac.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null,
                    null, ac.item.getId(), null, null, null, null, null, sortIndex);
        } else if (SearchNavigationListDataFragment.TAG.equals(ac.params.getStatType())) {
            // This local map hides the params field for the rest of the block; it carries the id
            // under "blog_id".
            Map<String, String> params = new HashMap<>();
            params.put("blog_id", ac.item.getId());
            SearchStatistics.trackGuideListDefault(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), ac.params.getKeyWord(), ac.params.getFrom(),
                    ac.item.getType(), sortIndex, lcr, params);
        }
        // The route uses the alternate scheme and passes the item id as articleId.
        Uri uri = new RouterUriBuilder("pangu/articledetail").useAlternateScheme()
                .appendStringParam("articleId", ac.item.getId()).build();
        FFanRouter.route(v.getContext(), uri);
    }

    /**
     * Built once in the static initializer and shared by every click on this class.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("SearchTypeViewUtils.java",
                ArticleClickListener.class);

        final String VOID = "void";
        clickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$11", "android.view.View", "v", "", VOID), 919);
    }

    static {
        // Runs at class load, so clickStaticPart is set before any onClick builds a join point
        // from it.
        initStaticPart();
    }
}
