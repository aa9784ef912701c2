package com.galvalio.o2o.business.flashbuy;

/**
 * The state of the current flash-sale scene (0 coming, 1 running, 2 over, 1111 alarm not yet due).
 * Kept in FlashBuyManager's value, which the goods binders and plaza controllers read.
 */
public class FlashBuyStatusStore {

    private static final FlashBuyStatusStore instance = new FlashBuyStatusStore();

    private FlashBuyStatusStore() {
    }

    public static FlashBuyStatusStore getInstance() {
        return instance;
    }

    public void setStatus(int status) {
        FlashBuyManager.getInstance().setValue(status);
    }

    public int getStatus() {
        return FlashBuyManager.getInstance().getValue();
    }
}
