package com.galvalio.o2o.business.trade.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * Builds one goods row of an order: image, name, spec, unit price (money or points) and count.
 */
public class TradeCreateOrderGoodItemBuilder {

    public enum PAYMENT_TYPE {
        Money,
        Point
    }

    private String name;
    private String detail;
    private double price;
    private int count;
    private String imageUrl;
    private PAYMENT_TYPE paymentType = PAYMENT_TYPE.Money;

    public TradeCreateOrderGoodItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public TradeCreateOrderGoodItemBuilder setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public TradeCreateOrderGoodItemBuilder setPrice(double price) {
        this.price = price;
        return this;
    }

    public TradeCreateOrderGoodItemBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public TradeCreateOrderGoodItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public TradeCreateOrderGoodItemBuilder setPaymentType(PAYMENT_TYPE paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public View build(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.confirm_goods_order_item_layout, null);

        GalvalioImageView image = (GalvalioImageView) itemView.findViewById(R.id.good_item_img);
        image.loadImage(imageUrl);

        TextView nameView = (TextView) itemView.findViewById(R.id.good_item_name);
        nameView.setText(name);

        TextView detailView = (TextView) itemView.findViewById(R.id.good_item_detail);
        if (TextUtils.isEmpty(detail)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detail);
        }

        TextView priceView = (TextView) itemView.findViewById(R.id.good_item_unit_price);
        if (paymentType == PAYMENT_TYPE.Point) {
            priceView.setText(ResourceUtils.getString(R.string.point_value_float, price));
        } else {
            priceView.setText(PriceFormatUtils.formatPrice(R.string.price_float_value, price));
        }

        TextView countView = (TextView) itemView.findViewById(R.id.good_item_units);
        countView.setText(ResourceUtils.formatString(R.string.label_format_string_count, count));

        itemView.findViewById(R.id.tag_container).setVisibility(View.GONE);
        return itemView;
    }
}
