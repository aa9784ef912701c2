/*
 * Reports a statistics event tagged with city, plaza and store ids. track first records the ids
 * and the current formatted time on the shared EventLogIds instance. sendEvent then writes the
 * same values again, copies the three ids into a new StatEvent and sends it with report type
 * TYPE_10.
 */
package com.mirero.galvalio.map.ui.compass;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

public class EventTracker {
	
	private static void setEventIds(String cityId, String plazaId, String storeId){
		EventLogIds.getInstance().setCity_id(cityId);	
    	EventLogIds.getInstance().setPlaza_id(plazaId);
    	EventLogIds.getInstance().setStoreId(storeId);
    	EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
	}
	
	private static void sendEvent(String cityId, String plazaId, String storeId, String eventId){
		StatEvent evt = new StatEvent(eventId);
		EventLogIds eventLogIds = EventLogIds.getInstance();
		eventLogIds.setCity_id(cityId);
		eventLogIds.setPlaza_id(plazaId);
		eventLogIds.setStoreId(storeId);
		eventLogIds.setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
		// Each id goes in through putIfNotEmpty under its snake_case key; the event time set on
		// EventLogIds is not added to the event.
		evt.putIfNotEmpty("city_id", eventLogIds.getCity_id());
		evt.putIfNotEmpty("plaza_id", eventLogIds.getPlaza_id());
		evt.putIfNotEmpty("store_id", eventLogIds.getStoreId());
		StatManager.sendEvent2(evt, ReportTypes.TYPE_10);
	}
	
	public static void track(String eventId, String cityId, String plazaId, String storeId){
		setEventIds(cityId, plazaId, storeId);
		sendEvent(cityId, plazaId, storeId, eventId);
	}
}
