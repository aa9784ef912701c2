/*
 * Receives the result of the follow request sent from the card's article button, and calls the
 * container's ActionListener when that result reports success.
 */
package com.galvalio.o2o.business.home.view;

import com.galvalio.o2o.business.home.model.FoodMapActionResponseModel;
import com.mirero.rpc.http.callback.DataCallback;

class FoodMapShopContainer$3$1
  extends DataCallback<FoodMapActionResponseModel>
{
  final FoodMapShopContainer$3 clickListener;
  
  FoodMapShopContainer$3$1(FoodMapShopContainer$3 clickListener)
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
    // Any null link, an unsuccessful result or no listener set on the container stops the call
    // without notifying anyone.
    if ((model != null) && (model.getData() != null) && (model.getData().isSuccess()) && (this.clickListener.container.listener != null)) {
      this.clickListener.container.listener.onSuccess();
    }
  }
}
