package com.galvalio.o2o.business.fvchart.lottery.view;

/**
 * Who looks at the room's lottery: "audience" in a viewer's room, "anchor" in the anchor's.
 */
public class LotteryViewConfig {

    public static String role = "audience";
}
