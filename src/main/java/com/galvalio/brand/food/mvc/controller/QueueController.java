package com.galvalio.brand.food.mvc.controller;

import com.galvalio.basecore.event.EventBus;

/**
 * Single point for telling queue pages that the user's queue state changed (a queue was
 * canceled or opened). refresh posts an event on the EventBus under the QueueController class as
 * tag; pages showing queue data register under that tag and reload when it arrives.
 */
public class QueueController {

    private static volatile QueueController instance;

    private QueueController() {
    }

    public static QueueController getInstance() {
        if (instance == null) {
            synchronized (QueueController.class) {
                if (instance == null) {
                    instance = new QueueController();
                }
            }
        }
        return instance;
    }

    /**
     * Asks every registered queue page to reload; the event carries the time of the request.
     */
    public void refresh() {
        EventBus.getInstance().post(QueueController.class, Long.valueOf(System.currentTimeMillis()));
    }
}
