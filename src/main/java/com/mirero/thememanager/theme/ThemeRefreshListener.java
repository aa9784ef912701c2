/*
 * Declares a callback interface whose one method, refresh, takes no arguments and returns nothing.
 */
package com.mirero.thememanager.theme;

public interface ThemeRefreshListener {
	void refresh();
}
