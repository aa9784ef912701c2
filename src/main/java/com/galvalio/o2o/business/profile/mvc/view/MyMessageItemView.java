/*
 * List item for the my-messages list, built from item_my_message through the static inflate. After
 * inflation it finds the type icon, the marker check box, the new-status icon, the abstract and
 * create-time text views, and the image status bar. It returns them through getters so a binder
 * can fill and toggle them, and the view is also its own ViewProvider result.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 消息列表每项view，item_my_message
 */
public class MyMessageItemView extends LinearLayout implements ViewProvider {

    public MyMessageItemView(Context context) {
        super(context);
    }

    public MyMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyMessageItemView inflate(ViewGroup parent) {
       // The cast assumes item_my_message has this class as its root; otherwise it throws
       // ClassCastException.
       return (MyMessageItemView) ViewInflater.inflate(parent, R.layout.item_my_message);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * These fields are set only in onFinishInflate; before it runs, every getter returns null.
     */
    private ImageView msgType;
    private CheckBox msgCheckBox;
    private ImageView msgStatus;
    private TextView msgAbstract;
    private TextView msgCreateTime;
    private LinearLayout imageStatusBar;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        msgType = (ImageView)findViewById(R.id.ivMsgType);
        // The check box comes from the ivMsgMarker id and the status icon from ivMsgNew, so the
        // layout ids and the getter names differ.
        msgCheckBox= (CheckBox)findViewById(R.id.ivMsgMarker);
        msgStatus = (ImageView)findViewById(R.id.ivMsgNew);
        msgAbstract = (TextView)findViewById(R.id.tvMsgAbstract);
        msgCreateTime = (TextView)findViewById(R.id.tvMsgCreateTime);
        imageStatusBar = (LinearLayout)findViewById(R.id.llImgStatus);
    }

    public ImageView getMsgType() {
        return msgType;
    }

    public CheckBox getMsgCheckBox() {
        return msgCheckBox;
    }

    public ImageView getMsgStatus() {
        return msgStatus;
    }

    public TextView getMsgAbstract() {
        return msgAbstract;
    }

    public TextView getMsgCreateTime() {
        return msgCreateTime;
    }

    public LinearLayout getImageStatusBar(){
        return imageStatusBar;
    }
}
