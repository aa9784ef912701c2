/*
 * Panel that lists recognised goods attributes. It inflates its own layout into itself and looks
 * up the row container once XML inflation finishes. showGoodsAttributes then replaces the rows
 * with up to three items, each showing a label and a probability.
 */
package com.galvalio.o2o.business.laboratory.distinguish.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishGoodsModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeView extends LinearLayout{

    /**
     * Null until onFinishInflate runs.
     */
    private LinearLayout attributeContainer;

    public GoodsAttributeView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public GoodsAttributeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public GoodsAttributeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Passing this view as the root attaches the inflated children directly to it.
        LayoutInflater.from(context).inflate(R.layout.distinguish_goods_attribute_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attributeContainer = (LinearLayout)findViewById(R.id.goods_attribute);
    }

    public void showGoodsAttributes(List<DistinguishGoodsModel.GoodsDetectVo> goodsAttributes) {
        // When the list is empty, the existing rows stay as they are instead of being cleared.
        if (!CollectionUtils.isEmpty(goodsAttributes)) {
            attributeContainer.removeAllViews();
            List<DistinguishGoodsModel.GoodsDetectVo> detectVos = new ArrayList<>();
            // Keeps the first three entries in list order: five entries give three rows, and two
            // give two.
            int count = goodsAttributes.size() > 3 ? 3 : goodsAttributes.size();
            for (int i = 0; i < count; i++) {
                detectVos.add(goodsAttributes.get(i));
            }
            for (DistinguishGoodsModel.GoodsDetectVo detectVo : detectVos) {
                // Inflated with no parent, so layout parameters from the item's root element are
                // not applied.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.distinguish_goods_attribute_item, null);
                TextView textView = (TextView)itemView.findViewById(R.id.tv_item_name);
                TextView tvItemSimilar = (TextView)itemView.findViewById(R.id.tv_item_similar);
                // With no label, the probability goes alone into the second text and the name text
                // keeps its layout default; with a label, the name shows it and the probability
                // follows a full-width colon.
                if(TextUtils.isEmpty(detectVo.getLabel())){
                    tvItemSimilar.setText(detectVo.getProb());
                }else {
                    textView.setText(detectVo.getLabel());
                    tvItemSimilar.setText("：" + detectVo.getProb());
                }
                attributeContainer.addView(itemView);
            }
        }
    }
}
