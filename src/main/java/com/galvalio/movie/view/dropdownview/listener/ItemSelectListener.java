package com.galvalio.movie.view.dropdownview.listener;

/**
 * Told which item of a dropdown list was picked, and its position.
 */
public interface ItemSelectListener<T> {
    void onItemSelected(T item, int position);
}
