/*
 * Lists points of interest, with a name and an address on each row, and reports a tapped row to a
 * listener. setData swaps the backing list and refreshes it. getView reuses row views through a
 * ViewHolder held in the view's tag, and it rebinds the text and the click handling on every call.
 */
package com.galvalio.o2o.business.home.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.PoiInfoModel;

import java.util.List;

public class PoiResultAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfoModel> poiList;
    /**
     * Optional, and taps made while it is unset are ignored.
     */
    OnPoiSelectListener listener;

    public PoiResultAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that is still null before setData counts as empty, so no rows are shown.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public Object getItem(int i) {
        return poiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.location_list_item,
                    null);
            holder.nameText = (TextView) convertView.findViewById(R.id.location_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.location_address);
            // Storing the holder on the view lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PoiInfoModel poiInfo = poiList.get(i);
        holder.nameText.setText(poiInfo.name);
        holder.addressText.setText(poiInfo.address);
        // A fresh listener is set on each bind, so a recycled view always reports the item now at
        // its position rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPoiSelected(poiInfo.name, poiInfo.getsLocation());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView addressText;
    }

    public void setData(List<PoiInfoModel> list) {
        this.poiList = list;
        notifyDataSetChanged();
    }

    public void setListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPoiSelectListener {
        void onPoiSelected(String name, String location);
    }
}
