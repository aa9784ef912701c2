/*
 * Holds the settings for one payment option row and inflates a fresh row from them on each
 * createView call, so one builder can make several rows. The row shows an icon, a title, an
 * optional notice and prompt, and a radio button. The enabled flag greys out the button, the icon
 * and the title.
 */
package com.galvalio.pay.sub.main.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.pay.R;

public class PaymentItemBuilder {

    private int iconResId;
    private int titleResId;
    /**
     * A non-empty title takes priority over titleResId.
     */
    private String title;
    /**
     * The radio button takes this id, replacing the one from the layout.
     */
    private int viewId;
    private String prompt;
    private String notice;
    private boolean enabled = true;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
    
    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public PaymentItemBuilder setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public PaymentItemBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    
    public View createView(ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached to parent; the caller must add the returned view.
        View root = inflater.inflate(R.layout.galvalio_payment_item, parent, false);
        ImageView icon = (ImageView) root.findViewById(R.id.iv_logo);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        TextView noticeTextView = (TextView) root.findViewById(R.id.tv_notice);
        TextView promptTextView = (TextView) root.findViewById(R.id.tv_prompt);
        RadioButton select = (RadioButton) root.findViewById(R.id.rb_payment);
        
        icon.setImageResource(iconResId);
        if (!TextUtils.isEmpty(title)) {
            name.setText(title);
        } else {
            // With no title, titleResId must name a string resource.
            name.setText(titleResId);
        }
        // A null or empty notice or prompt hides its text view instead of leaving blank space.
        if ((TextUtils.isEmpty(notice))) {
            noticeTextView.setVisibility(View.GONE);
        } else {
            noticeTextView.setVisibility(View.VISIBLE);
            noticeTextView.setText(notice);
        }
        if (TextUtils.isEmpty(prompt)) {
            promptTextView.setVisibility(View.GONE);
        } else {
            promptTextView.setText(prompt);
            promptTextView.setVisibility(View.VISIBLE);
        }
        select.setId(viewId);
        select.setEnabled(enabled);
        icon.setEnabled(enabled);
        // The notice and prompt texts keep their own enabled state.
        name.setEnabled(enabled);
        return root;
    }
}
