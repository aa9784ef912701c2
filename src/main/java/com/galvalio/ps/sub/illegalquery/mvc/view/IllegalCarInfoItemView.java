/*
 * Car info page view that exposes its child views to other code. inflate loads the car info layout
 * under a parent and casts the result to this class. onFinishInflate then looks up the ten
 * children, and the getters return those references. It satisfies ViewProvider by returning
 * itself.
 */
package com.galvalio.ps.sub.illegalquery.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class IllegalCarInfoItemView extends RelativeLayout implements ViewProvider{

    private LinearLayout illCarInfo;

    private TextView carRegion;

    private TextView carNumber;

    private ImageView editCar;

    private TextView count;

    private TextView point;

    private TextView money;

    private ImageView addNewCar;

    private LinearLayout illDetail;

    private TextView addTips;

    /**
     * These constructors find no children, because bindViews runs only from onFinishInflate. An
     * instance built directly in code therefore returns null from every getter.
     */
    public IllegalCarInfoItemView(Context context) {
        super(context);
    }

    public IllegalCarInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cast succeeds only if ViewInflater returns an IllegalCarInfoItemView, which ties the
     * root element of illegal_query_car_info_item_view to this class. Any other root type throws
     * ClassCastException.
     */
    public static IllegalCarInfoItemView inflate(ViewGroup parent) {
        return (IllegalCarInfoItemView) ViewInflater.inflate(parent, R.layout.illegal_query_car_info_item_view);
    }

    /**
     * Android calls onFinishInflate after the children from XML have been added. This is the
     * earliest point where findViewById can reach them, which is why the lookups are not done in
     * the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup searches below this view. If an id is missing from the layout, the field and its
     * getter are null.
     */
    private void bindViews(){
        illCarInfo = (LinearLayout)findViewById(R.id.ill_car_info);
        carRegion = (TextView)findViewById(R.id.ill_car_region);
        carNumber = (TextView)findViewById(R.id.ill_car_number);
        editCar = (ImageView) findViewById(R.id.edit_car);
        count = (TextView) findViewById(R.id.illegal_count);
        point = (TextView) findViewById(R.id.illegal_point);
        money = (TextView) findViewById(R.id.illegal_money);
        addNewCar = (ImageView) findViewById(R.id.img_add_car);
        illDetail = (LinearLayout) findViewById(R.id.ill_car_detail);
        addTips = (TextView)findViewById(R.id.ill_add_car);
    }

    public LinearLayout getIllCarInfo() {
        return illCarInfo;
    }

    public TextView getCarRegion() {
        return carRegion;
    }

    public TextView getCarNumber() {
        return carNumber;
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

    public ImageView getAddNewCar() {
        return addNewCar;
    }

    public LinearLayout getIllDetail() {
        return illDetail;
    }

    public TextView getAddTips() {
        return addTips;
    }
}
