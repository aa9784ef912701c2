/*
 * Binds an activity row into a decorated grid by handing the layout's inner grid and the same
 * model to a shared ActivityGridBinder, adding no binding of its own.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.ActivityRowModel;
import com.galvalio.o2o.business.classic.view.DecorGridLayout;

/**
 * @description 装饰的活动绑定类
 */
public class ActivityDecorGridBinder implements ViewBinder<DecorGridLayout, ActivityRowModel> {

    private ActivityGridBinder activityBinder;

    public ActivityDecorGridBinder(ActivityGridBinder activityBinder) {
        this.activityBinder = activityBinder;
    }

    @Override
    public void bind(DecorGridLayout view, ActivityRowModel model) {
        activityBinder.bind(view.getGridLayout(), model);
    }
}
