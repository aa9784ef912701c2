package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;

/**
 * Pop-up resource (ad) of the movie home: a picture that jumps by its jump type, and a close
 * button.
 */
public class MovieADRemindDialogFragment extends DialogFragment {

    private static final String ARG_JUMP_TYPE = "jumpType";
    private static final String ARG_IMG = "img";
    private static final String ARG_TARGET_ID = "targetId";
    private static final String ARG_DETAIL_EXTRA = "detailExtra";
    private static final String ARG_URL = "url";

    /** 1 film information, 2 film detail, 3 movie home, 4 web page. */
    int jumpType;
    String img;
    String targetId;
    /** The film name handed to the film detail page. */
    String detailExtra;
    String jumpUrl;

    public static MovieADRemindDialogFragment newInstance(int jumpType, String img, String targetId,
                                                          String movieName, String url) {
        MovieADRemindDialogFragment fragment = new MovieADRemindDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_JUMP_TYPE, jumpType);
        args.putString(ARG_IMG, img);
        args.putString(ARG_TARGET_ID, targetId);
        args.putString(ARG_DETAIL_EXTRA, movieName);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            jumpType = args.getInt(ARG_JUMP_TYPE);
            img = args.getString(ARG_IMG);
            targetId = args.getString(ARG_TARGET_ID);
            detailExtra = args.getString(ARG_DETAIL_EXTRA);
            jumpUrl = args.getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.movie_ad_remind_dialog_fragment, container, false);
        GalvalioImageView imageView = (GalvalioImageView) view.findViewById(R.id.movie_remind_image);
        imageView.loadImage(img);
        imageView.setOnClickListener(new MovieADRemindDialogFragment$1(this));
        view.findViewById(R.id.movie_remind_close).setOnClickListener(new MovieADRemindDialogFragment$2(this));
        return view;
    }
}
