/*
 * Empty payload type whose create returns a new instance on each call; several BusCardRxEvents
 * channels use it for events that carry no data.
 */
package com.galvalio.ps.common.event;

public class BusCardEventFactory {

    public static BusCardEventFactory create() {
        return new BusCardEventFactory();
    }

}
