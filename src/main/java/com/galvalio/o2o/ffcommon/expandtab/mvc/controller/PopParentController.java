/*
 * Binds a KeyValueBean to a PopParentView. The value fills the name text. The count text shows the
 * count and is VISIBLE when getCount returns something, and is hidden with GONE when it returns
 * null.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import android.view.View;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopParentView;
import com.mirero.mvc.BaseBinder;

public class PopParentController extends BaseBinder<PopParentView, KeyValueBean> {

    @Override
    public void bind(PopParentView view, KeyValueBean model) {
        if (null != view && model != null) {
            view.getTvName().setText(model.getValue());
            if (model.getCount() != null) {
                view.getTvCount().setText(model.getCount());
                view.getTvCount().setVisibility(View.VISIBLE);
            } else {
                view.getTvCount().setVisibility(View.GONE);
            }
        }
    }
}
