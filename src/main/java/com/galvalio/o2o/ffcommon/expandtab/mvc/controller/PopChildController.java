/*
 * Binds a KeyValueBean to a PopChildView by copying the bean's value into the view's name text,
 * and does nothing when either the view or the model is null.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopChildView;
import com.mirero.mvc.BaseBinder;

/**
 * Function: 筛选菜单子标题
 */
public class PopChildController extends BaseBinder<PopChildView, KeyValueBean> {

    @Override
    public void bind(PopChildView view, KeyValueBean model) {
        if (view != null && model != null) {
            view.getTvName().setText(model.getValue());
        }
    }
}
