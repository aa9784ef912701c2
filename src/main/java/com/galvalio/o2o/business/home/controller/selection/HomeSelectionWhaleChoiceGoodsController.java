/*
 * Binds one goods item of a themed selection grid. It loads the icon, sets price and title,
 * installs a WhaleChoiceGoodsClickListener and, for one controller type only, records an exposure
 * event. The controllerType field is read both here and by the click listener to choose which
 * tracking calls fire.
 */
package com.galvalio.o2o.business.home.controller.selection;

import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionWhaleChoiceGoodsItemView;
import com.mirero.mvc.BaseController;

public class HomeSelectionWhaleChoiceGoodsController
        extends BaseController<HomeSelectionWhaleChoiceGoodsItemView, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> {
    /**
     * Package-visible so WhaleChoiceGoodsClickListener can pick its click tracking event from it.
     */
    final WhaleChoiceController.ControllerType controllerType;

    public HomeSelectionWhaleChoiceGoodsController(WhaleChoiceController.ControllerType controllerType) {
        this.controllerType = controllerType;
    }

    @Override
    public void bind(HomeSelectionWhaleChoiceGoodsItemView view, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model) {
        // A null model leaves the view as it was, with no listener and no exposure.
        if (model != null) {
            // A null type counts as a non-coupon item.
            if (model.getType() != null && model.getType().equals("coupon")) {
                // Coupon icons are shown through a cropped image url
                String croppedUrl = "http://images.example/convert/crop/crop-width_640/crop-height_640/crop-x_600/crop-y_40/format_png/tfs/url_"
                        + model.getIcon() + "/xxx.webp";
                view.loadPicture(model.getIcon(), croppedUrl);
            } else {
                view.loadPicture(model.getIcon(), null);
            }
            view.setIvWhaleChoiceGoodsPrice(model.getPrice());
            view.setIvWhaleChoiceGoodsTitle(model.getTitle());
            view.setOnClickListener(new WhaleChoiceGoodsClickListener(this, model));
            // The condition holds only for JingXuanLv; Gouwu and every other type record no
            // exposure here.
            if (controllerType != WhaleChoiceController.ControllerType.Gouwu && controllerType == WhaleChoiceController.ControllerType.JingXuanLv) {
                // The index is joined to an empty string, so index 4 is sent as "4".
                HomeTrackUtils.trackAlbumListGoodsExposure(model.getThemeid(), model.getThemetype(), model.getId(),
                        "" + model.index);
            }
        }
    }
}
