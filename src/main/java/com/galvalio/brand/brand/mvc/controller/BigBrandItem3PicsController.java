/*
 * Binds one brand tile: a brand image and name with a click that opens the brand, plus three
 * product thumbnails that each open their own goods page. bind casts the generic view and model to
 * the concrete types, and a mismatched pair throws ClassCastException there. fillItem sets the
 * brand part and delegates each product slot to fillProduct. Every bind creates new listeners that
 * hold this controller and the bound model.
 */
package com.galvalio.brand.brand.mvc.controller;

import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandProducts;
import com.galvalio.brand.brand.mvc.view.BigBrandItemBrand3PicsView;
import com.galvalio.brand.brand.mvc.view.ImageTextView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class BigBrandItem3PicsController extends BrandBaseController {

    @Override
    public void bind(ViewProvider view, BaseModel model) {
        BigBrandItemBrand3PicsView averageDetailsView = (BigBrandItemBrand3PicsView) view;
        BigBrandItemBrandModel resultModel = (BigBrandItemBrandModel)model;
        fillItem(averageDetailsView, resultModel);

    }

    public void fillItem(final BigBrandItemBrand3PicsView itemView, final BigBrandItemBrandModel itemModel) {
        // A null view or model leaves the tile untouched, with no image, text or listener change.
        if (null != itemView && null != itemModel) {
            itemView.getCommonItemView().getImageItem().loadImage(itemModel.getBrandPic());
            itemView.getCommonItemView().getText().setText(itemModel.getBrandName());
            itemView.getCommonItemView().setOnClickListener(new BigBrand3PicsBrandClickListener(this,itemModel));
            // Products are filled only when there are at least three, and then only the first
            // three. For example, five products fill slots 0 to 2 and ignore the rest, while two
            // products fill no slot, so all three keep their earlier content.
            if(itemModel.getProducts().size() >= 3){
            	for(int i = 0;i < 3;i++){
            		fillProduct(itemView.getImageTextView(i),itemModel.getProducts().get(i));
            	}
            }
            
        }
    }
    
    private void fillProduct(final ImageTextView itemView, final BigBrandItemBrandProducts product){
    	// A null slot view or product skips only that slot.
    	if (null != itemView && null != product) {
            itemView.getImg().loadImage(product.getPics());
            itemView.getText().setText(product.getGoodsName());
            itemView.setOnClickListener(new BigBrand3PicsProductClickListener(this,product));  
        }
    }
}
