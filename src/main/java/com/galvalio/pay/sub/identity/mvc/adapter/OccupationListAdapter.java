package com.galvalio.pay.sub.identity.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.mvc.view.OccupationItemView;
import com.galvalio.pay.sub.identity.model.QueryOccupationListModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Occupation list; a row with option 1 shows as selected. A tap on a row reports its item and
 * position to the listener.
 */
public class OccupationListAdapter extends BaseListAdapter<QueryOccupationListModel.Data> {

    public interface OnItemSelectListener {
        void onItemSelected(QueryOccupationListModel.Data occupation, int position);
    }

    private OnItemSelectListener listener;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof OccupationItemView) {
            ((OccupationItemView) view).setPosition(position);
        }
        view.setOnClickListener(new ItemClickListener(getItem(position), position));
        return view;
    }

    private class ItemClickListener implements View.OnClickListener {
        private final QueryOccupationListModel.Data item;
        private final int position;

        ItemClickListener(QueryOccupationListModel.Data item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && item != null) {
                listener.onItemSelected(item, position);
            }
        }
    }

    static class OccupationBinder extends BaseBinder<OccupationItemView, QueryOccupationListModel.Data> {
        @Override
        public void bind(OccupationItemView view, QueryOccupationListModel.Data model) {
            if (model == null) {
                return;
            }
            view.getPocketOccupatationDesc().setText(model.getDesc());
            view.setCheckedStatus(model.getOption() == 1);
        }
    }
}
