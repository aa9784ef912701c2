package com.galvalio.o2o.business.home2.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * Holder of one video filter: its preview image and its name.
 */
public class FilterViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView name;

    public FilterViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.filter_img);
        name = (TextView) itemView.findViewById(R.id.filter_tv);
    }
}
