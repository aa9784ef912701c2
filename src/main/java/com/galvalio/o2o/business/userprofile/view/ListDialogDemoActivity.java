/*
 * Demo screen that shows the two-button dialog layout and attaches a ListDialogDemoActivity$1 to
 * its tv_left_common_dialog view, so tapping that view shows a bubble popup anchored to the same
 * view.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galvalio.o2o.R;

public class ListDialogDemoActivity extends AppCompatActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_btn);
        
        final View v = findViewById(R.id.tv_left_common_dialog);
        
        v.setOnClickListener(new ListDialogDemoActivity$1(this, v));
    }
}
