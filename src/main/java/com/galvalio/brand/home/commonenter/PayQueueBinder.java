/*
 * Fills the pay and queue entry module from the model's list. With no container, no model or an
 * empty list the container is hidden. With two or more entries it shows the two-entry layout and
 * binds the first two to the left and right views. With exactly one it shows the single-entry
 * layout, binds the middle view and shows its "more" icon. bindQueueView sets the title, subtitle
 * and logo and chooses the click listener by tag; those listeners read the context passed to the
 * constructor.
 */
package com.galvalio.brand.home.commonenter;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.brand.home.modelview.FoodPayQueueContainer;
import com.galvalio.brand.home.modelview.FoodPayQueueView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class PayQueueBinder extends BaseBinder<FoodPayQueueContainer, FoodTopModel> {

    /**
     * Given once in the constructor and read by the first and second queue click listeners to
     * navigate.
     */
    Context context;

    public PayQueueBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(FoodPayQueueContainer foodPayQueueContainer, FoodTopModel foodTopModel) {
        if(foodPayQueueContainer == null || foodTopModel == null || CollectionUtils.isEmpty(foodTopModel.getPayQueueList())
                ) {
            if (foodPayQueueContainer != null) {
                foodPayQueueContainer.setVisibility(View.GONE);
            }
            return;
        }
        foodPayQueueContainer.setVisibility(View.VISIBLE);
        List<FoodTopModel.PayQueueListBean> payQueueListBeans = foodTopModel.getPayQueueList();

        // Entries after the second are ignored; example: three entries fill the left and right
        // views from items 0 and 1 and hide the single-entry container.
        if(payQueueListBeans.size()>1){
            foodPayQueueContainer.getOneEnterContainer().setVisibility(View.GONE);
            foodPayQueueContainer.getTwoEnterContainer().setVisibility(View.VISIBLE);
            // The middle view's "more" icon is hidden in the two-entry layout and shown only when
            // a single entry fills the middle view.
            foodPayQueueContainer.getMiddleView().getIvMore().setVisibility(View.GONE);
            bindQueueView(foodPayQueueContainer.getLeftView(), payQueueListBeans.get(0));
            bindQueueView(foodPayQueueContainer.getRightView(), payQueueListBeans.get(1));
        }else{
            foodPayQueueContainer.getOneEnterContainer().setVisibility(View.VISIBLE);
            foodPayQueueContainer.getTwoEnterContainer().setVisibility(View.GONE);
            foodPayQueueContainer.getMiddleView().getIvMore().setVisibility(View.VISIBLE);
            bindQueueView(foodPayQueueContainer.getMiddleView(), payQueueListBeans.get(0));
        }
    }

    private void bindQueueView(FoodPayQueueView payQueueView, FoodTopModel.PayQueueListBean payQueueListBean){
        payQueueView.getTitleView().setText(payQueueListBean.getTitle());
        payQueueView.getSubTitleView().setText(payQueueListBean.getSubTitle());
        payQueueView.getLogoView().loadImage(payQueueListBean.getPic());

        // Tag "203" attaches the first queue listener and "204" the second; any other tag attaches
        // nothing, so the view keeps whatever listener it already had.
        switch (payQueueListBean.getTag()){
            case "203":
                payQueueView.setOnClickListener(new FirstQueueClickListener(this));
                break;
            case "204":
                payQueueView.setOnClickListener(new SecondQueueClickListener(this));
                break;
            default:
                break;
        }
    }
}
