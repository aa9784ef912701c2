/*
 * Caches the child widgets of one coupon row inflated from XML and hands them to outside code,
 * which fills them in; nothing here sets text or images. Android calls onFinishInflate once the
 * children exist, and bindViews then stores each child found by id in a field that the getters
 * return. Before that, or for an id the layout lacks, the getters return null.
 */
package com.galvalio.o2o.business.parking.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CouponItemView extends FrameLayout implements ViewProvider {

    private ImageView headerImage;
    private TextView titleText;
    private TextView contentText;
    private TextView validTime;
    private TextView money;
    private TextView value;
    private TextView hour;

    private View check;
    private ImageView checkBox;
    
    /**
     * Only the XML constructor exists, so the row comes from a layout file; if it is built by hand
     * with no children, every getter returns null.
     */
    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    /**
     * findViewById searches only this view and its descendants, so each id has to sit inside this
     * row's own layout.
     */
    private void bindViews(){
        headerImage = (ImageView) findViewById(R.id.header);
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        validTime = (TextView)findViewById(R.id.valid_time);
        money = (TextView)findViewById(R.id.money);
        value = (TextView)findViewById(R.id.value);
        hour = (TextView)findViewById(R.id.hour);

        check = findViewById(R.id.check);
        checkBox = (ImageView)findViewById(R.id.check_box);
    }
    
    public TextView getValue(){
        return value;
    }

    /**
     * Returns the view bound to R.id.hour.
     */
    public TextView getTime(){
        return hour;
    }

    public View getCheck(){
        return check;
    }

    public TextView getMoney(){
        return money;
    }

    /**
     * Returns the view bound to R.id.valid_time.
     */
    public TextView getDeadLine(){
        return validTime;
    }

    public ImageView getImage(){
        return headerImage;
    }

    public TextView getMainText(){
        return titleText;
    }

    public TextView getSubText(){
        return contentText;
    }

    public ImageView getCheckBox(){
        return checkBox;
    }
}
