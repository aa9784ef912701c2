package com.galvalio.o2o.business.trainticket.utils.sort;

import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.Comparator;

/**
 * Trains by departure time, earliest first.
 */
public class TrainDepartComparator implements Comparator<TrainDatasBean> {

    @Override
    public int compare(TrainDatasBean left, TrainDatasBean right) {
        return TrainSorter.compareText(left.getStart_time(), right.getStart_time());
    }
}
