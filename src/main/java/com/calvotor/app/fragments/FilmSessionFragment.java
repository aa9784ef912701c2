/*
 * Shows the show dates of one film at the current cinema as a row of buttons and reports the
 * chosen date to the parent FilmShowFragment. The film id comes from the "film_id" argument, and
 * loadData queries either the remote source by cinema and film or one local row. OnDataReady
 * decodes the session list, rebuilds the buttons with mSelectPostion highlighted and finally
 * reports a date with true. A button click updates the selection, restyles the buttons through
 * setView and reports the new date with false.
 */
package com.calvotor.app.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mirero.app.cinema.model.detail.FilmSessionModel;
import com.mirero.app.cinema.model.util.FilmSessionModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.uicomp.fragment.DetailModelFragment;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.TimeUtil;

import java.util.ArrayList;

public class FilmSessionFragment extends DetailModelFragment<FilmSessionModel.Response> {

    private static final String[] PROJECTIONS = new String[] {
        "_id", // 0
        "FilmId", // 1
        "SessionList", // 2
        "CreateTime", // 3
        "HitCount", // 4
    };

    private final int mSessionColumnIndex = 2;
    private String mFilmId;
    private ArrayList<FilmSessionModelUtil.Session> mSessions = new ArrayList<FilmSessionModelUtil.Session>();

    private LinearLayout mContainLayout;
    /**
     * This is a field, so the chosen index survives reloads and the same position is highlighted
     * when the buttons are rebuilt.
     */
    private int mSelectPostion;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_film_show_session, null);
        mFilmId = this.getArguments().getString("film_id");
        mContainLayout = (LinearLayout) view.findViewById(R.id.linearlayout_contain);
        return view;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {}

    @Override
    protected void OnDataReady(Cursor cursor) {
        // Clears the old buttons so that repeated data deliveries do not stack duplicates.
        mContainLayout.removeAllViews();
        mSessions = (ArrayList<FilmSessionModelUtil.Session>) FilmSessionModelUtil.sessionoUnboxing(cursor
                .getString(mSessionColumnIndex));
        // With no sessions, the parent shows its empty view and no date is reported.
        if (mSessions == null || mSessions.size() == 0) {
            ((FilmShowFragment) getParentFragment()).showNoSessionView();
            return;
        }
        for (int i = 0; i < mSessions.size(); i++) {
            final FilmSessionModelUtil.Session session = mSessions.get(i);
            Button button = new Button(getActivity());
            button.setWidth((int)getResources().getDimension(R.dimen.cinema_film_show_session_item_width));

            if(i == mSelectPostion){
                button.setBackgroundResource(R.drawable.cinema_film_session_selected_bg);
                button.setTextColor(getResources().getColor(R.color.cinema_color1));
            }else{
                button.setBackgroundColor(getResources().getColor(R.color.cinema_activity_bg));
                button.setTextColor(getResources().getColor(R.color.cinema_color5));
            }
            
            // showDate holds seconds as a string; it is multiplied by 1000 into milliseconds and
            // formatted in GMT+8 ahead of the session name. A non-numeric value makes
            // Long.parseLong throw.
            String startTime = TimeUtil.formatHourAndMinByTimeZone(Long.parseLong(session.showDate) * 1000, "MM\u6708dd\u65e5", "GMT+8");
            button.setText(startTime + session.name);

            // The tag carries the button's index, and the click handler reads it back to pick the
            // session.
            button.setTag(Integer.valueOf(i));
            mContainLayout.addView(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPostion = (Integer) v.getTag();
                    // Restyles the existing buttons in place instead of rebuilding them from the
                    // cursor.
                    setView();
                    ((FilmShowFragment) getParentFragment()).setShowTime(mSessions.get(mSelectPostion).showDate, false);
                }
            });
        }
        
        // The stored index may exceed a shorter new list; for example, index 3 with 2 sessions
        // reports session 0.
        int shown = mSelectPostion < mSessions.size() ? mSelectPostion : 0;
        ((FilmShowFragment) getParentFragment()).setShowTime(mSessions.get(shown).showDate, true);
    }
    
    /**
     * Walks every child of the container and casts it to Button, so the container must hold only
     * the buttons added in OnDataReady.
     */
    private void setView(){
        for(int i = 0; i < mContainLayout.getChildCount(); i++){
            Button btn = (Button) mContainLayout.getChildAt(i);
            if(i == mSelectPostion){
                btn.setBackgroundResource(R.drawable.cinema_film_session_selected_bg);
                btn.setTextColor(getResources().getColor(R.color.cinema_color1));
            }else{
                btn.setBackgroundColor(getResources().getColor(R.color.cinema_activity_bg));
                btn.setTextColor(getResources().getColor(R.color.cinema_color5));
            }
        }
    }

    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("cinemaid");
            selection.append(" =? and ");
            selection.append("filmid");
            selection.append(" =? ");

            // The refresh filters on both the global cinema id and this film, while the local
            // branch filters on the film alone.
            String[] selectionArgs = new String[] {
                    CinemaGlobal.getInst().mRemoteModel.getCinemaId(), mFilmId
            };

            query(update, false,
                    WanhuiCinemaProvider.getUri(FilmSessionModel.class, false), null,
                    selection.toString(), selectionArgs, null);
        }
        else {
            StringBuffer selection = new StringBuffer();
            selection.append("FilmId");
            selection.append(" =? ");

            String[] selectionArgs = new String[] {
                mFilmId
            };

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            // Limits the local read to the single lowest-_id row for this film.
            sortOrder.append(" LIMIT 1");


            query(update, false,
                    WanhuiCinemaProvider.getUri(FilmSessionModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
    }

    public void onEvent(FilmSessionModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the session buttons together with the view.
        mContainLayout.removeAllViews();
    }
}
