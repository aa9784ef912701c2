/*
 * Holds five public filter groups, each pairing a title with its list of choices; callers read and
 * write the fields directly.
 */
package com.galvalio.o2o.business.trainticket.model;

import java.util.List;

public class ConditionBean {
    public ItemChoiseBean fromTimeBean;
    public ItemChoiseBean toTimeBean;
    public ItemChoiseBean stationNameBean;
    public ItemChoiseBean trainTypeBean;
    public ItemChoiseBean seatTypeBean;

    public static class ItemChoiseBean {
        public String titleName;
        public List<ChoiseBean> choiseBeanList;
    }
}
