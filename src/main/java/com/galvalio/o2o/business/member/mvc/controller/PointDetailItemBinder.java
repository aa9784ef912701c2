package com.galvalio.o2o.business.member.mvc.controller;

import android.text.TextUtils;

import com.galvalio.o2o.business.member.model.PointDetailDataModel;
import com.galvalio.o2o.business.member.mvc.view.PointDetailListItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One point record: name, date, order number and the signed amount ("+" for direction "01",
 * "-" otherwise) in the colour the binder was made with.
 */
public class PointDetailItemBinder extends BaseBinder<PointDetailListItemView, PointDetailDataModel> {

    private final int valueColor;

    public PointDetailItemBinder(int valueColor) {
        this.valueColor = valueColor;
    }

    @Override
    public void bind(PointDetailListItemView view, PointDetailDataModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getName().setText(model.getPointName());
        view.getDate().setText(model.getCreateTime());
        view.getNumber().setText(model.getOrderNo());
        String point = model.getPoint() == null ? "" : model.getPoint();
        if (!TextUtils.isEmpty(point) && !point.startsWith("-") && !point.startsWith("+")) {
            point = ("01".equals(model.getDirection()) ? "+" : "-") + point;
        }
        view.getValue().setText(point);
        view.getValue().setTextColor(valueColor);
    }
}
