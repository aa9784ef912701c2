package com.galvalio.o2o.business.home.widget;

import android.view.View;

/**
 * Set on each mask container that attachHeadView creates.
 */
class MaskClickListener implements View.OnClickListener {
	final GalvalioTabListViewBase owner;
	
	MaskClickListener(GalvalioTabListViewBase owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		// Consumes clicks on the mask so they don't reach the views below
	}
}
