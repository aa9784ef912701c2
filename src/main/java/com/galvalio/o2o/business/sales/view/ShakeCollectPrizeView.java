/*
 * Prize result panel that switches between two states: a prize list with its image, or a failure
 * message. The three child views are looked up once in onFinishInflate. The show methods therefore
 * need an inflated layout that holds prize_detail_list, receive_failed_msg and prize_img.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeCollectPrizeItemModel;
import com.galvalio.o2o.business.sales.mvc.adapter.ShakeCollectPrizeAdapter;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class ShakeCollectPrizeView extends RelativeLayout implements ViewProvider {

    public ShakeCollectPrizeView(Context context) {
        super(context);
    }

    public ShakeCollectPrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeCollectPrizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private ListView prizeList;
    private TextView receiveFailedMsg;
    private ImageView prizeImg;

    private void bindViews() {
        prizeList = (ListView) this.findViewById(R.id.prize_detail_list);
        receiveFailedMsg = (TextView) this.findViewById(R.id.receive_failed_msg);
        prizeImg = (ImageView) this.findViewById(R.id.prize_img);
    }

    @Override
    public View getView() {
        return this;
    }

    public void showPrizes(List<ShakeCollectPrizeItemModel> models) {
        // Each call builds a new ShakeCollectPrizeAdapter and replaces the old one, then shows the
        // list and image and hides the failure text.
        ShakeCollectPrizeAdapter adapter = new ShakeCollectPrizeAdapter();
        adapter.setData(models);
        prizeList.setAdapter(adapter);
        prizeList.setVisibility(View.VISIBLE);
        prizeImg.setVisibility(View.VISIBLE);
        receiveFailedMsg.setVisibility(View.GONE);
    }

    public void showFailedMessage(String message) {
        // The inverse of showPrizes: list and image hidden, message shown; the earlier adapter
        // stays set on the hidden list.
        prizeList.setVisibility(View.GONE);
        receiveFailedMsg.setVisibility(View.VISIBLE);
        receiveFailedMsg.setText(message);
        prizeImg.setVisibility(View.GONE);
    }

}
