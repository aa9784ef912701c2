package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.TopicListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;

/**
 * 品牌热点, with brand search on the right of the title.
 */
public class BrandTopicListActivity extends GalvalioBaseTitleActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BrandTopicListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, TopicListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.brand_hots_title);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        SearchEntryView searchView = SearchEntryView.inflate(this);
        searchView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchView.setSearchEntryImage(R.drawable.ic_title_search);
        searchView.setOnClickListener(new BrandTopicListActivity$1(this));
        setRightTitleView(searchView);
    }
}
