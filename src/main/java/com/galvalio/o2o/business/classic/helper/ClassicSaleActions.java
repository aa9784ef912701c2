package com.galvalio.o2o.business.classic.helper;

/**
 * Actions of the sale entrances shown on the classic pages.
 */
public class ClassicSaleActions {

    /**
     * A tap on the mid-year (618) celebration entrance: records the event before its page opens.
     */
    public static void onCelebrationClick() {
        ClassicStatHelper.statFfan618Main();
    }
}
