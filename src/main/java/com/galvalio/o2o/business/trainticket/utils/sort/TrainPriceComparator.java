package com.galvalio.o2o.business.trainticket.utils.sort;

import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.Comparator;

/**
 * Trains by their lowest seat price, cheapest first.
 */
public class TrainPriceComparator implements Comparator<TrainDatasBean> {

    @Override
    public int compare(TrainDatasBean left, TrainDatasBean right) {
        return Double.compare(TrainSorter.lowestPrice(left), TrainSorter.lowestPrice(right));
    }
}
