/*
 * A row that offers a card applet to open. inflate builds it from tsm_applet_item_view, and
 * onFinishInflate caches the icon, the open-control text view and the card name. Callers then
 * reach those views through the getters to fill in the row.
 */
package com.galvalio.ps.sub.buscard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class TSMAppletItemView extends LinearLayout implements ViewProvider {
    /** 图标 */
    private ImageView categoryCardImg;
    /** 开通按钮 */
    private TextView openButton;
    /** 卡名称 */
    private TextView cardName;

    public TSMAppletItemView(Context context) {
        super(context);
    }

    public TSMAppletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The layout root must be this class, or the cast throws ClassCastException. The children are
     * already cached on return, because inflation ran onFinishInflate.
     */
    public static TSMAppletItemView inflate(ViewGroup parent){
        return (TSMAppletItemView) ViewInflater.inflate(parent, R.layout.tsm_applet_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        categoryCardImg = (ImageView) findViewById(R.id.category_card_img);
        openButton = (TextView) findViewById(R.id.open_button);
        cardName = (TextView) findViewById(R.id.card_name);
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    /**
     * The open control is a TextView rather than a Button, so callers work with it through the
     * TextView API.
     */
    public TextView getOpenButton() {
        return openButton;
    }

    public TextView getCardName() {
        return cardName;
    }

}
