/*
 * Supplies a View and an ImageView to whoever holds it.
 */
package com.galvalio.pay.sub.main.interf;

import android.view.View;
import android.widget.ImageView;

/**
 * 获取view接口
 */
public interface ViewProvider {

    /**
     * 获取view
     */
    View getView();
    
    ImageView getImageView();

}
