package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.movie.R;

/**
 * Reminds the user that a film they want to see is on sale: buy opens the film detail, close
 * dismisses.
 */
public class MovieWantRemindDialogFragment extends DialogFragment {

    private static final String ARG_MOVIE_ID = "movieId";
    private static final String ARG_MOVIE_NAME = "movieName";
    private static final String ARG_CONTENT = "content";

    String movieId;
    String movieName;
    private String content;

    public static MovieWantRemindDialogFragment newInstance(String movieId, String movieName, String content) {
        MovieWantRemindDialogFragment fragment = new MovieWantRemindDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOVIE_ID, movieId);
        args.putString(ARG_MOVIE_NAME, movieName);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            movieId = args.getString(ARG_MOVIE_ID);
            movieName = args.getString(ARG_MOVIE_NAME);
            content = args.getString(ARG_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.movie_want_remind_dialog_fragment, container, false);
        ((TextView) view.findViewById(R.id.movie_remind_name)).setText(movieName);
        ((TextView) view.findViewById(R.id.movie_remind_content)).setText(content);
        view.findViewById(R.id.movie_remind_close).setOnClickListener(new MovieWantRemindDialogFragment$1(this));
        view.findViewById(R.id.movie_remind_buy).setOnClickListener(new MovieWantRemindDialogFragment$2(this));
        return view;
    }
}
