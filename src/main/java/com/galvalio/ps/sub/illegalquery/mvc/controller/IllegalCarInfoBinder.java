/*
 * Fills one pager page from its model. An add page hides the plate, detail and edit views and
 * shows the add button and tip; a car page shows the plate split into region and number and resets
 * the three totals to the default text. Both kinds get a click listener that holds the model, and
 * a null model leaves the view untouched.
 */
package com.galvalio.ps.sub.illegalquery.mvc.controller;

import android.view.View;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.mvc.view.IllegalCarInfoItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 车辆基本信息Binder
 */
public class IllegalCarInfoBinder extends BaseBinder<IllegalCarInfoItemView, IllegalCarInfoModel> {

    @Override
    public void bind(IllegalCarInfoItemView itemView, IllegalCarInfoModel model) {
        if (model != null) {
            if (model.isAddCarView()) {
                setAddCarVisibility(itemView, true);
                // The tip is formatted with the page number; with 3 cars the add page carries 4.
                itemView.getAddTips().setText(ResourceUtils.getString(R.string.illegal_detail_add_car, model.getPageSize()));
            } else {
                setAddCarVisibility(itemView, false);
                // 车牌号拆分处理
                itemView.getCarRegion().setText(model.getCarName().substring(0, 1));
                itemView.getCarNumber().setText(model.getCarName().substring(1));

                // 默认设置为0
                itemView.getCount().setText(ResourceUtils.getString(R.string.illegal_record_default_count));
                itemView.getPoint().setText(ResourceUtils.getString(R.string.illegal_record_default_count));
                itemView.getMoney().setText(ResourceUtils.getString(R.string.illegal_record_default_count));
            }

            itemView.setOnClickListener(new IllegalCarInfoClickListener(this, model));
        }
    }

    /**
     * Each branch sets all six views, so a view that switches from one page kind to the other
     * keeps no stale visibility.
     */
    private void setAddCarVisibility(IllegalCarInfoItemView itemView, boolean isAddCard) {

        if (isAddCard) {
            itemView.getCarRegion().setVisibility(View.GONE);
            itemView.getCarNumber().setVisibility(View.GONE);
            itemView.getIllDetail().setVisibility(View.GONE);
            itemView.getEditCar().setVisibility(View.GONE);
            itemView.getAddNewCar().setVisibility(View.VISIBLE);
            itemView.getAddTips().setVisibility(View.VISIBLE);
        } else {
            itemView.getCarRegion().setVisibility(View.VISIBLE);
            itemView.getCarNumber().setVisibility(View.VISIBLE);
            itemView.getIllDetail().setVisibility(View.VISIBLE);
            itemView.getEditCar().setVisibility(View.VISIBLE);
            itemView.getAddNewCar().setVisibility(View.GONE);
            itemView.getAddTips().setVisibility(View.GONE);
        }
    }

}
