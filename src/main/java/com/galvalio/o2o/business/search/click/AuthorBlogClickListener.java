/*
 * Handles a tap on an author entry in a search result list. onClick wraps the listener, the tapped
 * view and a per-click join point, and passes them to the shared event dispatcher's around-click
 * hook between the trace enter and exit calls. trackAndOpenAuthorBlog takes those same three
 * values, records at most one statistics event chosen by the list's stat type, and then opens the
 * author's blog page. The class-wide join point description is built once when the class loads and
 * is shared by every instance.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class AuthorBlogClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, so each onClick can build its
     * per-click join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final KeyWordSearchDataModel model;
    final ViewGroup group;
    final SearchListParamsModel params;
    /**
     * May be null; the tap is then still tracked, but no blog page opens.
     */
    final KeyWordSearchDataModel.UserInfo userInfo;

    static {
        initStaticParts();
    }

    // Join point description of onClick used by the click advice
    private static void initStaticParts() {
        Factory factory = new Factory("SearchTypeViewUtils.java", AuthorBlogClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$10", "android.view.View",
                        "v", "", "void"), 839);
    }

    AuthorBlogClickListener(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params, KeyWordSearchDataModel.UserInfo userInfo) {
        this.model = model;
        this.group = group;
        this.params = params;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // If anything below throws, onClickEventExit is skipped and the throwable leaves unchanged
        // through sneakyThrow, so checked exceptions propagate without being declared.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new ClickAdviceClosure2(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static final void trackAndOpenAuthorBlog(AuthorBlogClickListener authorBlogClickListener, View v, JoinPoint joinPoint) {
        String relate = "0";
        String index;
        // Index is the one-based position sent to statistics. With relate 2, relate becomes "1"
        // and the position counts within its own list, so sortIndex 4 gives "5". Otherwise the
        // type views shown above are added, so sortIndex 0 with three type views gives "4".
        if (authorBlogClickListener.model.getRelate() == 2) {
            relate = "1";
            index = String.valueOf(authorBlogClickListener.model.getSortIndex() + 1);
        } else {
            index = String.valueOf(authorBlogClickListener.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        // The array needs at least three entries because the first branch reads indexes 0 to 2; it
        // is loaded even when that branch is not taken.
        String[] searchTabTitles = authorBlogClickListener.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String sort = null;
        // Sort stays null without a last known location; otherwise it puts longitude first, e.g.
        // 121.5 and 31.2 give "121.5,31.2".
        if (location != null) {
            sort = String.valueOf(location.getLongitude()) + "," + String.valueOf(location.getLatitude());
        }
        // A tracker runs only when the stat type equals one of the three tags; any other value,
        // including null, tracks nothing but the blog still opens. The plaza id is sent only for
        // the PLAZA search area, otherwise null.
        if (SearchListDataFragment.TAG.equals(authorBlogClickListener.params.getStatType())) {
            SearchStatistics.trackResultClick(authorBlogClickListener.params.getSourceType(), authorBlogClickListener.params.getKeyWord(), authorBlogClickListener.model.getType(), authorBlogClickListener.model.getId(),
                    authorBlogClickListener.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(), authorBlogClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    index, relate, authorBlogClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, null, null, authorBlogClickListener.model.getId(),
                    authorBlogClickListener.params.getCategoryType(), null, null, null, searchTabTitles[0], searchTabTitles[1], searchTabTitles[2],
                    sort);
        } else if (SearchListDataFragment.lessResTag.equals(authorBlogClickListener.params.getStatType())) {
            SearchStatistics.trackLessResultListDefault(authorBlogClickListener.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), authorBlogClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, authorBlogClickListener.model.getId(), null, null, null, null, null, index);
        } else if (SearchNavigationListDataFragment.TAG.equals(authorBlogClickListener.params.getStatType())) {
            // The author id goes into the extra map under author_id, and the type is the fixed
            // "author" rather than the model's type.
            Map<String, String> otherStatInfo = new HashMap<>();
            otherStatInfo.put("author_id", authorBlogClickListener.model.getId());
            SearchStatistics.trackGuideListDefault(
                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    authorBlogClickListener.params.getKeyWord(), authorBlogClickListener.params.getFrom(),
                    "author", index, sort, otherStatInfo);
        }
        // Opens with the tapped view's context and the user's puid, not the model id that
        // statistics received.
        if (authorBlogClickListener.userInfo != null) {
            CommonBlogActivity.start(v.getContext(), authorBlogClickListener.userInfo.getPuid());
        }
    }
}
