/*
 * Empty base for every activity in this package, adding nothing to FragmentGroupActivity.
 */
package com.mirero.app.wanhui.apps;

import com.mirero.uicomp.activity.FragmentGroupActivity;

public abstract class BaseApp extends FragmentGroupActivity {

}
