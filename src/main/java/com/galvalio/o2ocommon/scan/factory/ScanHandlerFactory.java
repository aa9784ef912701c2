package com.galvalio.o2ocommon.scan.factory;

import android.content.Context;

import com.galvalio.o2ocommon.scan.handler.ScanResultHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the handler for a scanned code. Modules register a Creator for the codes they know; the
 * first creator that answers a handler wins, in the order they were registered.
 */
public class ScanHandlerFactory {

    public interface Creator {
        /** @return a handler for the code, or null when the code is not this module's */
        ScanResultHandler create(Context context, String code);
    }

    private static final ScanHandlerFactory INSTANCE = new ScanHandlerFactory();

    private final List<Creator> creators = new CopyOnWriteArrayList<Creator>();

    public static ScanHandlerFactory getInstance() {
        return INSTANCE;
    }

    public void register(Creator creator) {
        if (creator != null && !creators.contains(creator)) {
            creators.add(creator);
        }
    }

    public void unregister(Creator creator) {
        creators.remove(creator);
    }

    /**
     * @return the handler for the code, or null when no module knows it
     */
    public ScanResultHandler create(Context context, String code) {
        for (Creator creator : creators) {
            ScanResultHandler handler = creator.create(context, code);
            if (handler != null) {
                return handler;
            }
        }
        return null;
    }
}
