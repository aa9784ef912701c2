/*
 * BaseAdapter for a sticker picker. Each item shows the sticker's example drawable and name, and
 * the item at selectedPosition gets a highlight colour and an overlay image. setSelectedPosition
 * updates that index and redraws the list.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.FilterStickerInfo;

import java.util.ArrayList;

public class StickerListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<FilterStickerInfo> stickers;
    private int selectedPosition = 0;
    public StickerListAdapter(Context context, ArrayList<FilterStickerInfo> stickers) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a sticker, so callers get the index back.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * On first inflation the holder is cached in the view tag; a reused view takes its holder from
     * that tag.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        StickerViewHolder viewHolder = new StickerViewHolder();

        if (view == null) {
            view = inflater.inflate(R.layout.camerasdk_item_sticker, null);

            viewHolder.icon = (ImageView) view.findViewById(R.id.sticker_img);
            viewHolder.title = (TextView) view.findViewById(R.id.sticker_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StickerViewHolder) view.getTag();
        }

        FilterStickerInfo sticker = stickers.get(i);
        viewHolder.icon.setBackgroundResource(sticker.getExampleDrawableId());
        viewHolder.title.setText(sticker.getName());
        // Both branches set the colour and the foreground image, so a recycled view that was
        // highlighted is reset for unselected rows.
        if (i == selectedPosition) {
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.photo_edit_txt_selected));
            viewHolder.icon.setImageResource(R.drawable.effect_img_bg);
        } else {
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_text_normal));
            viewHolder.icon.setImageDrawable(null);
        }
        return view;
    }

    /**
     * Redraws even when the position is unchanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class StickerViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
