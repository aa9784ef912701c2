package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MobileContentBean;
import com.galvalio.movie.model.MovieOrderCollocationDetailModel;

import java.util.List;

/**
 * Detail of a 超值搭配 goods item in the confirm order page: its content rows, one under the other
 * (text, styled text or an image), and a close button.
 */
public class CollocationDetailDialogFragment extends DialogFragment {

    private MovieOrderCollocationDetailModel detailModel;

    public void setDetailModel(MovieOrderCollocationDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.movie_collocation_detail_dialog, container, false);
        view.findViewById(R.id.iv_collocation_detail_close)
                .setOnClickListener(new CollocationDetailDialogFragment$1(this));
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.ll_collocation_detail_content);
        if (detailModel != null && detailModel.getData() != null) {
            addContentRows(contentLayout, detailModel.getData().getMobileContent());
        }
        return view;
    }

    private void addContentRows(LinearLayout contentLayout, List<MobileContentBean> rows) {
        if (rows == null) {
            return;
        }
        for (MobileContentBean row : rows) {
            if (row == null) {
                continue;
            }
            if (row.isPic()) {
                if (TextUtils.isEmpty(row.getContent())) {
                    continue;
                }
                GalvalioImageView imageView = new GalvalioImageView(contentLayout.getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.loadImage(row.getContent());
                contentLayout.addView(imageView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                TextView textView = new TextView(contentLayout.getContext());
                // Styled rows show their styled text; the others their plain content.
                textView.setText(row.isColor() && row.getColorContent() != null
                        ? row.getColorContent() : row.getContent());
                contentLayout.addView(textView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
