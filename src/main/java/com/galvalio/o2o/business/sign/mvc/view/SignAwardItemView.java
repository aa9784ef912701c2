/*
 * A RelativeLayout row that shows one award entry: an image and four text fields. inflate() builds
 * it from layout_sign_award_item, onFinishInflate() then binds the child views, and callers fill
 * them through the getters.
 */
package com.galvalio.o2o.business.sign.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SignAwardItemView  extends RelativeLayout implements ViewProvider {
	private CircleAsyncImageView signImage;
	private TextView signPackName;
	private TextView signCouponName;
	private TextView signCounts;
	private TextView signUseStatus;

	public SignAwardItemView(Context context) {
		super(context);
	}

	public SignAwardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The cast only works if the root element of layout_sign_award_item is this class.
	 */
	public static SignAwardItemView inflate(ViewGroup parent) {
		return (SignAwardItemView) ViewInflater.inflate(parent,
				R.layout.layout_sign_award_item);
	}

	/**
	 * Returns this view itself, so the row can be used wherever a ViewProvider is expected.
	 */
	@Override
	public View getView() {
		return this;
	}

	@Override
	protected void onFinishInflate() {
		// Child lookups must wait until inflation has finished. An instance built directly through
		// a constructor never inflates, so every getter would return null.
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		signImage = (CircleAsyncImageView) findViewById(R.id.sign_image);

		signPackName = (TextView) findViewById(R.id.sign_pack_name);

		signCouponName = (TextView) findViewById(R.id.sign_coupon_name);

		signCounts = (TextView) findViewById(R.id.sign_counts);

		signUseStatus = (TextView) findViewById(R.id.sign_use);
	}

	public CircleAsyncImageView getSignImage() {
		return signImage;
	}

	public TextView getSignPackName() {
		return signPackName;
	}

	public TextView getSignCouponName() {
		return signCouponName;
	}

	public TextView getSignCounts() {
		return signCounts;
	}

	public TextView getSignUseStatus() {
		return signUseStatus;
	}

}
