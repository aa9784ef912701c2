package com.galvalio.movie.view.dropdownview.listener;

/**
 * Receives a finished filter choice: the shown text, the value sent to the server and the
 * position of the menu tab it belongs to.
 */
public interface FilterCallback {
    void onFilterDone(String text, String value, int position);
}
