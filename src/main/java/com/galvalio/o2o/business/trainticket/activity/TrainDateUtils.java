package com.galvalio.o2o.business.trainticket.activity;

import android.content.Context;

import com.galvalio.o2o.business.trainticket.model.ChoiseBean;
import com.galvalio.o2o.business.trainticket.model.ConditionBean;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetch;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The days on which tickets can be bought (from today to the last day of the pre-sale period),
 * and the train list's filter groups.
 */
public class TrainDateUtils {

    /** How many days ahead tickets are sold, today included. */
    public static int preSaleDays = 30;

    /** "yyyy-MM-dd" of the last day on sale. */
    public static String getMaxDate() {
        return TrainTimeUtils.dateAfterDays(preSaleDays - 1);
    }

    /**
     * The filter groups of the train list, nothing checked; a search for bullet trains only
     * (VOTrainFetch.isDcOnly) starts with the G/C and D types checked. The station group is the
     * caller's.
     */
    public static ConditionBean createConditionBean(Context context, VOTrainFetch fetch) {
        boolean dcOnly = fetch != null && fetch.isDcOnly();
        ConditionBean bean = new ConditionBean();
        bean.trainTypeBean = group("车型", dcOnly,
                "GC", "高铁/城际", "D", "动车", "Z", "直达", "T", "特快", "K", "快速", "QT", "其他");
        bean.fromTimeBean = group("出发时间", false, "0", "00:00-06:00", "1", "06:00-12:00", "2", "12:00-18:00", "3", "18:00-24:00");
        bean.toTimeBean = group("到达时间", false, "0", "00:00-06:00", "1", "06:00-12:00", "2", "12:00-18:00", "3", "18:00-24:00");
        bean.seatTypeBean = group("座席", false, "swz", "商务座", "zy", "一等座", "ze", "二等座",
                "rw", "软卧", "yw", "硬卧", "yz", "硬座", "wz", "无座");
        return bean;
    }

    /** codesAndNames: code, name, code, name, ...; checkFirstTwo checks the first two choices. */
    private static ConditionBean.ItemChoiseBean group(String title, boolean checkFirstTwo, String... codesAndNames) {
        ConditionBean.ItemChoiseBean group = new ConditionBean.ItemChoiseBean();
        group.titleName = title;
        List<ChoiseBean> choices = new ArrayList<>();
        for (int i = 0; i < codesAndNames.length; i += 2) {
            ChoiseBean choice = new ChoiseBean(codesAndNames[i + 1], codesAndNames[i], false);
            choice.setChecked(checkFirstTwo && i < 4);
            choices.add(choice);
        }
        group.choiseBeanList = choices;
        return group;
    }
}
