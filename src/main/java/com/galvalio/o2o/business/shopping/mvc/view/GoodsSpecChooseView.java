/*
 * Shows a dialog that holds a title layout, a main layout and a footer, and hands itself to a
 * controller for wiring. The caller sets the controller and the data first. When the dialog window
 * is attached, the child views are looked up and the controller's bind receives this view and the
 * data. The getters give the looked-up views to that controller.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseController;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

public class GoodsSpecChooseView extends Dialog implements ViewProvider {

    private GoodsSpecChooseTitleLayout titleLayout;
    private GoodsSpecChooseMainLayout mainLayout;
    private ViewProvider footerView;
    private GoodsSpecChooseController controller;
    private Data data;
    /**
     * Defaults to 6 until setChooseLimit replaces it.
     */
    private int mChooseLimit = 6;

    public GoodsSpecChooseView(Context context, int theme) {
        super(context, theme);
    }

    private void bindViews(){
        titleLayout = (GoodsSpecChooseTitleLayout) findViewById(R.id.goods_spec_choose_fragment_title);
        mainLayout = (GoodsSpecChooseMainLayout) findViewById(R.id.goods_spec_choose_fragment_container);
        footerView = (ViewProvider) findViewById(R.id.goods_spec_choose_fragment_footer);
        // With no controller set, the views are still looked up but nothing is bound.
        // setController and setData must be called before the window attaches, or this binding
        // does not use them.
        if (controller != null){
            controller.bind(this, data);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViews();
    }

    public GoodsSpecChooseTitleLayout getTitleLayout() {
        return titleLayout;
    }

    public GoodsSpecChooseMainLayout getMainLayout() {
        return mainLayout;
    }

    public ViewProvider getFooterView() {
        return footerView;
    }

    @Override
    public View getView() {
        return getWindow().getDecorView();
    }

    public void setChooseLimit(int limit){
        mChooseLimit = limit;
    }

    public void setController(GoodsSpecChooseController controller) {
        this.controller = controller;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
