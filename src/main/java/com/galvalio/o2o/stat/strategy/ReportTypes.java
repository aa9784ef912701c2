/*
 * Base strategy that holds the log-type string constants and the shared defaults: priority 0, no
 * event is ever accepted, and event processing does nothing, so subclasses only decide on and
 * handle logs.
 */
package com.galvalio.o2o.stat.strategy;

import com.mirero.stat.controller.IStrategy;
import com.mirero.stat.entity.IEvent;

public abstract class ReportTypes implements IStrategy {
    public static String TYPE_10 = "10";
    public static String TYPE_1  = "1";
    public static String TYPE_2  = "2";
    public static String TYPE_11 = "11";
    public static String TYPE_011 = "011";
    public static String TYPE_15 = "15";
    public static String TYPE_29 = "29";

    public ReportTypes() {}

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isProcessEvent(IEvent event) {
        return false;
    }

    @Override
    public void process(IEvent event) {

    }
}
