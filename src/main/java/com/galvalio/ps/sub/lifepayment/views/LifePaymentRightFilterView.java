/*
 * Shows a filter icon that opens a drop-down popup list of filter choices fed by a
 * FilterPopAdapter. Inflation binds the icon, attaches its click listener and builds the popup in
 * that order, so setDataAdapter can be called only after onFinishInflate. Opening the popup
 * without an adapter reports through NoDataCallback instead, and picking a new row updates the
 * adapter's selection and passes the item on to OnItemSelectListener.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvalio.o2o.framework.view.NoScrollListView;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.FilterPopAdapter;
import com.mirero.base.utils.ViewInflater;

/**
 * 生活缴费-右侧筛选
 */
public class LifePaymentRightFilterView extends LinearLayout {
    private ImageView filterImage;
    private PopupWindow popupWindow;
    private NoScrollListView listView;
    private FilterPopAdapter filterAdapter;
    private OnItemSelectListener itemClickListener;
    private NoDataCallback noDataCallback;
    private OnFilterClickListener filterClickListener;
    
    
    /**
     * Only the XML constructor exists, so instances come from layout inflation, directly or
     * through inflate.
     */
    public LifePaymentRightFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setListeners();
        initPopup();
    }

    public static LifePaymentRightFilterView inflate(Context context) {
        return (LifePaymentRightFilterView) ViewInflater.inflate(context, R.layout.life_payment_right_filter_view);
    }
    
    private void bindViews() {
        filterImage = (ImageView) findViewById(R.id.filter_img);
    }

    private void setListeners() {
        filterImage.setOnClickListener(new LifePaymentRightFilterView$1(this));
    }

    /**
     * The popup opens only once an adapter has been set; otherwise the no-data callback runs. The
     * filter click listener is told in both cases. The dp_45 and dp_10 offsets shift the popup
     * left and up from the icon's lower left corner.
     */
    public void showFilterPopup() {
        if (popupWindow != null && listView.getAdapter() != null) {
            int xMove = getResources().getDimensionPixelSize(R.dimen.dp_45);
            int yMove = getResources().getDimensionPixelSize(R.dimen.dp_10);
            popupWindow.showAsDropDown(filterImage, -xMove, -yMove);
        } else {
            if (noDataCallback != null) {
                noDataCallback.onNoData();
            }
        }
        if (filterClickListener != null) {
            filterClickListener.onClick(filterImage);
        }
    }

    private void initPopup() {
        View popContentView = ViewInflater.inflate(getContext(), R.layout.life_payment_filter_popwindow_view);
        listView = (NoScrollListView) popContentView.findViewById(R.id.lv);
        popupWindow = new PopupWindow(popContentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touchable lets a touch outside the popup
        // dismiss it; focusable lets it take key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        listView.setOnItemClickListener(new PopupItemClickListener());
    }

    // A named class: an anonymous one here would take the name LifePaymentRightFilterView$1.
    private class PopupItemClickListener implements AdapterView.OnItemClickListener {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes on every tap. Tapping the row already selected does nothing
                // more, and the selection moves only when an item listener is set, so without one
                // the highlight stays where it was.
                popupWindow.dismiss();
                if (position == filterAdapter.getSelectedPosition()) {
                    return;
                }
                if (itemClickListener != null) {
                    filterAdapter.setSelectedPosition(position);
                    filterAdapter.notifyDataSetChanged();
                    itemClickListener.onItemSelected(filterAdapter.getItem(position), position);
                }
            }
    }

    /**
     * listView exists only after initPopup, so this must follow inflation.
     */
    public void setDataAdapter(FilterPopAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
        listView.setAdapter(this.filterAdapter);
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        itemClickListener = listener;
    }
    
    public void setOnNoDataCallback(NoDataCallback callback) {
        noDataCallback = callback;
    }
    
    public void setOnFilterClickListener(OnFilterClickListener listener) {
        filterClickListener = listener;
    }
    
    public interface OnItemSelectListener {
        void onItemSelected(Object object, int position);
    }
    
    public interface NoDataCallback {
        void onNoData();
    }
    
    public interface OnFilterClickListener {
        void onClick(View v);
    }
}
