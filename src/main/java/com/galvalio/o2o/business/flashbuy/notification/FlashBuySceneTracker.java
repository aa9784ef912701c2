/*
 * Lazily created singleton holding one int and one String, separate from FlashBuyManager's
 * instance though shaped the same way. Access is unsynchronized, and the fields default to 0 and
 * null.
 */
package com.galvalio.o2o.business.flashbuy.notification;

public class FlashBuySceneTracker {
    private int value;
    private String text;

    private FlashBuySceneTracker() {
    }

    private static class FlashBuyNotifyPrefsHolder {
        private static final FlashBuySceneTracker instance = new FlashBuySceneTracker();
    }

    public static FlashBuySceneTracker getInstance() {
        return FlashBuyNotifyPrefsHolder.instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
