/*
 * Full-screen photo viewer. The title, the list of photo URLs and the starting index travel in the
 * launching intent, parserIntent copies them into fields, and they are passed as arguments to a
 * single BigPhotoFragmentWithDefaultPhoto placed in the fragment stub. FragmentGroupActivity calls
 * the getPrimaryFragment hooks, and initPrimaryFragment switches to fragment id 0. The title bar
 * is painted black and has only a back button.
 */
package com.mirero.app.wanhui.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.fragment.BigPhotoFragmentWithDefaultPhoto;
import com.mirero.uicomp.activity.FragmentGroupActivity;

import java.util.ArrayList;

public class BigPhoto extends FragmentGroupActivity implements View.OnClickListener {
    private static final String INTENT_EXTRA_TITLE = "title";
    /**
     * parserIntent sets these in onCreate and getPrimaryFragmentArguments reads them, so they must
     * be filled before the fragment is built.
     */
    private ArrayList<String> mPhotoList;
    private int mDefaultIndex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.assist_big_photo);
        findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.black));

        ImageButton leftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        
        parserIntent(getIntent());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        MobclickAgent.onPause(this);
    }

    private void parserIntent(Intent intent) {
        String title = intent.getStringExtra(INTENT_EXTRA_TITLE);
        mPhotoList = intent.getStringArrayListExtra("photo_list");
        // A missing index defaults to 0, the first photo.
        mDefaultIndex = intent.getIntExtra("default_photo_index", 0);

        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        // A null or empty title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Every fragment id maps to this one fragment class.
        return BigPhotoFragmentWithDefaultPhoto.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Bundle arguments = new Bundle();

        // The keys match the intent extras, so the fragment receives the same list and index the
        // caller sent.
        arguments.putStringArrayList("photo_list", mPhotoList);
        arguments.putInt("default_photo_index", mDefaultIndex);

        return arguments;
    }
    
    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }
    
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    /**
     * The title goes under a private key. photo_list and default_photo_index are the keys
     * parserIntent reads back and the fragment arguments reuse.
     */
    public static Intent buildIntent(Context context, String title, ArrayList<String> photoList, int defaultIndex) {
        Intent intent = new Intent(context, BigPhoto.class);

        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putStringArrayListExtra("photo_list", photoList);
        intent.putExtra("default_photo_index", defaultIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        
        return intent;
    }

    /**
     * Wraps one URL in a one-element list. defaultIndex is passed on unchanged, so with a single
     * photo only 0 points at it.
     */
    public static Intent buildIntent(Context context, String title, String photoUrl, int defaultIndex) {
        ArrayList<String> photoList = new ArrayList<String>();
        photoList.add(photoUrl);

        return buildIntent(context, title, photoList, defaultIndex);
    }
}
