/*
 * Shows the launcher icon as a placeholder and then asks the view to load the model's image data;
 * a null model leaves the view unchanged.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.entity.ImageModel;
import com.galvalio.o2o.business.shopping.mvc.view.GalleryItemImageView;
import com.mirero.mvc.BaseBinder;

public class GalleryItemImageController extends BaseBinder<GalleryItemImageView, ImageModel>{

	@Override
	public void bindView(GalleryItemImageView view, ImageModel model) {
		if (model != null) {
			view.setImageResource(R.drawable.ic_launcher);
			view.load(model.getData());
		}
	}

}
