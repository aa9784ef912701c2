/*
 * List adapter for UntreatedIllegalDetailModel rows. createItemViewHolder inflates the list item
 * layout and wraps it in an IllegalDetailViewHolder. That holder looks up its seven text views
 * once, in its constructor, so each later onBind only sets text. onBind also attaches a
 * MapClickListener to the map text.
 */
package com.galvalio.ps.sub.illegalquery.mvc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class UntreatedIllegalDetailAdapter extends BaseListAdapter<UntreatedIllegalDetailModel> {

    @Override
    public ListViewHolder<UntreatedIllegalDetailModel> createItemViewHolder(ViewGroup parent, int viewType) {
        return new IllegalDetailViewHolder(ViewInflater.inflate(parent, R.layout.illegal_query_list_item_view));
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     * MapClickListener receives the holder alongside the model.
     */
    public class IllegalDetailViewHolder extends ListViewHolder<UntreatedIllegalDetailModel> {

        final TextView timeText;
        final TextView fineText;
        final TextView pointText;
        final TextView codeText;
        final TextView reasonText;
        final TextView locationText;
        final TextView mapText;



        public IllegalDetailViewHolder(View itemView) {
            super(itemView);
            fineText = (TextView) itemView.findViewById(R.id.illegal_query_fine);
            pointText = (TextView) itemView.findViewById(R.id.illegal_query_point);
            codeText = (TextView) itemView.findViewById(R.id.illegal_query_code);
            timeText = (TextView) itemView.findViewById(R.id.illegal_query_time);
            reasonText = (TextView) itemView.findViewById(R.id.illegal_query_type);
            locationText = (TextView) itemView.findViewById(R.id.illegal_query_location);
            mapText = (TextView) itemView.findViewById(R.id.illegal_query_map);
        }

        @Override
        protected void onBind(UntreatedIllegalDetailModel model, int position) {
            // The time text is set only when the model's time is neither null nor empty.
            if(!TextUtils.isEmpty(model.getTime())) {
                timeText.setText(model.getTime());
            }
            // Each of these three lines passes a single model value as the only format argument of
            // a string resource. For example, getCount() fills illegal_detail_fine, and
            // getDegree() fills illegal_detail_point.
            fineText.setText(ResourceUtils.getString(R.string.illegal_detail_fine,new Object[]{model.getCount()}));
            pointText.setText(ResourceUtils.getString(R.string.illegal_detail_point,new Object[]{model.getDegree()}));
            codeText.setText(ResourceUtils.getString(R.string.illegal_detail_code,new Object[]{model.getCode()}));
            reasonText.setText(model.getReason());
            locationText.setText(model.getLocation());
            // Every bind attaches a new listener, replacing the previous model's. A recycled row
            // therefore opens the location of the model it currently shows.
            mapText.setOnClickListener(new MapClickListener(this, model));
        }
    }
}
