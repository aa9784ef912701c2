/*
 * A cinema list row inflated from a layout. It holds text views for name, price, price start,
 * address and distance, plus a dash view. It only looks these views up after inflation and hands
 * them out through getters. Callers fill and show them, since the class sets no data itself.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class Home2CinemaItemView extends LinearLayout implements ViewProvider {

	private TextView nameView;
	private TextView priceView;
	private TextView priceStartView;
	private TextView addressView;
	private TextView distanceView;
	private View cinemaDashView;

	private int position;

	public Home2CinemaItemView(Context context) {
		super(context);
	}

	public Home2CinemaItemView (Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public Home2CinemaItemView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The cast holds only if the layout's root element is this class. Instances built through the
	 * constructors without inflation skip onFinishInflate, so every view getter returns null.
	 */
	public static Home2CinemaItemView create(Context context) {
		return (Home2CinemaItemView) ViewUtils.newInstance(context, R.layout.home2_cinema_list_item);
	}

	@Override
	protected void onFinishInflate() {
		// Children exist only once inflation has finished, which is why the lookups happen here
		// and not in the constructors.
		super.onFinishInflate();
		nameView = (TextView) findViewById(R.id.tv_home2_cinema_name);
		priceView = (TextView) findViewById(R.id.tv_home2_cinema_price);
		priceStartView = (TextView) findViewById(R.id.tv_home2_price_start);
		addressView = (TextView) findViewById(R.id.tv_home2_cinema_address);
		distanceView = (TextView) findViewById(R.id.tv_home2_cinema_distance);
		cinemaDashView = findViewById(R.id.v_home2_cinema_list_dash);
	}

	public TextView getName() {
        return nameView;
    }

    public TextView getPrice() {
        return priceView;
    }

	public TextView getPriceStart() {
		return priceStartView;
	}

	public TextView getAddress() {
        return addressView;
    }

    public TextView getDistance() {
        return distanceView;
    }

	public View getCinemaDashV() {
		return cinemaDashView;
	}

	public int getPosition() {
        return position;
    }

	@Override
	public View getView() {
		return null;
	}
}
