/*
 * Chooses which field of a SonsItem becomes the label of a PopFilterSonItemView, keyed on the
 * item's flag, and does nothing if the view or the model is null.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterSonItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Function: 筛选子标题
 */
public class PopFilterSonController extends BaseBinder<PopFilterSonItemView, FiltersDataModel.Data.SonsItem> {

    @Override
    public void bind(PopFilterSonItemView view, FiltersDataModel.Data.SonsItem model) {
        if (view != null && model != null) {
            String first = model.first;
            String after = model.after;
            // Flags 0 and 1 and any unlisted value show name; 2 and 3 show title; 4, 6, 7 and 8
            // show value; 5 and 9 build a range label from first and after.
            switch (model.flag) {
                case 1://name
                    view.getTvName().setText(model.name);
                    break;
                case 2://title
                    view.getTvName().setText(model.title);
                    break;
                case 3://title
                    view.getTvName().setText(model.title);
                    break;
                case 4://value
                    view.getTvName().setText(model.value);
                    break;
                case 5://first - after
                    // Range label: first "10" with after "20" gives "10-20"; first "10" with an
                    // empty after gives ">10"; an empty or null first gives "<" followed by after,
                    // whatever after holds.
                    if (!TextUtils.isEmpty(first) && first != null) {
                        if (!TextUtils.isEmpty(after) && after != null) {// first - after
                            view.getTvName().setText(model.first + "-" + model.after);
                        } else {// > first
                            view.getTvName().setText(">" + model.first);
                        }
                    } else {// < after
                        view.getTvName().setText("<" + model.after);
                    }
                    break;
                case 6://value
                    view.getTvName().setText(model.value);
                    break;
                case 7://value
                    view.getTvName().setText(model.value);
                    break;
                case 8://value
                    view.getTvName().setText(model.value);
                    break;
                case 9://first - after
                    // Same range rule as flag 5.
                    if (!TextUtils.isEmpty(first) && first != null) {
                        if (!TextUtils.isEmpty(after) && after != null) {// first - after
                            view.getTvName().setText(model.first + "-" + model.after);
                        } else {// > first
                            view.getTvName().setText(">" + model.first);
                        }
                    } else {// < after
                        view.getTvName().setText("<" + model.after);
                    }
                    break;
                case 0://name
                default:
                    view.getTvName().setText(model.name);
                    break;
            }
        }
    }
}
