package com.galvalio.o2o.business.trainticket.service;

import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicket;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicketService;

/**
 * The train ticket service registered as "train_ticket"; its pages open through
 * TrainTicketNavigator.
 */
public class TrainTicketServiceImpl extends TrainTicketService {

    private final TrainTicket navigator = new TrainTicketNavigator();

    @Override
    public TrainTicket getTrainTicket() {
        return navigator;
    }
}
