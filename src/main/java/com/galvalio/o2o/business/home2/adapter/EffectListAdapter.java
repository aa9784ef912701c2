/*
 * ListView adapter for a strip of filter effects that highlights one selected entry. getView
 * reuses the holder cached on a recycled view and shows each FilterOption's image resource and
 * name. The entry at selectedIndex gets the selected text color and overlay image, and both are
 * cleared for every other entry. setSelectedIndex moves the highlight and redraws the list.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.FilterOption;

import java.util.List;

public class EffectListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<FilterOption> effects;
	/**
	 * Starts at 0, so the first effect is highlighted until setSelectedIndex is called; an index
	 * outside the list highlights nothing.
	 */
	private int selectedIndex = 0;

	public EffectListAdapter(Context context, List<FilterOption> effects

	) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.effects = effects;
	}

	@Override
	public int getCount() {
		return effects.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the FilterOption.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		EffectViewHolder holder = new EffectViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.camerasdk_item_effect, null);
			holder.effectImage = (ImageView) convertView.findViewById(R.id.effect_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_back);
			convertView.setTag(holder);
		} else {
			holder = (EffectViewHolder) convertView.getTag();
		}
		FilterOption info = effects.get(position);

		// info.getIndex() is used as a drawable resource id for the background.
		holder.effectImage.setBackgroundResource(info.getIndex());
		holder.titleView.setText(info.getName());
		// Both branches reset the color and the overlay, since a recycled view may still show the
		// previous selection.
		if(position == selectedIndex){
			holder.titleView.setTextColor(context.getResources().getColor(R.color.photo_edit_txt_selected));
			holder.effectImage.setImageResource(R.drawable.effect_img_bg);
		}else{
			holder.titleView.setTextColor(context.getResources().getColor(R.color.color_text_normal));
			holder.effectImage.setImageDrawable(null);
		}
		return convertView;
	}

	public final class EffectViewHolder {
		public ImageView effectImage;
		public TextView titleView;
		public LinearLayout itemLayout;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}
	

}
