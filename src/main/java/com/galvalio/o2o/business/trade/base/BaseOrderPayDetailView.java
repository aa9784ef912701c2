/*
 * Abstract base for a pay-detail view: subclasses must show the real-pay text, may override the
 * empty reset and refresh hooks, and call notifyListener to forward an action to the one
 * registered listener.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseOrderPayDetailView extends FrameLayout {
    
    private PayDetailListener listener;

    public BaseOrderPayDetailView(Context context) {
        super(context);
    }
    
    public abstract void setRealPay(String pay);
    
    public void reset() { 
        
    };
    
    public void refresh() {
        
    }
    
    /**
     * Final, so subclasses cannot skip the null check; it does nothing until setListener has been
     * called.
     */
    public final void notifyListener() {
        if (listener != null) {
            listener.onAction();
        } 
    }
    
    public void setListener(PayDetailListener listener) {
        this.listener = listener;
    }
    
    public interface PayDetailListener {
        public void onAction();
    }
}
