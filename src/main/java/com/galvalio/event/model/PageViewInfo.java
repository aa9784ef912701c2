/*
 * Page identity that also exposes a hash key and root view.
 */
package com.galvalio.event.model;

import android.view.View;

public interface PageViewInfo extends PageIdentity {

	Object getHashCode();

	//页面的根View
	View getPageView();

}
