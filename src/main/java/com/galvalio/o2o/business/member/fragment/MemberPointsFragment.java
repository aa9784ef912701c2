/*
 * Shows the member's point balance. onStartLoading writes the extra_data_point argument into the
 * points view. onResume replaces it with the PointDetailCache value for extra_data_uid when the
 * uid is non-empty and a value is cached, so the cached balance wins whenever onResume runs after
 * loading.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.mvc.view.MemberPointsView;
import com.galvalio.o2o.business.member.utils.PointDetailCache;

public class MemberPointsFragment extends AsyncLoadFragment {

	private MemberPointsView pointsView;

	@Override
	protected void onStartLoading() {
        Bundle bundle = getArguments();
        String point = bundle.getString("extra_data_point");
        pointsView.getPointText().setText(point);
	}

	@Override
	protected void onInflated(View view, Bundle savedInstanceState) {
        bindViews();
	}

	private void bindViews() {
		// Looks up the view in the content view held by the base class, so it works only after
		// inflation.
		pointsView = (MemberPointsView) mContentView.findViewById(R.id.member_point_view);
		pointsView.getPointDetail().setOnClickListener(new MemberPointsFragment$1(this));
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.my_member_point_fragment;
	}
	
	@Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        String uid = args.getString("extra_data_uid");
        if(!TextUtils.isEmpty(uid) && null != PointDetailCache.get(uid)){
            pointsView.getPointText().setText(PointDetailCache.get(uid));
        }
    }

}
