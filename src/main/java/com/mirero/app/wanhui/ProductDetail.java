/*
 * Shows one product by hosting ProductDetailFragment. The "productId" extra from the launching
 * intent is copied into the fragment's argument bundle.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.ProductDetailFragment;

public class ProductDetail extends DetailFragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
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

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return ProductDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // Builds a new Bundle on each call. A missing extra is passed on as a null productId.
        final Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("productId", intent.getStringExtra("productId"));
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // Id 0 is passed only because the fragment methods ignore it.
        switchPrimaryFragment(0);
    }

    /**
     * Writes the extra under the same "productId" key that getPrimaryFragmentArguments reads.
     */
    public static Intent buildIntent(Context context, String productId) {
        Intent i = new Intent(context, ProductDetail.class);
        i.putExtra("productId", productId);
        return i;
    }

}
