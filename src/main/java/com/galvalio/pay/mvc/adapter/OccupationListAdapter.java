package com.galvalio.pay.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.OccupationDetailModel;
import com.galvalio.pay.mvc.view.OccupationItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Occupation list; a row with option 1 shows as selected. A tap on a row reports its item.
 */
public class OccupationListAdapter extends BaseListAdapter<OccupationDetailModel> {

    public interface OnItemSelectedListener {
        void onItemSelected(OccupationDetailModel item, int position);
    }

    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return OccupationItemView.inflate(parent.getContext());
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new OccupationBinder();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof OccupationItemView) {
            ((OccupationItemView) view).setPosition(position);
        }
        final OccupationDetailModel item = getItem(position);
        view.setOnClickListener(new ItemClickListener(item, position));
        return view;
    }

    private class ItemClickListener implements View.OnClickListener {
        private final OccupationDetailModel item;
        private final int position;

        ItemClickListener(OccupationDetailModel item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemSelectedListener != null && item != null) {
                onItemSelectedListener.onItemSelected(item, position);
            }
        }
    }

    static class OccupationBinder extends BaseBinder<OccupationItemView, OccupationDetailModel> {
        @Override
        public void bind(OccupationItemView view, OccupationDetailModel model) {
            if (model == null) {
                return;
            }
            view.getPocketOccupatationDesc().setText(model.getDesc());
            view.setCheckedStatus(model.getOption() == 1);
        }
    }
}
