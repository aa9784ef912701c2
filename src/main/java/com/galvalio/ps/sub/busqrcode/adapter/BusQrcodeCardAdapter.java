/*
 * Shows a list of card data items as rows with a background image, an icon and a name. The base
 * recycler adapter asks onCreateItemViewHolder for a holder, and later hands each item and its
 * position to that holder's onBind. Images load asynchronously through Glide, with local drawables
 * shown as placeholders until each load finishes.
 */
package com.galvalio.ps.sub.busqrcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeDefaultCardModel;

public class BusQrcodeCardAdapter extends BaseRecyclerAdapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;

    public BusQrcodeCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every row uses the same layout and the same holder type.
     */
    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bus_qrcode_card_item_view, null);
        return new CardViewHolder(view);
    }

    class CardViewHolder extends BaseViewHolder<BusQrcodeDefaultCardModel.Data> {

        private ImageView backgroundImage;
        private ImageView iconImage;
        private TextView nameText;

        /**
         * The three child views are looked up once per holder, so rebinding a recycled row doesn't
         * repeat the search.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(R.id.qrcode_card_item_bg_image);
            iconImage = (ImageView) itemView.findViewById(R.id.qrcode_card_item_icon_image);
            nameText = (TextView) itemView.findViewById(R.id.qrcode_card_item_name_text);
        }

        /**
         * Reads the nested card type data three times, so a null value there throws before
         * anything is shown. Glide tracks the request on each view, so a new load into a recycled
         * row replaces the earlier item's pending load.
         */
        @Override
        protected void onBind(BusQrcodeDefaultCardModel.Data data, int position) {
            Glide.with(backgroundImage.getContext()).load(data.getCardTypeData().getCardExtend1PicUrl())
                    .placeholder(R.drawable.bus_card_qr_card_item_bg_shape).into(backgroundImage);
            Glide.with(iconImage.getContext()).load(data.getCardTypeData().getCardSmallPicUrl())
                    .placeholder(R.drawable.buscard_qrcode_item_default_icon).into(iconImage);

            nameText.setText(data.getCardTypeData().getCardTypeName());
        }
    }
}
