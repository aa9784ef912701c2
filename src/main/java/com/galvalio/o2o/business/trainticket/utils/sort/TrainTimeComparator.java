package com.galvalio.o2o.business.trainticket.utils.sort;

import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.Comparator;

/**
 * Trains by running time ("HH:mm"), shortest first.
 */
public class TrainTimeComparator implements Comparator<TrainDatasBean> {

    @Override
    public int compare(TrainDatasBean left, TrainDatasBean right) {
        return TrainSorter.compareText(left.getRun_time(), right.getRun_time());
    }
}
