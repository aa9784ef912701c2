/*
 * Shows one step of the application header as an icon and a title, both taken from the XML
 * children bound after inflation. setImageAndText sets the icon resource and the title, and setup
 * and setHeader only forward to it. The reference setters change which views those calls write to,
 * without changing the layout.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 类描述：申请信息header的选项
 */
public class KuaiyihuaApplyHeaderItemView extends LinearLayout implements ViewProvider {

    private ImageView image; //图标
    private TextView text; //标题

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


    private void bindViews() {
        image = (ImageView)findViewById(R.id.item_image);
        text = (TextView)findViewById(R.id.item_text);
    }


    public ImageView getmImage() {
        return image;
    }

    public void setmImage(ImageView image) {
        // Replaces only the stored reference; the given view is not added to this layout, so later
        // setImageAndText calls write to it instead of the bound child.
        this.image = image;
    }

    public TextView getmText() {
        return text;
    }

    public void setmText(TextView text) {
        this.text = text;
    }

    /**
     * 设置图标和标题
     * @param imageId 图标
     * @param text  标题
     */
    public void setImageAndText(int imageId, String text, boolean isAuth){
        // Both children must already be bound, so call this only after onFinishInflate; imageId
        // must be a drawable resource id.
        image.setImageResource(imageId);
        // this.text names the field, because the parameter text shadows it.
        this.text.setText(text);
    }

    public void setup(int imageId, String text, boolean isAuth) {
        setImageAndText(imageId, text, isAuth);
    }

    public void setHeader(int imageId, String text, boolean isAuth) {
        setImageAndText(imageId, text, isAuth);
    }

    @Override
    public View getView() {
        return this;
    }
}
