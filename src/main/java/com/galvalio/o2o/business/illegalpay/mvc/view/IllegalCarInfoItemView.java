/*
 * Page view for one vehicle in the car-info pager. Inflated from illegal_carinfo_item_view, it
 * binds its name, count, point and money labels and its edit and add icons, and returns them
 * through getters so the adapter can fill them and attach click handlers. The getters return null
 * until onFinishInflate has run, which happens only when the view is built from XML.
 */
package com.galvalio.o2o.business.illegalpay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class IllegalCarInfoItemView extends RelativeLayout implements BaseView {

    private LinearLayout llCarInfo;
    private TextView nameCar;
    private ImageView editCar;
    private TextView count;
    private TextView point;
    private TextView money;
    private ImageView addCar;
    private TextView ph;

    public IllegalCarInfoItemView(Context context) {
        super(context);
    }

    public IllegalCarInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static IllegalCarInfoItemView inflate(ViewGroup parent) {
        // The result is this class only if the layout's root element declares it; otherwise the
        // cast throws.
        return (IllegalCarInfoItemView) ViewInflater.inflate(parent,
                R.layout.illegal_carinfo_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        llCarInfo = (LinearLayout) findViewById(R.id.ll_car_info);
        // A lookup returns null when the layout lacks that id, and the matching getter then passes
        // that null on.
        ph = (TextView) findViewById(R.id.name_ph);
        nameCar = (TextView) findViewById(R.id.name_car);
        editCar = (ImageView) findViewById(R.id.edit_car);
        count = (TextView) findViewById(R.id.illegal_count);
        point = (TextView) findViewById(R.id.illegal_point);
        money = (TextView) findViewById(R.id.illegal_money);
        addCar = (ImageView) findViewById(R.id.add_car);
    }

    public LinearLayout getLlCarInfo() {
        return llCarInfo;
    }

    public TextView getPh(){
        return ph;
    }

    public TextView getNameCar() {
        return nameCar;
    }

    public ImageView getEditCar() {
        return editCar;
    }

    public TextView getCount() {
        return count;
    }

    public TextView getPoint() {
        return point;
    }

    public TextView getMoney() {
        return money;
    }

    public ImageView getAddCar() {
        return addCar;
    }

    @Override
    public View getView() {
        return this;
    }
}
