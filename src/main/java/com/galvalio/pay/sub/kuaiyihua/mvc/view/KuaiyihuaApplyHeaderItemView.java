/*
 * One step marker in the application header, made of an icon and a label that are found after
 * inflation. bind sets the icon from a resource id and the label text. The setters replace only
 * the references held here and leave the view hierarchy unchanged.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 快易花申请页面的头部项目控件
 * 包括：个人信息、单位信息、其他信息、认证确认
 */

public class KuaiyihuaApplyHeaderItemView extends LinearLayout implements ViewProvider {

    private ImageView image;
    private TextView text;

    public KuaiyihuaApplyHeaderItemView(Context context) {
        super(context);
    }
    public KuaiyihuaApplyHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaApplyHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews()
    {
        image = (ImageView) findViewById(R.id.item_image);
        text = (TextView) findViewById(R.id.item_text);
    }

    public ImageView getmImage() {
        return image;
    }

    /**
     * Only swaps the stored reference; the ImageView in the layout stays on screen, and later bind
     * calls draw into the view passed here instead.
     */
    public void setmImage(ImageView image) {
        this.image = image;
    }

    public TextView getmText() {
        return text;
    }

    public void setmText(TextView text) {
        this.text = text;
    }

    public void bind(int imageID, String textName, boolean isEnable)
    {
        // imageID must be a drawable resource id for setImageResource.
        image.setImageResource(imageID);
        text.setText(textName);
    }

    @Override
    public View getView() {
        return this;
    }
}
