/*
 * A header tab that switches, on each click, between a selected look (up arrow, highlight colour,
 * visible bottom divider) and a deselected look (down arrow, title colour, invisible divider).
 * After switching it forwards the click to an optional listener. Instances come from inflating the
 * item layout, and the child views are looked up once inflation finishes. The parent reads the
 * resulting state through getSelectedStatus.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultipleHeadersDropdownViewItem extends LinearLayout implements View.OnClickListener {
	private TextView headerText;
	private ImageView headerImage;
	private OnItemClickListener itemClickListener;
	private View bottomDivider;
	/**
	 * Toggle state, changed only by select and deselect.
	 */
	private boolean selected = false;
	public interface OnItemClickListener {
		public void onItemClick(View view);
	}

	public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultipleHeadersDropdownViewItem(Context context) {
		super(context);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * The cast succeeds only when ViewInflater returns an instance of this class, which depends on
	 * the item layout's root.
	 */
	public static MultipleHeadersDropdownViewItem create(ViewGroup parent) {
		MultipleHeadersDropdownViewItem item = (MultipleHeadersDropdownViewItem) ViewInflater
				.inflate(parent, R.layout.food_multi_headers_dropdown_view_item);
		return item;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * The tab listens to its own clicks, so a tap anywhere on it toggles it. The three children
	 * must exist in the layout, because select and deselect use them without checks.
	 */
	private void initViews() {
		setOnClickListener(this);
		headerText = (TextView) findViewById(R.id.multi_headers_dropdown_view_header_item_text);
		headerImage = (ImageView) findViewById(R.id.multi_headers_dropdown_view_header_item_image);
		bottomDivider = findViewById(R.id.item_bottom_divider_line);
	}

	public TextView getHeaderItemText() {
		return headerText;
	}

	public void setHeaderItemText(String text) {
		headerText.setText(text);
	}

	public ImageView getHeaderItemImage() {
		return headerImage;
	}

	public void select() {
		selected = true;
		headerImage.setImageResource(R.drawable.icon_goods_header_arrow_up);
		headerText.setTextColor(getResources().getColor(R.color.food_selected_text_color));
		bottomDivider.setVisibility(View.VISIBLE);
	}

	public void deselect() {
		selected = false;
		headerImage.setImageResource(R.drawable.arrow_down);
		headerText.setTextColor(getResources().getColor(R.color.food_main_title_text_color));
		bottomDivider.setVisibility(View.INVISIBLE);
	}
	
	public boolean getSelectedStatus(){
		return selected;
	}

	/**
	 * The tab toggles before notifying, so a listener sees the new state: an unselected tab
	 * becomes selected and reports true. With no listener set, the tab still toggles.
	 */
	@Override
	public void onClick(View v) {
	    NBSEventTrace.onClickEvent(v);
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
	    StatTracker.aspectOf().onClick(joinPoint);
		if (selected) {
			deselect();
		} else {
			select();
		}
		if (itemClickListener != null) {
			itemClickListener.onItemClick(v);
		}
	}

	/**
	 * Static join-point description reused for every click report.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("MultipleHeadersDropdownViewItem.java", MultipleHeadersDropdownViewItem.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.food.view.MultipleHeadersDropdownViewItem", "android.view.View", "view", "", "void"), 111);
    }

}
