package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.galvalio.o2o.business.plaza.request.PlazaNewsRequest;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表: the news of a city (the plaza home's news card opens it), each line its title, tag and
 * views.
 */
public class ShoppingNewsListActivity extends GalvalioBaseTitleActivity {

    private static final String EXTRA_CITY_ID = "city_id";

    private ArrayAdapter<String> adapter;

    public static void launch(Context context, String cityId) {
        Intent intent = new Intent(context, ShoppingNewsListActivity.class);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setId(R.id.shopping_news_list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        setContentView(listView);
        loadNews(getIntent().getStringExtra(EXTRA_CITY_ID));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.shopping_news_list_title);
    }

    private void loadNews(String cityId) {
        PlazaNewsRequest request = new PlazaNewsRequest();
        request.setCityId(cityId);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                showNews((PlazaNewsModel) data);
            }
        });
        request.build().start();
    }

    private void showNews(PlazaNewsModel model) {
        if (isFinishing() || model == null || model.getData() == null || model.getData().getList() == null) {
            return;
        }
        List<String> lines = new ArrayList<String>();
        for (PlazaNewsModel.News news : model.getData().getList()) {
            lines.add(news.getTitle() + "  " + news.getTag1() + " " + news.getPv());
        }
        adapter.clear();
        adapter.addAll(lines);
    }
}
