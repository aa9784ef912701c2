package com.mirero.app.wanhui.fragment;

/**
 * The activity tabs (hot, latest, coming soon) with their banner, opened from the lite home's
 * activity button in its own screen (LiteActivity) instead of a home tab.
 */
public class HomeLiteActivity extends HomeActivity {
}
