/*
 * Failure screen that shows an error text and a title and pads a spacer view to the status bar
 * height. It sends the user back to the star kind screen from the close button, the play-again
 * button and the back key alike.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.StarKindActivity;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;

public class StarFaceFailFragment extends LaboratoryBaseFragment {

    private View statusHeightView;

    @Override
    protected int getLayoutResId() {
        return R.layout.starface_fail_fragment;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(R.id.back_close).setOnClickListener(new StarFaceFailFragment$1(this));
        contentView.findViewById(R.id.btnPlayAgain).setOnClickListener(new StarFaceFailFragment$2(this));
        TextView tvErrorMsg = (TextView) contentView.findViewById(R.id.tvErrorMsg);
        // Must be looked up before adjustStatusBarHeight, which reads its layout params.
        statusHeightView = contentView.findViewById(R.id.status_height);
        adjustStatusBarHeight();
        int errorMsg = getErrorResId();
        // A result of 0 means no message id, so the layout's own text stays; subclasses override
        // getErrorResId to supply one.
        if (errorMsg != 0) {
            tvErrorMsg.setText(getErrorResId());
        }

        TextView textView = (TextView) contentView.findViewById(R.id.distinguish_title);
        textView.setText(getTitleText());
    }

    protected int getErrorResId(){
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.starface_title;
    }

    protected void returnToStarKind() {
        StarKindActivity.start(getContext());
        // Finishing the host activity keeps this screen off the back stack. The fragment must be
        // attached, because getActivity() is dereferenced.
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        returnToStarKind();
        return true;
    }

    private void adjustStatusBarHeight() {
        // The cast requires the status_height view to sit in a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) statusHeightView
                .getLayoutParams();
        mParam.height = ScreenUtils.getStatusBarHeight();
        statusHeightView.setLayoutParams(mParam);
    }

}
