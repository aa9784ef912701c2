/*
 * Handles a tap on a goods entry in a search result list. onClick passes the listener, the view
 * and a new join point to the event dispatcher's around-click hook, bracketed by trace enter and
 * exit calls. trackAndOpenGoodsDetail receives those same three values and logs a statistics event
 * that depends on the list's stat type. It then gathers coordinates and the device id and opens
 * the goods detail H5 page. The static join point description is built when the class loads and
 * shared by every instance.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class GoodsDetailClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final KeyWordSearchDataModel model;
    /**
     * Its context is used both to read the tab titles and to start the H5 page.
     */
    final ViewGroup group;
    final SearchListParamsModel params;

    static {
        initStaticParts();
    }

    // Join point description of onClick used by the click advice
    private static void initStaticParts() {
        Factory factory = new Factory("SearchTypeViewUtils.java", GoodsDetailClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$7", "android.view.View",
                        "v", "", "void"), 586);
    }

    GoodsDetailClickListener(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params) {
        this.model = model;
        this.group = group;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        // A throwable anywhere below skips onClickEventExit and is rethrown unchanged through
        // sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new ClickAdviceClosure11(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // An unchecked, erased cast, so the throwable is thrown as its real type without a throws
        // clause.
        throw (T) thrown;
    }

    static final void trackAndOpenGoodsDetail
            (GoodsDetailClickListener goodsDetailClickListener, View v, JoinPoint joinPoint) {
        String relate = "0";
        String index;
        // Relate 2 counts the entry within its own list: relate "1", and sortIndex 3 gives "4".
        // Otherwise relate stays "0" and the type view count is added, so sortIndex 3 with two
        // type views gives "6".
        if (goodsDetailClickListener.model.getRelate() == 2) {
            relate = "1";
            index = String.valueOf(goodsDetailClickListener.model.getSortIndex() + 1);
        } else {
            index = String.valueOf(goodsDetailClickListener.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        // The first branch reads titles 0 to 2, so the array must hold at least three.
        String[] searchTabTitles = goodsDetailClickListener.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String sort = null;
        // Sort uses the raw last location with longitude first and without a validity check; it is
        // null only when no location exists.
        if (location != null) {
            sort = String.valueOf(location.getLongitude()) + "," + String.valueOf(location.getLatitude());
        }
        // An event is logged only when the stat type exactly equals one of the three tags;
        // otherwise logging is skipped but the page still opens. The plaza id is sent only for the
        // PLAZA area, and the model id appears both as the result id and right after the second
        // plaza argument.
        if (SearchListDataFragment.TAG.equals(goodsDetailClickListener.params.getStatType())) {
            SearchStatistics.trackResultClick(goodsDetailClickListener.params.getSourceType(), goodsDetailClickListener.params.getKeyWord(), goodsDetailClickListener.model.getType(), goodsDetailClickListener.model.getId(),
                    goodsDetailClickListener.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    goodsDetailClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, index, relate,
                    goodsDetailClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, goodsDetailClickListener.model.getId(),
                    null, null, null, null, null, null, goodsDetailClickListener.params.getCategoryType(), null, null,
                    null, searchTabTitles[0], searchTabTitles[1], searchTabTitles[2], sort);
        } else if (SearchListDataFragment.lessResTag.equals(goodsDetailClickListener.params.getStatType())) {
            SearchStatistics.trackLessResultListDefault(goodsDetailClickListener.params.getFrom(),
                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    goodsDetailClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, null, null, goodsDetailClickListener.model.getId(),
                    null, index);
        } else if (SearchNavigationListDataFragment.TAG.equals(goodsDetailClickListener.params.getStatType())) {
            // The goods id goes into the extra map under goodsID, with the model's type as the
            // type.
            Map<String, String> otherStatInfo = new HashMap<>();
            otherStatInfo.put("goodsID", goodsDetailClickListener.model.getId());
            SearchStatistics.trackGuideListDefault(
                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    goodsDetailClickListener.params.getKeyWord(), goodsDetailClickListener.params.getFrom(),
                    goodsDetailClickListener.model.getType(), index, sort, otherStatInfo);
        }
        // Both coordinates stay 0 unless a location exists and CoordinateUtils accepts it, which
        // is stricter than the check used for sort above.
        double latitude = 0d, longitude = 0d;
        if (location != null && CoordinateUtils.isValidLocation(location)) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // Read from the application-wide context, not from the view.
        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // Coordinates become strings by concatenation, so the default is "0.0" and longitude comes
        // before latitude. The URL also carries the model's id and its store, city and plaza ids,
        // and it opens on every tap.
        H5Service.getH5Service().newRequest(goodsDetailClickListener.group.getContext())
                .load(H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, goodsDetailClickListener.model.getId(), goodsDetailClickListener.model.getStoreId(), goodsDetailClickListener.model.getCityId(), "" + longitude, "" + latitude, "2", goodsDetailClickListener.model.getPlazaId()))
                .open();
    }
}
