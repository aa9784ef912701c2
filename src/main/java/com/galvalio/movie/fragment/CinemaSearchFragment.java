package com.galvalio.movie.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.CinemaSearchActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.api.CinemaSearchRequest;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.adapter.CinemaSelectAdapter;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院搜索: a search box with a cancel button over the list of cinemas whose names match the
 * keyword in the current city. Tapping a cinema opens its home; cancel closes the page.
 */
public class CinemaSearchFragment extends BaseFragment {

    private static final int SEARCH_LIMIT = 50;

    private EditText searchInput;
    private ListView resultList;
    private TextView emptyView;
    private CinemaSelectAdapter adapter;

    /**
     * The keyword of the request in flight; answers for an older keyword are dropped.
     */
    private String currentKeyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.film_fragment_cinema_search;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Context context = contentView.getContext();
        LinearLayout root = (LinearLayout) contentView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 10);

        LinearLayout searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(padding, padding, padding, padding);
        searchBar.setBackgroundColor(Color.parseColor("#e5e5e5"));

        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        String hint = getArguments() == null ? null : getArguments().getString(CinemaSearchActivity.EXTRA_HINT);
        if (!TextUtils.isEmpty(hint)) {
            searchInput.setHint(hint);
        }
        searchInput.setOnEditorActionListener(new SearchActionListener());
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setPadding(padding, 0, 0, 0);
        cancel.setOnClickListener(new CinemaSearchFragment$1(this));
        searchBar.addView(cancel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(searchBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(padding, dp(context, 40), padding, padding);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setText(R.string.base_default_empty_data_message);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        resultList = new ListView(context);
        adapter = new CinemaSelectAdapter();
        adapter.setListener(new CinemaOpenListener());
        resultList.setAdapter(adapter);
        root.addView(resultList, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        currentKeyword = keyword;
        hideKeyboard();
        CinemaSearchRequest request = new CinemaSearchRequest();
        // Cinemas of the whole city, not only those showing one film.
        request.setSkipMovieId(true).setKeyword(keyword).setOffset(0).setLimit(SEARCH_LIMIT);
        request.setCallback(new SearchCallback(keyword));
        request.build().enqueue();
    }

    private void showResult(List<CinemasModel.CinemaModel> cinemas) {
        adapter.setData(cinemas);
        emptyView.setVisibility(cinemas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void hideKeyboard() {
        if (getActivity() == null || searchInput == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Closes the search page; reached from the cancel button.
     */
    void finishSearch() {
        hideKeyboard();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private class SearchActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(v.getText() == null ? null : v.getText().toString().trim());
                return true;
            }
            return false;
        }
    }

    private class SearchCallback extends DataCallback<CinemasModel> {
        private final String keyword;

        SearchCallback(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onDataCallback(CinemasModel data) {
            if (!isAdded() || !keyword.equals(currentKeyword)) {
                return;
            }
            List<CinemasModel.CinemaModel> cinemas = data == null || data.getData() == null
                    || CollectionUtils.isEmpty(data.getData().getDatas())
                    ? new ArrayList<CinemasModel.CinemaModel>() : data.getData().getDatas();
            showResult(cinemas);
        }
    }

    private class CinemaOpenListener implements CinemaSelectAdapter.OnCinemaClickListener {
        @Override
        public void onClick(CinemasModel.CinemaModel cinemaModel) {
            if (cinemaModel == null || getActivity() == null) {
                return;
            }
            MovieStatHelper.statResourceCinema();
            MovieHomeActivity.start(getActivity(), cinemaModel.getPlazaId(), null,
                    String.valueOf(cinemaModel.getId()), null);
        }
    }
}
