/*
 * A tappable card for one shopping search result. It has no inflate helper, so it must come from a
 * layout that names the class; onFinishInflate then caches the image, title and content views.
 * setModelData fills those views from a shopping item and sets a click listener that opens the
 * item's article page through the router.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.WebviewUriBuilder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 搜索详情-卡片1
 */
public class DetailCardFlashBuyView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView content;
    private TextView price;
    private TextView date;

    public DetailCardFlashBuyView(Context context) {
        super(context);
    }

    public DetailCardFlashBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCardFlashBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.detail_card1_img);
        name = (TextView) findViewById(R.id.detail_card1_name);
        content = (TextView) findViewById(R.id.detail_card1_content);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getDate() {
        return date;
    }

    public void setModelData(final SearchTopicItemModel.ShoppingItem item) {
        // A null item leaves the card, including its old click listener, unchanged.
        if (item != null) {
            getImageView().loadImage(item.pic);
            getName().setText(item.title);
            getContent().setText(item.content);
            getPrice().setText(ResourceUtils.getString(R.string.x_price, item.price));
            // Built once per bind from the item's shoppingId, sent as articleId, plus the
            // builder's common parameters, then captured by the listener; rebinding replaces the
            // listener, so a recycled card opens the latest item.
            final Uri uri = new WebviewUriBuilder("pangu/articledetail")
                    .appendQueryParam("articleId", item.shoppingId).withCommonParams().build();
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes with the tapped view's context and the URI as a string.
                    FFanRouter.route(v.getContext(), uri.toString());
                }
            });
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
