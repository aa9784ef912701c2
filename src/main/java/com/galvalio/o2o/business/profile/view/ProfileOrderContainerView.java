/*
 * A RelativeLayout that, once its layout is inflated, looks up a header, a container and four
 * ProfileOrderStateItemView children, gives each item a label and icon, and attaches one of four
 * click listeners to it. The listeners are ProfileOrderContainerView$1 to $4, each holding this
 * view so it can reach its Context. Callers read the header, the container and the unpaid item's
 * count listener through getters, and getView lets the layout serve as a ViewProvider.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.push.NewMessageCountListener;
import com.mirero.mvc.ViewProvider;

public class ProfileOrderContainerView extends RelativeLayout implements ViewProvider {
	private MainMyListItemView orderHeader;
	private LinearLayout orderContainer;
	private ProfileOrderStateItemView unpayItemView;
	private ProfileOrderStateItemView paidItemView;
	private ProfileOrderStateItemView commentItemView;
	private ProfileOrderStateItemView cancelItemView;
	private NewMessageCountListener showUnpayCountListener;

	public ProfileOrderContainerView(Context context) {
		super(context);
	}

	public ProfileOrderContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProfileOrderContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	@SuppressWarnings("PMD")
	protected void onFinishInflate() {
		super.onFinishInflate();
		// bindViews needs the child views, so it can only run after inflation has added them.
		bindViews();
	}

	private void bindViews() {
		orderHeader = (MainMyListItemView) findViewById(R.id.profile_order_header);
		orderContainer = (LinearLayout) findViewById(R.id.profile_order_container);
		// Each lookup expects the inflated layout to hold that id with the cast type; a missing id
		// leaves the field null and the calls below throw.
		unpayItemView = (ProfileOrderStateItemView) findViewById(R.id.layout_order_unpay);
		paidItemView = (ProfileOrderStateItemView) findViewById(R.id.layout_order_paid);
		commentItemView = (ProfileOrderStateItemView) findViewById(R.id.layout_order_comment);
		cancelItemView = (ProfileOrderStateItemView) findViewById(R.id.layout_order_cancel);
		unpayItemView.setStateItem(R.string.label_txt_order_unpay, R.drawable.profile_icon_unpaid);
		// The unpaid item's MessageEntryView is kept as a NewMessageCountListener so callers can
		// reach it through getShowUnpayCountListener.
		showUnpayCountListener = unpayItemView.getOnCountChangerListener();
		unpayItemView.setOnClickListener(unpayClickListener);
        paidItemView.setStateItem(R.string.label_txt_order_workable, R.drawable.profile_icon_workable);
        paidItemView.setOnClickListener(paidClickListener);
        commentItemView.setStateItem(R.string.label_txt_order_criticism, R.drawable.profile_icon_criticism);
        commentItemView.setOnClickListener(commentClickListener);
        cancelItemView.setStateItem(R.string.label_txt_order_cancel_goods, R.drawable.profile_icon_cancel_goods);
        cancelItemView.setOnClickListener(cancelClickListener);
		initOrderHeader();
	}

	private void initOrderHeader() {
		orderHeader.setItem(R.string.my_profile_my_order, R.drawable.profile_icon_order);
		TextView tvOrderFunc = (TextView) findViewById(R.id.unpay_count);
		tvOrderFunc.setTextColor(getResources().getColor(R.color.c4));
		tvOrderFunc.setText(R.string.label_txt_to_orders);
	}

	public MainMyListItemView getOrderHeader() {
	    return orderHeader;
	}

	public LinearLayout getOrderContainer() {
	    return orderContainer;
	}

	public NewMessageCountListener getShowUnpayCountListener() {
		return showUnpayCountListener;
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Field initializers run during construction, before the inflater calls onFinishInflate, so
	 * bindViews always finds these four listeners set.
	 */
	private OnClickListener unpayClickListener = new ProfileOrderContainerView$1(this);
    
    private OnClickListener paidClickListener = new ProfileOrderContainerView$2(this);
    
    private OnClickListener commentClickListener = new ProfileOrderContainerView$3(this);

    private OnClickListener cancelClickListener = new ProfileOrderContainerView$4(this);
    
}
