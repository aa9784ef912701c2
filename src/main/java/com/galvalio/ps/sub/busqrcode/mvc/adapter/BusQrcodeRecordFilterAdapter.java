/*
 * Builds the rows of a record filter list: each row shows a status description and an icon marking
 * whether that filter is selected.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordFilterListModel;
import com.mirero.base.utils.ViewInflater;

public class BusQrcodeRecordFilterAdapter extends BaseListAdapter<BusQrcodeRecordFilterListModel.Data> {

    @Override
    public ListViewHolder<BusQrcodeRecordFilterListModel.Data> createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, so viewType is ignored.
        return new FilterViewHolder(ViewInflater.inflate(parent, R.layout.bus_qrcode_record_filter_item_view));
    }

    public class FilterViewHolder extends ListViewHolder<BusQrcodeRecordFilterListModel.Data> {

        final TextView filterText;
        final ImageView selectIcon;

        /**
         * Looks up the text and icon views once per row so each later bind reuses them.
         */
        public FilterViewHolder(View itemView) {
            super(itemView);
            filterText = (TextView)itemView.findViewById(R.id.tv_filter_menu);
            selectIcon = (ImageView)itemView.findViewById(R.id.img_filter_select);
        }

        @Override
        protected void onBind(BusQrcodeRecordFilterListModel.Data model, int position) {
            filterText.setText(model.getTransStatusDesc());
            // Selected rows show the icon; others use GONE, so the icon takes no space and a
            // recycled row never keeps a mark from its earlier model.
            if(model.isSelect()){
                selectIcon.setVisibility(View.VISIBLE);
                return;
            }
            selectIcon.setVisibility(View.GONE);
        }
    }
}
