/*
 * Expands the collapsed plaza list in the search header. The plaza controller installs this
 * listener on the type view when it shows only the first of several plazas. A tap goes through the
 * same AspectJ closure path as a plaza item click, via PlazaMoreClickClosure and
 * EventDispatcher.aroundClick. onMoreClick then redraws the header with every plaza.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

// 展开全部城市广场
@NBSInstrumented
class PlazaMoreClickListener implements View.OnClickListener 
    {
    
    
	 final  SearchEngineListPlazaHeaderController controller;
	 final  SearchEngineListHeaderView view;
	 /**
	  * Holds the full plaza list given to showPlazaData, not just the first item that is shown.
	  */
	 final List list;

    PlazaMoreClickListener(SearchEngineListPlazaHeaderController controller, SearchEngineListHeaderView view, List list){
        this.controller = controller;
        this.view = view;
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    static final void onMoreClick(PlazaMoreClickListener listener, View row, JoinPoint join) {
        // isOther false makes showPlazaData add every plaza with a divider after it. Because
        // showPlazaData clears the type view first, the collapsed row and the count text are
        // replaced. For 3 plazas the type view goes from 4 children to 6.
        listener.controller.showPlazaData(listener.view, listener.list, false);
    }

    /**
     * Assigned by initJoinPoints in the static block before any instance exists, so onClick never
     * reads null here.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;    static {
    PlazaMoreClickListener.initJoinPoints();
    }
    private static void initJoinPoints() {
    	Factory factory = new Factory("SearchEngineListPlazaHeaderController.java", PlazaMoreClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.SearchEngineListPlazaHeaderController$2", "android.view.View", "v", "", "void"), 164);
    }
    
    
    @Override
    public void onClick(final View view) {
        try {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
    	View row = view;
    	JoinPoint jp_onClick = Factory.makeJP(onClickJoinPoint, this, this, row);
    	EventDispatcher.getInstance().aroundClick(new PlazaMoreClickClosure(new Object[]{this, row, jp_onClick}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is the same unchecked rethrow as in the item listener: any throwable from the click
     * path leaves onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
