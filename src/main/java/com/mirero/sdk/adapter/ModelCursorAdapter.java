/*
 * Contract for a counted adapter whose Cursor can be replaced, added to, and refreshed.
 */
package com.mirero.sdk.adapter;

import android.database.Cursor;

public interface ModelCursorAdapter {
	public int getCount();

	public void notifyDataSetChanged();

	public void changeCursor(Cursor newCursor);

	public void addCursor(Cursor cursor);
}
