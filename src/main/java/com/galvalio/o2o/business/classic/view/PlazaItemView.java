/*
 * Row view for a plaza list that inflates classic_plaza_item against a parent and binds its name,
 * icon, address and type children once inflation finishes. Setters fill in the name, icon and
 * address, and the type and address views are also handed out for direct changes.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class PlazaItemView extends RelativeLayout {

	private TextView name;
	private TextView address;
	private TextView type;
	private GalvalioImageView icon;

	public PlazaItemView(Context context) {
		super(context);
	}

	public PlazaItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlazaItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The cast requires the layout root to be a PlazaItemView.
	 */
	public static PlazaItemView create(ViewGroup parent) {
		return (PlazaItemView) ViewInflater.inflate(parent,
				R.layout.classic_plaza_item);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}
	private void bindViews(){
		name = (TextView) findViewById(R.id.tv_name);
		icon = (GalvalioImageView) findViewById(R.id.iv_icon);
		address = (TextView) findViewById(R.id.tv_address);
		type = (TextView) findViewById(R.id.tv_type);
	}
	
	public TextView getType() {
		return type;
	}

	public void setName(String name) {
		this.name.setText(name);
	}
	public void setIcon(String path){
		this.icon.loadImage(path);
	}
    public void setAddress(String ads) {
        SpannableString ss = new SpannableString(ads);
        // Colors the whole address, from index 0 to its length, in theme_blue; an empty string
        // yields an empty span.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), 0, ads.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        address.setText(ss);
    }
    public TextView getAddress() {
        return address;
    }
}
