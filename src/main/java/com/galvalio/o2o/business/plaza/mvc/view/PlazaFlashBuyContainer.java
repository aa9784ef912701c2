/*
 * Groups a plaza title bar and a flash-buy view in one layout. inflate builds it from
 * plaza_flash_buy_container, onFinishInflate looks up both children, and callers reach them
 * through the two getters. Unlike the other views here, it does not implement ViewProvider.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.modelview.PlazaFlashBuyView;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.mirero.base.utils.ViewInflater;

public class PlazaFlashBuyContainer extends LinearLayout {

    private PlazaTitleBar titleBar;
    private PlazaFlashBuyView flashBuyView;

    public PlazaFlashBuyContainer(Context context) {
        super(context);
    }

    public PlazaFlashBuyContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast needs this class as the layout root, or ClassCastException is thrown.
     */
    public static PlazaFlashBuyContainer inflate(ViewGroup parent) {
        return (PlazaFlashBuyContainer) ViewInflater.inflate(parent, R.layout.plaza_flash_buy_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null if inflation never finished or an id is absent from the layout.
        titleBar = (PlazaTitleBar) findViewById(R.id.plaza_title_bar);
        flashBuyView = (PlazaFlashBuyView) findViewById(R.id.plaza_flash_buy_view);
    }

    public PlazaTitleBar getPlazaTitleBar() {
        return titleBar;
    }

    public PlazaFlashBuyView getPlazaFlashBuyView() {
        return flashBuyView;
    }
}
