package com.dalvonor.kuaiqian.framework.core.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Root activity of the framework's screens, the activity counterpart of BaseCoreFragment.
 * The tag is the subclass's simple name, for logging.
 */
public abstract class BaseCoreActivity extends AppCompatActivity {

    protected String tag;

    public BaseCoreActivity() {
        tag = getClass().getSimpleName();
    }
}
