package com.galvalio.o2o.business.trainticket.utils.sort;

import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.Comparator;

/**
 * Trains by arrival time, earliest first.
 */
public class TrainArriveComparator implements Comparator<TrainDatasBean> {

    @Override
    public int compare(TrainDatasBean left, TrainDatasBean right) {
        return TrainSorter.compareText(left.getArrive_time(), right.getArrive_time());
    }
}
