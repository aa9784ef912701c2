/*
 * Header row for a group of issued cards: it shows the group message and an expand icon and, when
 * the group can expand, toggles on tap through GroupClickListener. Its children are the issued
 * cards, each wrapped as a CardItemAdapter row.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeIssuedCardList;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeViewHolder;

import java.util.List;

/**
 *
 * 卡片列表分组头部,子项为卡片
 *
 *
 */
public class CardGroupAdapter extends GroupItem<BusQrcodeIssuedCardList>{

    //扇区图标
    private ImageView expandIcon;

    @Override
    public int getLayoutId() {
        return R.layout.bus_qrcode_issued_card_list_header;
    }

    @Override
    public void bindView(BusQrcodeViewHolder holder) {
        //列表标题
        View headerContainer = holder.findView(R.id.list_header);
        //头部文字
        TextView headerText = holder.findView(R.id.list_header_text);
        //扇区图标
        expandIcon = holder.findView(R.id.icon_expand);

        if (isExpandable()) {
            //为列表标题设置点击监听
            headerContainer.setOnClickListener(new GroupClickListener(this));
        }

        headerText.setText(getData().getMessage());
        updateExpandIcon();
    }

    final void updateExpandIcon() {
        // A group that is not flagged expandable, or has no children, hides the icon with
        // INVISIBLE so the header keeps its layout space.
        if (!isExpandable()) {
            expandIcon.setVisibility(View.INVISIBLE);
        } else {
            expandIcon.setVisibility(View.VISIBLE);
            if (isExpanded()) {
                expandIcon.setImageResource(R.drawable.icon_busqrcode_expand);
            } else {
                expandIcon.setImageResource(R.drawable.icon_busqrcode_collapse);
            }
        }
    }

    @Override
    protected List<AdapterItem> createChildren() {
        return ItemUtils.createItems(this.getData().getIssuedCards(), CardItemAdapter.class, this);
    }
}
