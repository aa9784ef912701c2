/*
 * Holds the settings for one payment option and turns them into a list row. Callers fill in icons,
 * title, texts, ids and the enabled flag through setters, then call inflate. inflate builds a
 * fresh row from the layout, applies those values and tags the row with the type and subtype ids.
 */
package com.galvalio.o2o.business.trade.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.utils.PaymentMethodExtras;

public class PaymentMethodItem {

    private int enabledIconResId;
    private int disabledIconResId;
    private String title;
    private int viewId;
    private String description;
    private String notice;
    private int typeId;
    private int subTypeId;
    /**
     * Defaults to true; inflate uses it to pick the icon and to enable or disable the row's text
     * views and radio button.
     */
    private boolean enabled = true;

    /**
     * 方法描述：设置使用正常时对应的图片
     */
    public void setEnabledIconResId(int iconResId) {
        this.enabledIconResId = iconResId;
    }

    /**
     * 方法描述：设置使用禁用时对应的图片
     */
    public void setDisabledIconResId(int iconResId) {
        this.disabledIconResId = iconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 方法描述：设置单选按钮的ID
     */
    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    /**
     * 方法描述：设置描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 方法描述：设置提示文字
     */
    public PaymentMethodItem setNotice(String notice) {
        // Returns this so a caller can chain it with setEnabled, the only other setter that does.
        this.notice = notice;
        return this;
    }

    /**
     * 方法描述：设置是否可用
     */
    public PaymentMethodItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Inflate view.
     * 
     * @param inflater
     * @return view
     */
    public View inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.trade_listitem_payment_method, null);

        ImageView icon = (ImageView) root.findViewById(R.id.iv_logo);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        TextView noticeView = (TextView) root.findViewById(R.id.tv_notice);
        RadioButton cb = (RadioButton) root.findViewById(R.id.rb_payment);
        TextView descriptionView = (TextView) root.findViewById(R.id.tv_description);

        // For example, after setEnabled(false) this shows disabledIconResId, while the default
        // true shows enabledIconResId.
        icon.setImageResource(this.enabled ? this.enabledIconResId : this.disabledIconResId);

        name.setText(this.title);

        // TextUtils.isEmpty treats null and empty text alike, so an unset description hides the
        // view instead of leaving a blank line; the notice below follows the same rule.
        descriptionView.setVisibility(TextUtils.isEmpty(this.description) ? View.GONE : View.VISIBLE);
        descriptionView.setText(this.description);

        noticeView.setVisibility(TextUtils.isEmpty(this.notice) ? View.GONE : View.VISIBLE);
        noticeView.setText(this.notice);

        name.setEnabled(this.enabled);
        noticeView.setEnabled(this.enabled);
        descriptionView.setEnabled(this.enabled);
        cb.setEnabled(this.enabled);
        
        // The radio button takes the id given by setViewId, so callers can tell the options apart
        // by view id.
        cb.setId(this.viewId);
        // A new extras object per row carries typeId and subTypeId in the root's tag, so code
        // holding only the view can read them back with getTag.
        PaymentMethodExtras extras = new PaymentMethodExtras();
        extras.setTypeId(typeId);
        extras.setSubTypeId(subTypeId);
        root.setTag(extras);
        return root;
    }
}
