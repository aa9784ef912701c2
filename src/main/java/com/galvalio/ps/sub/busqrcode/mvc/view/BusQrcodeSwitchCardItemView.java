/*
 * Item view for switching between cards, with a corner icon, a switch indicator image and a name
 * text. It is inflated from bus_qrcode_switch_card_item through create and binds those three
 * children when inflation finishes. It then exposes them for the caller to fill.
 */
package com.galvalio.ps.sub.busqrcode.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.MvcView;
import com.mirero.base.utils.ViewInflater;

public class BusQrcodeSwitchCardItemView extends LinearLayout implements MvcView {

    private ImageView iconImage;
    private ImageView switchImage;
    private TextView nameText;

    public BusQrcodeSwitchCardItemView(Context context) {
        super(context);
    }

    public BusQrcodeSwitchCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusQrcodeSwitchCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding waits for onFinishInflate because the children exist only once the XML has been
     * inflated. Before that, or for a view made in code, the getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Casts the layout root, which must therefore be this class.
     */
    public static BusQrcodeSwitchCardItemView create(ViewGroup parent) {
        return (BusQrcodeSwitchCardItemView) ViewInflater.inflate(parent, R.layout.bus_qrcode_switch_card_item);
    }

    private void bindViews() {
        iconImage = (ImageView) findViewById(R.id.qrcode_switch_item_icon_corner_image);
        switchImage = (ImageView) findViewById(R.id.qrcode_switch_item_switch_image);
        nameText = (TextView) findViewById(R.id.qrcode_switch_item_name_text);
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public ImageView getSwitchImage() {
        return switchImage;
    }

    public TextView getNameText() {
        return nameText;
    }
}
