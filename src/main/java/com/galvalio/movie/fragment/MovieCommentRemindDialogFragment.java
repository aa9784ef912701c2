package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieCommentActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Asks the user to comment on a film they have seen: comment opens the comment page, close
 * dismisses. Clicks run through the dispatcher and MovieCommentRemindDialogClickClosure.
 */
@NBSInstrumented
public class MovieCommentRemindDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_MOVIE_ID = "movieId";
    private static final String ARG_MOVIE_NAME = "movieName";
    private static final String ARG_IMG = "img";

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("MovieCommentRemindDialogFragment.java", MovieCommentRemindDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.fragment.MovieCommentRemindDialogFragment", "android.view.View", "v", "", "void"), 0);
    }

    private String movieId;
    private String movieName;
    private String img;

    public static MovieCommentRemindDialogFragment newInstance(String movieId, String movieName, String img) {
        MovieCommentRemindDialogFragment fragment = new MovieCommentRemindDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOVIE_ID, movieId);
        args.putString(ARG_MOVIE_NAME, movieName);
        args.putString(ARG_IMG, img);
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
            img = args.getString(ARG_IMG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.movie_comment_remind_dialog_fragment, container, false);
        ((GalvalioImageView) view.findViewById(R.id.movie_remind_image)).loadImage(img);
        ((TextView) view.findViewById(R.id.movie_remind_name)).setText(movieName);
        view.findViewById(R.id.movie_remind_comment).setOnClickListener(this);
        view.findViewById(R.id.movie_remind_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MovieCommentRemindDialogClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(MovieCommentRemindDialogFragment fragment, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.movie_remind_comment && fragment.getActivity() != null) {
            MovieCommentActivity.start(fragment.getActivity(), fragment.movieId, fragment.movieName);
        }
        fragment.dismissAllowingStateLoss();
    }
}
