/*
 * Base for single-choice lists in the filter popup. Subclasses supply the text for an item, and
 * getView builds a row whose text is marked selected when its position matches selectedPosition.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.ps.R;

import java.util.List;

/*
 * 生活缴费 -- 筛选弹窗 单选 适配器
 */
public abstract class FilterPopAdapter<T> extends BaseAdapter {

	/**
	 * Holds the caller's list itself, so later changes to it show on the next refresh. It must not
	 * be null, since getCount reads its size.
	 */
	private List<T> items;
	private Context context;
	/**
	 * Defaults to 0, so the first item shows as selected until this is changed.
	 */
	private int selectedPosition;

	public FilterPopAdapter(List<T> items, Context context) {
		this.items = items;
		this.context = context;
	}

	protected abstract String getItemText(T item);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.life_payment_filter_pop_item, null);
		TextView textView = (TextView) view.findViewById(R.id.content_tv);
		T item = items.get(position);
		textView.setText(getItemText(item));
		if (position == selectedPosition) {
			textView.setSelected(true);
		} else {
			textView.setSelected(false);
		}

		return view;
	}

	/**
	 * Does not refresh the list; call notifyDataSetChanged afterwards for the highlight to move.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
}
