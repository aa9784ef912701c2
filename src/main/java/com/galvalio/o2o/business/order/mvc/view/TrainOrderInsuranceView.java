/*
 * Shows a train order's insurance line: logo, insurance name, insured people and ticket count.
 * Each constructor calls initView, which inflates a fixed layout, applies minimum height, padding
 * and the selector background, then finds the four child views. bindData acts only on a
 * MyOrderDetailModel, taking logo and name from its train insurance product and the people and
 * count texts from the order itself.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseModel;

public class TrainOrderInsuranceView extends RelativeLayout implements OrderItemBindable {
    /**
     * Private and looked up only in initView, so every layout inflated here must contain
     * insurance_logo, insurance_name, insurance_people and insurance_count.
     */
    private GalvalioImageView logoView;
    private TextView nameView;
    private TextView peopleView;
    private TextView countView;
    
    public TrainOrderInsuranceView(Context context) {
        super(context);
        initView();
    }
    
    public TrainOrderInsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public TrainOrderInsuranceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    @SuppressWarnings("deprecation")
    protected void initView() {
        // Inflates with the AppContextHolder context rather than the constructor's; padding and
        // background do not depend on the child views, so they can run before the lookups.
        LayoutInflater.from(AppContextHolder.getContext()).inflate(R.layout.layout_order_train_insurance_view, this);
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.listitem_default_height3));
        applyPadding();
        applyStyle();
        this.logoView = (GalvalioImageView) findViewById(R.id.insurance_logo);
        this.nameView = (TextView) findViewById(R.id.insurance_name);
        this.peopleView = (TextView) findViewById(R.id.insurance_people);
        this.countView = (TextView) findViewById(R.id.insurance_count);
    }
    
    protected void applyStyle() {
        applyBackground();
    }
    
    @SuppressWarnings("deprecation")
    private void applyBackground() {
        // Uses the list-item selector drawable; getDrawable without a theme is the deprecated
        // overload, hence the suppression.
        ViewUtils.setBackground(this, getResources().getDrawable(R.drawable.listitem_bg_selector));
    }
    
    protected void applyPadding() {
        // Horizontal padding on the left, vertical padding top and bottom, and none on the right.
        setPadding(getResources().getDimensionPixelOffset(R.dimen.listitem_default_padding_horizontal), getResources()
                .getDimensionPixelOffset(R.dimen.listitem_default_padding_vertical), 0, getResources().getDimensionPixelOffset(
                R.dimen.listitem_default_padding_vertical));
    }
    

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(BaseModel model) {
        // A null or non-order model leaves every text and image unchanged.
        if(model == null || !(model instanceof MyOrderDetailModel)) {
            return;
        }
        MyOrderDetailModel detailModel = (MyOrderDetailModel) model;
        MyOrderProductListModel insuranceModel = detailModel.getTrainInsuranceModel();
        // Without an insurance product the logo and name keep their previous values, while people
        // and count are still refreshed below.
        if(insuranceModel != null) {
            this.logoView.loadImage(insuranceModel.getPicture(), R.drawable.ic_train_order_insurance);
            this.nameView.setText(insuranceModel.getTitle());
        }
        // The people text formats train_insurance_people with the insured name string, and the
        // count text formats label_format_count with the ticket count.
        this.peopleView.setText(ResourceUtils.getString(R.string.train_insurance_people, detailModel.getTrainInsuranceName()));
        this.countView.setText(ResourceUtils.getString(R.string.label_format_count, detailModel.getTrainTicketCount()));
    }

}
