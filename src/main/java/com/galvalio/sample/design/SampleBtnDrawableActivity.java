/*
 * Plain Activity that only sets the button drawable sample layout as its content, with no further
 * logic or state.
 */
package com.galvalio.sample.design;

import android.app.Activity;
import android.os.Bundle;

import com.galvalio.o2o.R;

public class SampleBtnDrawableActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_button_drawable_activity);
    }

}
