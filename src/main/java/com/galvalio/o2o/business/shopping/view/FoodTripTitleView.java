/*
 * Title bar with a transparent background and a person icon that opens MyFoodActivity through
 * MyFoodClickListener. The static inflate builds it from its layout and casts the root, so that
 * layout's root must be this class.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class FoodTripTitleView extends CommonTitleView {

	private ImageView personImage;
	
	public FoodTripTitleView(Context context) {
		super(context);
	}

	public FoodTripTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static FoodTripTitleView inflate(Context context) {
		return (FoodTripTitleView) ViewInflater.inflate(context, R.layout.food_trip_title_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		personImage = (ImageView) findViewById(R.id.person_image);
		personImage.setOnClickListener(new MyFoodClickListener(this));
	}
	
	@Override
    public View getView() {
        return this;
    }

	@Override
	protected void initTitleStyle() {
		// Fully transparent, so whatever lies behind the title bar shows through.
		this.setBackgroundColor(Color.parseColor("#00000000"));
	}
}
