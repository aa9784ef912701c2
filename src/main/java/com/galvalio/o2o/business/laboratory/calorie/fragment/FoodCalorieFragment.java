/*
 * Uploads a captured image for calorie recognition and shows the foods found. recognize starts a
 * FoodCalorieRequest, and its callback either swaps in the failure fragment when the response
 * holds nothing, or maps each FoodCalorie to a GoodsDetectVo so the inherited goods attribute view
 * can list food names with their calories. The host activity must be FoodCalorieActivity, because
 * the failure switch goes through it.
 */
package com.galvalio.o2o.business.laboratory.calorie.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.galvalio.o2o.business.laboratory.calorie.activity.FoodCalorieActivity;
import com.galvalio.o2o.business.laboratory.calorie.model.FoodCalorie;
import com.galvalio.o2o.business.laboratory.calorie.model.FoodCalorieModel;
import com.galvalio.o2o.business.laboratory.calorie.request.FoodCalorieRequest;
import com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishGoodsFragment;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishGoodsModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡路里识别
 */
public class FoodCalorieFragment extends DistinguishGoodsFragment {

    FoodCalorieActivity activity;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = (FoodCalorieActivity) act;
    }

    @Override
    protected int getTitleResId() {
        return R.string.calorie_title;
    }

    @Override
    protected void recognize(String imagePath, Bitmap previewBitmap) {
        // The request is built and started at once, and the result arrives only through this
        // callback.
        new FoodCalorieRequest().setImagePath(imagePath).setCallback(new DataCallback<FoodCalorieModel>() {
            @Override
            public void onDataCallback(FoodCalorieModel data) {
                // The response can arrive after the fragment is detached, and returning here keeps
                // the callback from touching views or the activity.
                if (!isAdded()) {
                    return;
                }

                // Three cases all lead to the failure page: a null response, a response with null
                // data, and data whose details list is empty.
                if (data == null) {
                    registerCallback();
                    return;
                }

                if (data.getData() == null) {
                    registerCallback();
                    return;
                }

                if (CollectionUtils.isEmpty(data.getData().getDetails())) {
                    registerCallback();
                    return;
                }

                showResultView();
                showRetryState();
                getGoodsAttributeView().setVisibility(View.VISIBLE);

                // The list is presized to the number of details, for example three detected foods
                // give three entries in the same order.
                List<DistinguishGoodsModel.GoodsDetectVo> goodsDetectVos = new ArrayList<>(data.getData().getDetails().size());
                for (FoodCalorie foodCalorie : data.getData().getDetails()) {
                    DistinguishGoodsModel.GoodsDetectVo goodsDetectVo = new DistinguishGoodsModel.GoodsDetectVo();
                    goodsDetectVo.setLabel(foodCalorie.getFood());
                    // The calorie value goes into the prob field of the shared goods type so the
                    // inherited attribute view can display it without a calorie-specific type.
                    goodsDetectVo.setProb(foodCalorie.getCalorie());
                    goodsDetectVos.add(goodsDetectVo);
                }
                getGoodsAttributeView().showGoodsAttributes(goodsDetectVos);
            }
        }).build().start();
    }

    // Shows the failure page when nothing was recognized
    private void registerCallback() {
        FoodCalorieFailFragment fragment = new FoodCalorieFailFragment();
        // The new fragment replaces the visible one and is then recorded as current, matching the
        // order used by the failure page's return action.
        activity.replaceFragment(fragment);
        activity.setCurrentFragment(fragment);
    }

}
