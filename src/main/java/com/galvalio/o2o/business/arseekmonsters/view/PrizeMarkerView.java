/*
 * An ImageView with no behaviour of its own, which can only be created with attributes.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PrizeMarkerView extends ImageView {

	
	public PrizeMarkerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

}
