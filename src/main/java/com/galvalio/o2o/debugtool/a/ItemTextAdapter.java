/*
 * Shows each DebugAction as a centred, padded white TextView built in code, and runs the action's
 * execute method when that row is tapped. Rows are recycled by casting convertView back to
 * TextView, so every view this adapter returns must stay a plain TextView.
 */
package com.galvalio.o2o.debugtool.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.debugtool.item.DebugAction;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * DebugLaunchListAdapter<br/>
 */
public class ItemTextAdapter extends BaseAdapter {

	private Context context;
	
	private List<DebugAction> items = null;
	
	public ItemTextAdapter(Context context, List<DebugAction> itemsArray) {
		this.context = context;
		this.items = itemsArray;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter then shows no rows.
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public DebugAction getItemAt(int position) {
		// Returns null for a null list; otherwise an out-of-range position throws from the list.
		return items == null ? null : items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView itemView = null;
		if (convertView == null) {
			itemView = new TextView(context);
			itemView.setGravity(Gravity.CENTER);
			// The same pixel value pads all four sides.
			int paddingValue = ScreenUtils.dipToPx(10.0F);
			itemView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
			itemView.setBackgroundColor(Color.WHITE);
			convertView = itemView;
		} else {
			itemView = (TextView) convertView;
		}
		
		itemView.setText(getItemAt(position).getTitle());
		
		// A new listener is set on every bind so that a recycled view runs the action for its
		// current position, not the one it was first built for; the action is looked up again at
		// click time.
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getItemAt(position).execute();
			}
		});
		
		return convertView;
	}
	
}
