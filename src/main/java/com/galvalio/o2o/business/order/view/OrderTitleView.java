/*
 * Order list title bar with a settings text that opens a filter menu. After inflation it attaches
 * an OrderTitleView$1 to the settings text and builds a full-screen PopupWindow holding an
 * OrderMenuView. A menu selection dismisses the popup, writes the chosen name into the settings
 * text and forwards status and type to the OnSelectTypeListener, while the text's selected state
 * follows whether the popup is open.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class OrderTitleView extends CommonTitleView {

    public interface OnSelectTypeListener {
        void onTypeSelected(String orderStatus, String orderType);
    }

    PopupWindow popupWindow;
    TextView settingsText;

    private OnSelectTypeListener selectTypeListener;

    public OrderTitleView(Context context) {
        super(context);
    }

    public OrderTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OrderTitleView inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.order_title_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindViews has to run first because the popup's listeners write to settingsText;
        // setupPopup inflates OrderMenuView, which starts its menu request now rather than when
        // the popup opens.
        bindViews();
        setupPopup();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        settingsText = (TextView) findViewById(R.id.title_settings);
        settingsText.setOnClickListener(new OrderTitleView$1(this));
    }

    private void setupPopup() {
        OrderMenuView menuView = OrderMenuView.inflate(getContext());
        menuView.setOnMenuItemListener(new OrderMenuView.OnMenuItemListener(){
            @Override
            public void onSelect(String name, String status, String type) {
                // Dismissing fires the dismiss listener, clearing the text's selected state; then
                // the chosen name replaces the text and status and type are forwarded, with one of
                // them null as OrderMenuView sets them.
                popupWindow.dismiss();
                settingsText.setText(name);
                if (selectTypeListener != null) {
                    selectTypeListener.onTypeSelected(status, type);
                }
            }
        });

        popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A background drawable together with outside-touchable and focusable lets touches outside
        // the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                OrderTitleView.this.settingsText.setSelected(false);
            }
        });

    }

    public void setOnSelectTypeListener(OnSelectTypeListener l ) {
        selectTypeListener = l;
    }

}
