/*
 * A plain TextView subclass used as a goods tag, created by inflating confirm_order_tag_view; it
 * adds no behaviour beyond the constructors.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 商品标签
 */
public class ConfimGoodsOrderTagView extends TextView {

    public ConfimGoodsOrderTagView(Context context) {
        super(context);
    }

    public ConfimGoodsOrderTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfimGoodsOrderTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes only a Context, unlike the row views here that inflate into a parent ViewGroup; the
     * layout's root must be this class for the cast to succeed.
     */
    public static ConfimGoodsOrderTagView inflate(Context context) {
        return (ConfimGoodsOrderTagView) ViewInflater.inflate(context , R.layout.confirm_order_tag_view);
    }
}
