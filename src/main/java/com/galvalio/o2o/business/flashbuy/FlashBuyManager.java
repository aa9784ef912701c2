/*
 * Lazily created singleton that holds one int and one String, readable and writable from anywhere
 * in the process. Access is unsynchronized, and the fields start as 0 and null until set.
 */
package com.galvalio.o2o.business.flashbuy;

public class FlashBuyManager {

    private int value;
    private String text;

    private FlashBuyManager() {
    }

    private static class FlashBuyPrefsHolder {
        private static final FlashBuyManager instance = new FlashBuyManager();
    }

    public static FlashBuyManager getInstance() {
        return FlashBuyPrefsHolder.instance;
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
