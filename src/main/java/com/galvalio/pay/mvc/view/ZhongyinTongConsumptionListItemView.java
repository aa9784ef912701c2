/*
 * Row in a list of recent consumption records. inflate creates it from
 * layout_listitem_zyt_consumption_item under a parent. onFinishInflate binds the logo, name, date
 * and amount widgets, and the getters give them to the caller to fill. The row has no state beyond
 * these widget references.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 中银通最近消费记录列表的item view
 */
public class ZhongyinTongConsumptionListItemView extends RelativeLayout implements ViewProvider {

    /**
     * Null until onFinishInflate runs; a row made with the plain constructors and never inflated
     * from XML keeps all four null.
     */
    private ImageView consumptionLogo;
    private TextView consumptionName;
    private TextView consumptionDate;
    private TextView consumptionAmount;

    public ZhongyinTongConsumptionListItemView(Context context) {
        super(context);
    }

    public ZhongyinTongConsumptionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root of the named layout to be this class, otherwise it throws
     * ClassCastException before the row can be used.
     */
    public static ZhongyinTongConsumptionListItemView inflate(ViewGroup parent) {
        return (ZhongyinTongConsumptionListItemView) ViewInflater.inflate(parent,
                R.layout.layout_listitem_zyt_consumption_item);
    }

    /**
     * Returns this instance, the same object the inflate factory produced.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Any missing id leaves only that one field null; a wrong widget type throws
     * ClassCastException at inflation time.
     */
    private void initViews() {
        // The logo is a plain ImageView here, unlike the GalvalioImageView used elsewhere, so
        // callers must set its image themselves.
        consumptionLogo = (ImageView) findViewById(R.id.consumption_logo);
        consumptionName = (TextView) findViewById(R.id.consumption_name);
        consumptionDate = (TextView) findViewById(R.id.consumption_date);
        consumptionAmount = (TextView) findViewById(R.id.consumption_amount);
    }

    public ImageView getmConsumptionLogo() {
        return consumptionLogo;
    }

    public TextView getmConsumptionName() {
        return consumptionName;
    }

    public TextView getmConsumptionDate() {
        return consumptionDate;
    }

    public TextView getmConsumptionAmount() {
        return consumptionAmount;
    }
}
