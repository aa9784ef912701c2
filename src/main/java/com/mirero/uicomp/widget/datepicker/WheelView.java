package com.mirero.uicomp.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of this package: the app's wheel (com.galvalio.basecore.commonUI.datepicker.WheelView)
 * taking this package's adapter and change listener. TEXT_SIZE (pixels, 0 keeps the default) is
 * applied when the adapter is set.
 */
public class WheelView extends com.galvalio.basecore.commonUI.datepicker.WheelView {

    public int TEXT_SIZE;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(WheelAdapter adapter) {
        if (TEXT_SIZE > 0) {
            setTextSize(TEXT_SIZE);
        }
        super.setAdapter(adapter == null ? null : new AdapterBridge(adapter));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        super.addChangingListener(new ListenerBridge(this, listener));
    }

    private static class AdapterBridge implements com.galvalio.basecore.commonUI.datepicker.WheelAdapter {
        private final WheelAdapter adapter;

        AdapterBridge(WheelAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemsCount() {
            return adapter.getItemsCount();
        }

        @Override
        public String getItem(int index) {
            return adapter.getItem(index);
        }

        @Override
        public int getMaximumLength() {
            return adapter.getMaximumLength();
        }
    }

    private static class ListenerBridge implements com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener {
        private final WheelView wheel;
        private final OnWheelChangedListener listener;

        ListenerBridge(WheelView wheel, OnWheelChangedListener listener) {
            this.wheel = wheel;
            this.listener = listener;
        }

        @Override
        public void onChanged(com.galvalio.basecore.commonUI.datepicker.WheelView changed, int oldValue, int newValue) {
            listener.onChanged(wheel, oldValue, newValue);
        }
    }
}
