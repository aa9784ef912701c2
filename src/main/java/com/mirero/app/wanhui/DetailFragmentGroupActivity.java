package com.mirero.app.wanhui;

import com.mirero.uicomp.activity.FragmentGroupActivity;

/**
 * Base of the plaza screens that show one detail fragment (or a group of tab fragments) in a stub
 * view; the subclasses name the fragment, its arguments and its stub, and switch to it in
 * initPrimaryFragment().
 */
public abstract class DetailFragmentGroupActivity extends FragmentGroupActivity {
}
