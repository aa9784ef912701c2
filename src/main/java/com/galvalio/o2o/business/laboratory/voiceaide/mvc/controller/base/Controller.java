/*
 * Defines the contract for filling a view of type V from a model of type M.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base;

import android.view.View;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;

public interface Controller<V extends View, M extends BaseViewModel> {

    void bind(V view, M model);
}
