/*
 * Handles a tap on one plaza row in the search header. onClick builds an AspectJ join point for
 * the tap, packs the listener, the view and the join point into a PlazaItemClickClosure, and
 * passes it to EventDispatcher.aroundClick between the NBSEventTraceEngine enter and exit calls.
 * The closure's run calls onPlazaClick, which first records a result-click statistic and then
 * opens the plaza. That statistic reads the search parameters held by the controller, the row's
 * plaza model and the cached location. The static join-point part is built once, when the class
 * loads, and is shared by every click.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.KeyWordSearchPlazaDataModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 城市广场Item点击事件
@NBSInstrumented
class PlazaItemClickListener implements View.OnClickListener 
    {
    
    
	 /**
	  * onPlazaClick reads this controller's package-level searchParams for the source type,
	  * keyword, search area and category type.
	  */
	 final  SearchEngineListPlazaHeaderController controller;
	 final  SearchEngineListHeaderView view;
	 final  KeyWordSearchPlazaDataModel model;

    PlazaItemClickListener  (SearchEngineListPlazaHeaderController controller, SearchEngineListHeaderView view, KeyWordSearchPlazaDataModel model){
        this.controller = controller;
        this.view = view;
        this.model = model;
    }

    static final void onPlazaClick(PlazaItemClickListener listener, View row, JoinPoint jp) {
          // The array needs at least three entries, because its first three become the tab
          // arguments near the end of the statistic call.
          String[] trackTab = listener.view.getContext().getResources().getStringArray(R.array.search_tab_titles);
          GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
          String xy = null;
          // With no cached location, xy stays null. Otherwise it is longitude, a comma, then
          // latitude, so 121.5 and 31.2 give "121.5,31.2".
          if(location != null) {
              xy = String.valueOf(location.getLongitude()) + ',' + String.valueOf(location.getLatitude());
          }
          // The current plaza id is sent in both plaza slots only when the search area is PLAZA.
          // The 0-based sort index is sent 1-based, so index 0 is reported as "1".
          SearchStatistics.trackResultClick(listener.controller.searchParams.getSourceType(), listener.controller.searchParams.getKeyWord(), listener.model.getType(), listener.model.getId(), listener.controller.searchParams.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(), 
          (listener.controller.searchParams.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null), String.valueOf(listener.model.getSortIndex() + 1), "0", 
          (listener.controller.searchParams.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null), null, null, null, null, null, null, null, listener.controller.searchParams.getCategoryType(), null, null, null, trackTab[0], trackTab[1], trackTab[2], xy);
        // This runs after the statistic is recorded and uses the clicked row's context with the
        // model's city and plaza ids.
        PlazaServiceHolder.getModule().getService().openPlaza(row.getContext(), listener.model.getCityId(), listener.model.getPlazaId(), "SEARCH_GUIDE_LIST");
        
    }
    /**
     * Assigned once in the static initializer and reused to build each click's join point.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;    static {
    onClickJoinPoint = initJoinPoints();
    }
    private static JoinPoint.StaticPart initJoinPoints() {
    	Factory factory = new Factory("SearchEngineListPlazaHeaderController.java", PlazaItemClickListener.class);
      return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.SearchEngineListPlazaHeaderController$1", "android.view.View", "v", "", "void"), 104);
    }
    
    
    @Override
    public void onClick(final View view) {
        try {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
    	View row = view;
    	JoinPoint jp_onClick = Factory.makeJP(onClickJoinPoint, this, this, row);
        // onPlazaClick is not called here directly; it runs only through the closure's run method.
        EventDispatcher.getInstance().aroundClick(new PlazaItemClickClosure(new Object[]{this, row, jp_onClick}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave onClick without being declared; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    
    
}
