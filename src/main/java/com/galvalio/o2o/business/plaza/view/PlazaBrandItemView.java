package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.mirero.mvc.ViewProvider;

/**
 * One brand row of the nearby brand page: the brand logo and name above a divider line (id
 * new_shopping_division, hidden by the page for its last row). A tap opens the brand. The row is
 * built in code.
 */
public class PlazaBrandItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView logo;
    private TextView name;
    String latitude;
    String longitude;

    public PlazaBrandItemView(Context context) {
        super(context);
        init(context);
    }

    public PlazaBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static PlazaBrandItemView inflate(Context context) {
        PlazaBrandItemView view = new PlazaBrandItemView(context);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        row.setPadding(padding, padding, padding, padding);
        logo = new GalvalioImageView(context);
        row.addView(logo, new LayoutParams(dp(50), dp(50)));
        name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameParams.leftMargin = dp(10);
        row.addView(name, nameParams);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View division = new View(context);
        division.setId(R.id.new_shopping_division);
        division.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(division, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * index is the row's zero-based position, sent with the click event; latitude and longitude
     * are where the page was located.
     */
    public void bindBrand(BrandModel.Brand brand, int index, String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        if (brand == null) {
            return;
        }
        logo.loadImage(brand.getBrandLogo());
        name.setText(brand.getBrandName());
        setOnClickListener(new PlazaBrandItemView$1(this, brand, index));
    }

    @Override
    public View getView() {
        return this;
    }
}
