/*
 * Declares the navigation entry points for the violation-query screens. Implementations supply
 * four abstract show methods. The default methods are plain aliases that forward to those four, so
 * an implementation writes only four methods and every alias follows them.
 */
package com.galvalio.ps.common.navigation;

import android.content.Context;

import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;

public interface IllegalQueryNavigator {
    public void showIllegalRecord(Context context);

    public void showIllegalCarInfo(Context context, IllegalCarInfoModel mIllegalCarInfoModel);

    public void showUntreatedIllegalDetail(Context context, UntreatedIllegalDetailModel mUntreatedIllegalDetailModel);

    /**
     * hasData is forwarded unchanged; what it means is left to the implementation.
     */
    public void showIllegalAddCar(Context context,boolean hasData);

    /**
     * Same as showIllegalAddCar.
     */
    default void openAddCar(Context context, boolean hasData) {
        showIllegalAddCar(context, hasData);
    }

    /**
     * Same as showIllegalCarInfo.
     */
    default void openCarDetail(Context context, IllegalCarInfoModel carInfo) {
        showIllegalCarInfo(context, carInfo);
    }

    /**
     * Same as showIllegalRecord.
     */
    default void open(Context context) {
        showIllegalRecord(context);
    }

    /**
     * Another alias of showIllegalRecord, behaving exactly like open.
     */
    default void launch(Context context) {
        showIllegalRecord(context);
    }

    /**
     * Same as showUntreatedIllegalDetail, the page with the violation's location.
     */
    default void showIllegalLocation(Context context, UntreatedIllegalDetailModel model) {
        showUntreatedIllegalDetail(context, model);
    }



}
