package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.WhaleChoiceSpecialGoodsFragment;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionWhaleChoiceItemModel;

import java.util.List;

/**
 * 鲸选专题商品: hosts WhaleChoiceSpecialGoodsFragment for one theme, passed to it as
 * "whale_choice_item".
 */
public class WhaleChoiceSpecialGoodsActivity extends BaseActivity {

    public static void launch(Context context, WhaleChoiceItemModel item) {
        Intent intent = new Intent(context, WhaleChoiceSpecialGoodsActivity.class);
        intent.putExtra("whale_choice_item", item);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, HomeSelectionWhaleChoiceItemModel model) {
        start(context, model.getThemetype(), model.getId(), model.getContent(), model.getPic(),
                model.getTitle(), model.getItems());
    }

    public static void start(Context context, String themetype, String id, String content, String pic,
                             String title, List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items) {
        WhaleChoiceItemModel item = new WhaleChoiceItemModel();
        item.setThemetype(themetype);
        item.setId(id);
        item.setContent(content);
        item.setPic(pic);
        item.setTitle(title);
        item.setItems(items);
        launch(context, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, WhaleChoiceSpecialGoodsFragment.class.getName(), getIntent().getExtras()));
    }
}
