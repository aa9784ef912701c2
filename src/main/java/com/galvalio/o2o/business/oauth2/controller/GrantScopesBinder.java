/*
 * Fills the grant screen from an authorize response and reads back the user's choices. bind sets
 * the grant sentence with the client name and adds one checkbox per requested scope to the
 * permission container, tagging each box with its RequestScope. Checking a box updates that
 * scope's flag. getGrantedScopes later walks the same container, so it relies on bind having run
 * on a valid model.
 */
package com.galvalio.o2o.business.oauth2.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.oauth2.model.AuthorizeModel;
import com.galvalio.o2o.business.oauth2.model.PermissionLevel;
import com.galvalio.o2o.business.oauth2.model.RequestScope;
import com.galvalio.o2o.business.oauth2.views.GrantScopesLinearLayout;
import com.mirero.base.config.AppContextHolder;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class GrantScopesBinder extends BaseBinder<GrantScopesLinearLayout, AuthorizeModel> {

    /**
     * Set only by a bind call that passes the null and error checks; until then getGrantedScopes
     * returns an empty string.
     */
    private GrantScopesLinearLayout grantLayout;

    @Override
    public void bind(GrantScopesLinearLayout view, AuthorizeModel model) {
        if (view == null || model == null) {
            return;
        }
        // When the response carries error text, the view is left untouched and not recorded.
        if (!TextUtils.isEmpty(model.getError())) {
            return;
        }

        this.grantLayout = view;
        view.getGrantText().setText(String.format(AppContextHolder.getContext().getResources().getString(R.string.oauth2_grant_txt),
                model.getData().getClientName()));
        List<RequestScope> requestScopes = model.getData().getRequestScopes();
        Context context = view.getContext();

        if (requestScopes != null && context != null) {
            for (RequestScope reqScope : requestScopes) {
                
                CheckBox checkBox = new CheckBox(context);

                checkBox.setText(reqScope.getDesc());
                // Basic and required scopes are always granted and cannot be unchecked
                if (PermissionLevel.BASIC.equalsString(reqScope.getLevel())
                        || PermissionLevel.REQUIRED.equalsString(reqScope.getLevel())) {
                    // The box is checked before the listener is attached, so no callback fires;
                    // that is why the scope flag is set directly below.
                    checkBox.setChecked(true);
                    checkBox.setClickable(false);

                    reqScope.setChecked(true);
                }
                // The tag links the box back to its scope, both for the listener and for
                // getGrantedScopes.
                checkBox.setTag(reqScope);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        RequestScope scope = (RequestScope) buttonView.getTag();
                        if (scope != null) {
                            scope.setChecked(isChecked);
                        }
                    }
                });
                checkBox.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c4));
                checkBox.setButtonDrawable(R.drawable.oauth_checkbox_selector);
                view.getPermissionContainer().addView(checkBox);
            }
        }
    }

    /**
     * Joins the scope strings of the checked boxes in container order, separated by commas with no
     * leading comma. For example, boxes for a (checked), b (unchecked) and c (checked) give "a,c",
     * and with no checked box the result is an empty string.
     */
    public String getGrantedScopes() {
        String ret = "";
        if (grantLayout != null) {
            StringBuffer sb = new StringBuffer();
            LinearLayout layout = grantLayout.getPermissionContainer();
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RequestScope scope = (RequestScope) layout.getChildAt(i).getTag();
                if (scope != null && scope.isChecked()) {
                    if (sb.length() != 0)
                        sb.append(",");
                    sb.append(scope.getScope());
                }

            }
            ret = sb.toString();
        }

        return ret;

    }

}
