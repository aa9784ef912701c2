/*
 * Contract TrainTicketService implements so callers can get the TrainTicket implementation.
 */
package com.galvalio.o2ocommon.ffservice.trainticket;

/**
 * 火车票服务的提供者
 */
public interface TrainTicketProvider {
    TrainTicket getTrainTicket();
}
