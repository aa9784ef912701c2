package com.galvalio.basecore.commonUI.datepicker;

/**
 * Wheel items for an array of strings.
 */
public class StringWheelAdapter implements WheelAdapter {

    private final String[] items;

    public StringWheelAdapter(String[] items) {
        this.items = items != null ? items : new String[0];
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (String item : items) {
            if (item != null) {
                max = Math.max(max, item.length());
            }
        }
        return max;
    }
}
