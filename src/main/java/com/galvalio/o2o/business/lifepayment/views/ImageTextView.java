/*
 * Shows a logo image and a name text by inflating a child layout into this view. The two-argument
 * constructor inflates the layout and finds the two children, after which the setters and getters
 * work on them.
 */
package com.galvalio.o2o.business.lifepayment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

/**
 * 名称和logo
 * 
 */
public class ImageTextView extends LinearLayout implements BaseView{
	
	private ImageView img;
	private TextView nameText;

	public ImageTextView(Context context) {
		super(context);
	}

	public ImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This is the constructor used when the view is declared in XML, and it is the only one
		// that inflates the child layout. An instance made with the one-argument constructor has
		// no children and null fields.
		initViews();
		initEvents();
	}
	
	private void initViews(){
		// With attachToRoot true, the inflated layout is added under this view and the call
		// returns this view, so findViewById on v searches this view's children.
		final View v = LayoutInflater.from(getContext()).inflate(R.layout.life_payment_image_text_view, this, true);
		img = (ImageView) v.findViewById(R.id.imageView);
		nameText = (TextView) v.findViewById(R.id.tv_name);
	}
	
	public ImageView getImg() {
		return img;
	}
	
	public TextView getName() {
		return nameText;
	}
	
	public void setImgRes(int imgRes){
		img.setImageResource(imgRes);
	}
	
	public void setNameContent(String str){
		nameText.setText(str);
	}
	
	private void initEvents(){
		
	}

	@Override
	public View getView() {
		return this;
	}

}
