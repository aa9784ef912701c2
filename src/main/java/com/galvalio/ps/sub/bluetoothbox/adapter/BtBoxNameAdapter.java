/*
 * Shows each search result's device id in a list row and marks the part after a keyword match for
 * highlighting. setData replaces the list and keyword and refreshes the view. getView reuses rows
 * through a ViewHolder tag and builds a styled string with SpannableBuilder only when the keyword
 * sits inside the id, not as the whole id or its ending.
 */
package com.galvalio.ps.sub.bluetoothbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.common.widget.SpannableBuilder;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxSearchModel;

import java.util.ArrayList;
import java.util.List;

public class BtBoxNameAdapter extends ArrayAdapter {

	/**
	 * Delegates to this adapter's own list, since the ArrayAdapter constructor used here leaves
	 * the superclass's storage empty.
	 */
	@Override
	@Nullable
	public Object getItem(int position) {
		return getItemAt(position);
	}

	private LayoutInflater inflater;
	private List<BtBoxSearchModel.BtBoxDto> items;
	private String keyword;

	public BtBoxNameAdapter(@NonNull Context context, @LayoutRes int resource) {
		super(context, resource);
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
	}

	/**
	 * The list is kept by reference, not copied; the new keyword applies to every row on the
	 * refresh.
	 */
	public void setData(List<BtBoxSearchModel.BtBoxDto> items, String keyword){
		this.items = items;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	@Nullable
	public BtBoxSearchModel.BtBoxDto getItemAt(int position) {
		return items.get(position);
	}

	/**
	 * Counts the adapter's own list, matching getItem and getView.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	@NonNull
	public View getView(int position, @Nullable View convertView,
			@NonNull ViewGroup parent) {
		ViewHolder holder;
		// Inflates a row only when no recycled view is given; the holder stored as the tag avoids
		// findViewById on reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_btbox_name, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_boxname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String text = items.get(position).getDeviceId();
		// Example: keyword "AB" and id "XABY": index 1 differs from 4 - 2 = 2, so the id becomes
		// "XAB{Y" and is styled with "{}" markers. For "XYAB" the index equals 2, so the plain
		// text is shown.
		if (!text.equals(keyword) && text.contains(keyword) && text.indexOf(keyword) != text.length() - keyword.length()) {
			// mark the text after the first keyword match for highlighting
			CharSequence cs = SpannableBuilder.from((CharSequence) (items.get(position).getDeviceId().replaceFirst(keyword, keyword+"{") + "")).setMarkers("{}").setNormalColor(Color.parseColor("")).setHighlightColor(Color.parseColor("")).setMode(1).build();
			holder.nameView.setText(cs);
		} else {
			holder.nameView.setText(text);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView nameView;
	}
}
