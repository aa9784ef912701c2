/*
 * Drives a store-pick dialog that shows one recommended store at a time. bindDialog keeps the
 * store list, creates a HomeRecommendStoreBinder and wires three dialog callbacks. The button
 * callback handles NEXT, which binds the following store and wraps back to the first, and SELECT,
 * which dismisses the dialog and passes the current store's id to FoodJumpHelper.openProductPage.
 * The store-change callback rebinds the current store, and the dismiss callback resets the
 * position. All callbacks share the list, index and binder fields.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.brand.food.catering.FoodJumpHelper;
import com.galvalio.brand.food.model.CateringRecommendedStoreDetailModel;
import com.galvalio.brand.food.model.CateringRecommendedStoreListModel;
import com.galvalio.brand.food.mvc.view.HomeRecommendStorePickDialog;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

import java.util.List;

public class HomeRecommendStoreController extends SafeBindingController {

	private List<CateringRecommendedStoreDetailModel> stores;
	
	private int index = 0;
	
	private HomeRecommendStoreBinder storeBinder;

	@Override
	public void bind(ViewProvider view, BaseModel obj) {
		this.bindDialog((HomeRecommendStorePickDialog) view, (CateringRecommendedStoreListModel)obj);
	}
	
	public void bindDialog(final HomeRecommendStorePickDialog view, CateringRecommendedStoreListModel model){
		if(model != null){
			this.stores = model.getData();
			storeBinder = new HomeRecommendStoreBinder();
			// Resetting here makes a new list always start at its first store.
			index = 0;
			
			if(view != null){
				view.setButtonListener(new HomeRecommendStorePickDialog.ButtonClickListener() {
					@Override
					public void onButtonClicked(HomeRecommendStorePickDialog.ButtonType type) {
						if(type == HomeRecommendStorePickDialog.ButtonType.NEXT){
							if(stores != null && !stores.isEmpty()){
								// NEXT cycles through the stores. With 3 stores, the index goes 0,
								// 1, 2 and then back to 0.
								if(index < stores.size()-1){
									storeBinder.bindStore(view, stores.get(++index));
								}else{
									index = 0;
									storeBinder.bindStore(view, stores.get(index));									
								}
							}
						}else if(type == HomeRecommendStorePickDialog.ButtonType.SELECT){
							view.dismiss();
							selectStore();
						}
					}
				});
				view.setDialogDismissListener(new AbsDialogFragment.DialogDismissListener() {
					@Override
					public void onDismiss3() {
						// Resets the position so the next onChanged or NEXT starts from the first
						// store.
						index = 0;
					}
				});
				view.setStoreChangeListener(new HomeRecommendStorePickDialog.StoreChangeListener() {
					@Override
					public void onChanged() {
						// Rebinds the store at the current index; with a null or empty list
						// nothing is bound.
						if(HomeRecommendStoreController.this.stores != null && HomeRecommendStoreController.this.stores.size() > 0){
							storeBinder.bindStore(view, stores.get(index));
						}
					}
				});
			}
		}
	}
	
	@Deprecated
	private void selectStore(){
        FoodJumpHelper.openProductPage(AppContextHolder.getContext(), "1", String.valueOf(this.stores.get(index).getStore().getStoreId()));
	}

}
