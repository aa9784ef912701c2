/*
 * Turns the current row of a Cursor into a model object of type T.
 */
package com.mirero.sdk.adapter;

import android.database.Cursor;

public interface CursorCreator<T> {
	public T createFromCursor(Cursor cursor);
}
