/*
 * Row view for an occupation choice that keeps a checked flag and a caller-given list position,
 * and restyles itself when the checked state changes. inflate builds it from a Context with no
 * parent. onFinishInflate binds the description text and the icon that setCheckedStatus uses.
 * setCheckedStatus therefore must run only after inflation completes.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class OccupationItemView extends RelativeLayout implements BaseView {

    /**
     * Holds the last value passed to setCheckedStatus.
     */
    private boolean checked;
    /**
     * Caller-supplied index, returned unchanged by getPosition; the view never sets it itself.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    private TextView occupationDesc;
    private ImageView identifyIcon;

    /**
     * The getter names differ from the fields: this one returns occupationDesc and the next
     * returns identifyIcon.
     */
    public TextView getPocketOccupatationDesc() {
        return occupationDesc;
    }

    public ImageView getPocketIdentifyDuigou() {
        return identifyIcon;
    }

    public OccupationItemView(Context context) {
        super(context);
    }

    public OccupationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OccupationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews(){
        occupationDesc = (TextView)findViewById(R.id.pocket_occupatation_desc);
        identifyIcon = (ImageView)findViewById(R.id.pocket_identify_duigou);
    }

    public static OccupationItemView inflate(Context context){
        // Inflated from a context with no parent; the cast requires occupation_item_info's root to
        // be this class.
        return (OccupationItemView) ViewInflater.inflateFromContext(context, R.layout.occupation_item_info);
    }

    /**
     * When checked, the row gets the recommend_pager_background colour, shows the icon and uses
     * text colour c4. When unchecked, it gets a white background, removes the icon from layout
     * with GONE and uses colour c2.
     */
    public void setCheckedStatus(boolean checkStatus){
        this.checked = checkStatus;
        if(checkStatus){
            this.setBackgroundColor(getResources().getColor(R.color.recommend_pager_background));
            identifyIcon.setVisibility(View.VISIBLE);
            occupationDesc.setTextColor(getResources().getColor(R.color.c4));
        }else{
            this.setBackgroundColor(getResources().getColor(R.color.white));
            identifyIcon.setVisibility(View.GONE);
            occupationDesc.setTextColor(getResources().getColor(R.color.c2));
        }
    }
}
