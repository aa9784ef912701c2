package com.galvalio.o2o.business.trainticket.utils.sort;

import com.galvalio.o2o.business.trainticket.model.TrainSeatBean;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "Have tickets" order of the train list: trains with a seat left come first, each group keeping
 * its order.
 */
public class TrainSorter {

    public static void sort(List<TrainDatasBean> trains) {
        List<TrainDatasBean> soldOut = new ArrayList<>();
        List<TrainDatasBean> available = new ArrayList<>();
        for (TrainDatasBean train : trains) {
            (hasTickets(train) ? available : soldOut).add(train);
        }
        trains.clear();
        trains.addAll(available);
        trains.addAll(soldOut);
    }

    static boolean hasTickets(TrainDatasBean train) {
        if (train.getSeat_summary() != null) {
            for (TrainSeatBean seat : train.getSeat_summary()) {
                if (seat.getSeat_num() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static double lowestPrice(TrainDatasBean train) {
        double lowest = Double.MAX_VALUE;
        if (train.getSeat_summary() != null) {
            for (TrainSeatBean seat : train.getSeat_summary()) {
                try {
                    lowest = Math.min(lowest, Double.parseDouble(seat.getPrice()));
                } catch (RuntimeException e) {
                    // a seat without a price does not count
                }
            }
        }
        return lowest;
    }

    static int compareText(String left, String right) {
        return String.valueOf(left).compareTo(String.valueOf(right));
    }
}
