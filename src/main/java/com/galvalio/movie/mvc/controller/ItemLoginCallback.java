/*
 * Binds a login callback to one controller, deferring both results to LoginCallback.
 */
package com.galvalio.movie.mvc.controller;

import com.mirero.account.model.WandaAccountModel;

class ItemLoginCallback extends MovieHomeItemController.LoginCallback {

	final MovieHomeItemController controller;
	
	ItemLoginCallback(MovieHomeItemController controller) {
		// LoginCallback is an inner class, so it needs this qualified super call to get an
		// enclosing controller, whose listener onSuccess notifies.
		controller.super();
		this.controller = controller;
	}


	@Override
	public void onSuccess(WandaAccountModel model) {
		super.onSuccess(model);
	}
	
	@Override
	public void onFailure(String errorMessage) {
		super.onFailure(errorMessage);
	}
	
}
