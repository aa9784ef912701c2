/*
 * Receives the result of the follow request sent from the card's shop button, and calls the
 * container's ActionListener when that result reports success.
 */
package com.galvalio.o2o.business.home.view;

import com.galvalio.o2o.business.home.model.FoodMapActionResponseModel;
import com.mirero.rpc.http.callback.DataCallback;

class FoodMapShopContainer$2$1
  extends DataCallback<FoodMapActionResponseModel>
{
  final FoodMapShopContainer$2 clickListener;
  
  FoodMapShopContainer$2$1(FoodMapShopContainer$2 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onDataCallback(FoodMapActionResponseModel model)
  {
    handleActionResult(model);
  }
  
  public void handleActionResult(FoodMapActionResponseModel model)
  {
    // The checks run left to right, so a null model, null data, an unsuccessful result or an unset
    // listener each end the call silently.
    if ((model != null) && (model.getData() != null) && (model.getData().isSuccess()) && (this.clickListener.container.listener != null)) {
      this.clickListener.container.listener.onSuccess();
    }
  }
}
