/*
 * Base binder whose bind delegates to the subclass's bindView. In debug builds failures propagate;
 * in other builds exceptions are printed and swallowed.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.catering.FoodViewUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class SafeBindingController<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V, M> {

    @Override
    public void bind(V contentView, M mModel) {
        // 非调试包时捕获绑定过程中的异常，只打印不抛出
        if (!FoodViewUtils.isDebugBuild()) {
            try {
                bindView(contentView, mModel);
            } catch (Exception e) {
                // Only Exception subclasses are caught; Errors still propagate, and the view may
                // be left partly bound.
                e.printStackTrace();
            }
        } else {
            bindView(contentView, mModel);
        }
    }
}
