/*
 * Shows a static points introduction screen with a title bar back button and three tappable rows.
 * The activity is its own click listener: onCreate registers it on all four views, and onClick
 * routes by view id, finishing on back and passing each row's fixed code to RedirectUtils.jump.
 */
package com.mirero.app.wanhui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.utils.RedirectUtils;

public class PointsRelatedIntroductionActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_related_introduction);

        ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.point_related_introduction);
        // The shared title bar is configured in code: its title text is set above, and here the
        // left button is made visible and wired to this listener as the back button.
        ImageButton btn_back = ((ImageButton)findViewById(R.id.title_bar_left_btn));
        btn_back.setVisibility(ImageButton.VISIBLE);
        btn_back.setOnClickListener(this);
        
        // The three rows share the same listener as the back button and are told apart only by id
        // in onClick.
        findViewById(R.id.tv_point_what_is_credit).setOnClickListener(this);
        findViewById(R.id.tv_point_how_to_get_credit).setOnClickListener(this);
        findViewById(R.id.tv_point_how_to_use_credit).setOnClickListener(this);
    }
    
    /**
     * Callers open this screen through this factory; the intent carries no extras.
     */
    public static final Intent buildIntent(Context context) {
        return new Intent(context,PointsRelatedIntroductionActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Any id not matched by the chain below is ignored.
        int id = v.getId();
        if(R.id.title_bar_left_btn == id) {
            finish();
        }
        else if(R.id.tv_point_what_is_credit == id) {
            // Each row passes its own code (26, 27 or 28) to RedirectUtils.jump, so changing a
            // code changes where that row leads.
            RedirectUtils.jump(this, 26);
        }
        else if(R.id.tv_point_how_to_get_credit == id) {
            RedirectUtils.jump(this, 27);
        }
        else if(R.id.tv_point_how_to_use_credit == id) {
            RedirectUtils.jump(this, 28);
        }
    }

}
