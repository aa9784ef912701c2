/*
 * Shows the DNA detail page by hosting MyDnaFragment, which receives the launch extras as its
 * arguments. start stores the whole FFMemberModel as a Serializable under extra_data and starts
 * the activity directly, with no login check. launch is only a second name for start.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.MyDnaFragment;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * @Description: DNA详情页面
 */
public class MyDnaActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentFragment = (BaseFragment) Fragment.instantiate(this, MyDnaFragment.class.getName(), getIntent().getExtras());

        showFragment(contentFragment);
    }
    
    @Override
    protected String getActivityTitle() {
        return ResourceUtils.getString(R.string.dna_title);
    }

    public static void start(Context context, FFMemberModel ffModel) {

        Intent intent = new Intent(context, MyDnaActivity.class);

        Bundle args = new Bundle();
        // Because the model goes into the intent as a Serializable, the receiving side gets a
        // deserialized copy, not the caller's object, so later changes to ffModel are not seen by
        // the fragment.
        args.putSerializable("extra_data", ffModel);

        intent.putExtras(args);

        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void launch(Context context, FFMemberModel ffModel) {
        start(context, ffModel);
    }
}
