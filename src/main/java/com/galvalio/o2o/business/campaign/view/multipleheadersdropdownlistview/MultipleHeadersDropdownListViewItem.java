/*
 * Dropdown list row with a text label and a forward icon, shown as selected or not. Views are
 * found after inflation. setStatus switches the icon's visibility and the text color, and the name
 * setters fill the label. For unselected rows the icon is made INVISIBLE rather than GONE, so it
 * keeps its space and the text does not shift when the selection changes.
 */
package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class MultipleHeadersDropdownListViewItem extends RelativeLayout implements ViewProvider {
	
	private ImageView forwardIcon;
	private TextView contentText;

	public MultipleHeadersDropdownListViewItem(Context context) {
		super(context);
	}

	public MultipleHeadersDropdownListViewItem(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public MultipleHeadersDropdownListViewItem(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Creates the row from its layout through ViewInflater.newInstance. The cast needs that
	 * layout's root to be this class.
	 */
	public static MultipleHeadersDropdownListViewItem inflate(Context context) {
		return (MultipleHeadersDropdownListViewItem) ViewInflater.newInstance(context, R.layout.multiple_header_dropdown_listview_item);
	}

	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		forwardIcon = (ImageView) findViewById(R.id.forward_icon);
		contentText = (TextView) findViewById(R.id.content_text);
	}
	
	public void setStatus(boolean isSelected){
		forwardIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
		// Selected rows use color c9 and others use c2.
		contentText.setTextColor(isSelected ? resolveColor(R.color.c9) : resolveColor(R.color.c2));
	}
	
	private int resolveColor(int colorId){
		return getContext().getResources().getColor(colorId);
	}
	
	/**
	 * Resolves the string resource through ResourceUtils before showing it.
	 */
	public void setName(int resId){
		contentText.setText(ResourceUtils.getString(resId));
	}
	
	public void setName(String name){
		contentText.setText(name);
	}
	
	/**
	 * Converts the label's CharSequence to a plain String, dropping any styling spans.
	 */
	public String getItemStr(){
		return String.valueOf(contentText.getText());
	}

	@Override
	public View getView() {
		return this;
	}

}
