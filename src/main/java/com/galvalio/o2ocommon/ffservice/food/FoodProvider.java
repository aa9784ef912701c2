/*
 * Supplies the FoodApi facade that FoodService.getProvider returns.
 */
package com.galvalio.o2ocommon.ffservice.food;

/**
 * 描述：外卖接口class
 */
public interface FoodProvider {
    FoodApi getApi();
}
