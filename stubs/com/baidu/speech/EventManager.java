// Stand-in for the Baidu speech SDK (not served by any registry): there is no wake-up engine, so commands
// are accepted and no events are ever sent.
package com.baidu.speech;

public class EventManager {

    EventManager() {
    }

    public void registerListener(EventListener listener) {
    }

    public void unregisterListener(EventListener listener) {
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
    }
}
