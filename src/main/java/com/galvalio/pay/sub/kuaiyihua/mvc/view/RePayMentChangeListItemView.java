/*
 * Row view for a bank entry in a list. The static inflate builds it from a layout, onFinishInflate
 * then looks up the icon, name and arrow children, and the getters hand those children to the code
 * that fills the row. The row returns itself as its ViewProvider view.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;
import com.mirero.mvc.ViewProvider;

public class RePayMentChangeListItemView extends RelativeLayout implements ViewProvider {

    private AsyncImageView bankIconView;
    private TextView bankNameView;
    private ImageView rightImageView;

    public RePayMentChangeListItemView(Context context) {
        super(context);
    }

    public RePayMentChangeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RePayMentChangeListItemView inflate(ViewGroup parent) {
        // The cast only works when the layout's root element is this class; any other root throws
        // ClassCastException.
        return (RePayMentChangeListItemView) ViewInflater.inflate(parent, R.layout.pay_sub_repay_recharge_bank_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation completes, so the lookup waits until here; before
        // that, or for an instance built in code without the layout, every getter returns null.
        bindViews();
    }

    private void bindViews() {
        bankIconView = (AsyncImageView) findViewById(R.id.recharge_bank_icon);
        bankNameView = (TextView) findViewById(R.id.recharge_money_bank_name);
        rightImageView = (ImageView) findViewById(R.id.recharge_gray_next);
    }

    /**
     * Exposes the child directly, so callers set the image and text themselves; this view keeps no
     * data of its own.
     */
    public AsyncImageView getmBankIconImageView() {
        return bankIconView;
    }

    public TextView getmBankNameTextView() {
        return bankNameView;
    }

    public ImageView getmRightImage() {
        return rightImageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
