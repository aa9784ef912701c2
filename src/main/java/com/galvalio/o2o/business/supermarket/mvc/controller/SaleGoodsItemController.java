/*
 * Fills a flash-sale goods row with image, remaining stock, name and prices, and sets its snap-up
 * button to match the current sale stage. One detail listener and one row listener are shared by
 * every row the controller binds. Each finds its row's model through the view tag set in bind and
 * reads the stage at click time. setStage must be called before bind, because updateButton picks
 * the button's look from the stage as it is then.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.DailySaleItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.DailySaleGoodsListItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class SaleGoodsItemController extends BaseBinder<DailySaleGoodsListItemView, DailySaleItemModel> {
    public SaleGoodsItemController() {
    }
    
    @Override
    public void bind(DailySaleGoodsListItemView view, DailySaleItemModel model) {
        if (view == null || model == null) return;

        view.getPic().loadImage(model.getGoodsPic());
        view.getTxtRemain().setText(AppContextHolder.getContext().getResources().getString(R.string.flash_buy_remain, model.getStockNum()));
        view.getTvName().setText(model.getGoodsName());

        // An empty or null final price hides the new-price text. The original price below follows
        // the same rule.
        if (!TextUtils.isEmpty(model.getFinalPrice())) {
            view.getTvNewPrice().setVisibility(View.VISIBLE);
            view.getTvNewPrice().setText(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[]{model.getFinalPrice()}));
        } else {
            view.getTvNewPrice().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getOriPrice())) {
            view.getTvOldPrice().setVisibility(View.VISIBLE);
            view.getTvOldPrice().setText(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[]{model.getOriPrice()}));
        } else {
            view.getTvOldPrice().setVisibility(View.GONE);
        }

        // Set before any click can occur; the row listener reads the model back from this tag.
        view.setTag(model);
        view.setOnClickListener(snapUpClickListener);
        updateButton(view.getBtnSnapUp(), model);
    }
    
    private View.OnClickListener detailClickListener = new SaleGoodsItemController$1(this);

    private View.OnClickListener snapUpClickListener = new SaleGoodsItemController$2(this);

    int stage;
    String supermarketId;

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setSupermarketId(String id) {
        this.supermarketId = id;
    }

    /**
     * Stages 0 and 1111 give a disabled "will start" button. Stage 1 gives an enabled buy button
     * only when stock is above 0, and a disabled sold-out button otherwise. Stage 2 gives a
     * disabled ended button. Any other value matches no case, so a recycled button keeps the state
     * from its previous bind.
     */
    private void updateButton(TextView button, DailySaleItemModel model) {
        switch (stage) {
            case 0:
            case 1111:
                button.setBackgroundResource(R.drawable.std_btn_round_positive);
                button.setTextColor(
                        AppContextHolder.getContext().getResources().getColorStateList(R.color.std_btn_txt_color));
                button.setText(AppContextHolder.getContext().getString(R.string.flash_buy_will_start));
                button.setEnabled(false);
                button.setOnClickListener(null);
                break;

            case 1:
                if (model.getStockNum() > 0) {
                    button.setEnabled(true);
                    button.setText(ResourceUtils.getString(R.string.flash_buy_start_buy));
                    button.setBackgroundResource(R.drawable.std_btn_round_pay);
                    button.setTextColor(
                            AppContextHolder.getContext().getResources().getColorStateList(R.color.std_btn_txt_color));
                    // The detail listener reads the model from the button's own tag, so the tag
                    // must be set here as well as on the row.
                    button.setTag(model);
                    button.setOnClickListener(detailClickListener);
                } else {
                    button.setEnabled(false);
                    button.setText(ResourceUtils.getString(R.string.flash_buy_buy_nothing));
                    button.setBackgroundResource(R.drawable.std_btn_round_positive);
                    button.setTextColor(
                            AppContextHolder.getContext().getResources().getColorStateList(R.color.std_btn_txt_color));
                    button.setOnClickListener(null);
                }

                break;

            case 2:
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.std_btn_round_positive);
                button.setTextColor(
                        AppContextHolder.getContext().getResources().getColorStateList(R.color.std_btn_txt_color));
                button.setText(ResourceUtils.getString(R.string.flash_buy_game_over_text));
                button.setOnClickListener(null);
                break;
        }
    }

    /**
     * Package-private so the row click listener can show it when a click arrives after the sale
     * has ended. The context must be able to host a dialog.
     */
    void showGameOverDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(ResourceUtils.getString(R.string.flash_buy_game_over));
        builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }
    
    private ListItemMarker callback;

    public void setCallback(ListItemMarker callback) {
        this.callback = callback;
    }
}
