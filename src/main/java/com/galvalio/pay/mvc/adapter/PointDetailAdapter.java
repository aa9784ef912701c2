package com.galvalio.pay.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.PointModel;
import com.galvalio.pay.mvc.view.PointItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Points history: one row per point record with its remark, time and point amount.
 */
public class PointDetailAdapter extends BaseListAdapter<PointModel.PointDetail> {

    /** Replaces the rows. */
    public void setDetails(List<PointModel.PointDetail> details) {
        setData(details);
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return PointItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new PointBinder();
    }

    static class PointBinder extends BaseBinder<PointItemView, PointModel.PointDetail> {
        @Override
        public void bind(PointItemView view, PointModel.PointDetail detail) {
            if (detail == null) {
                return;
            }
            view.getmScoreNum().setText(detail.remark);
            view.getmScoreDate().setText(detail.orderTime);
            view.getmScoreAmount().setText(String.valueOf(detail.pointAmount));
        }
    }
}
