/*
 * Single shared upgrade dialog fragment handed to the upgrade SDK. The SDK sets the model with
 * setUpgradeModel and then calls show, which attaches the fragment through the SDK's
 * FragmentManager. initViews finds the views, wires the cancel and confirm actions, builds a
 * change log view (HTML, image or both) from the model, and installs a pre-draw listener that caps
 * the content height once the HTML has been measured. Confirm forwards to the SDK callback and
 * disables the button. Cancel notifies the callback and then dismisses. setProgress passes
 * download progress to the bottom bar, and a forced upgrade hides the cancel control.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.dialog.AbstractFragmentUpgradeDialog;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

public class UpgradeFragmentDialog extends AbstractFragmentUpgradeDialog implements UpgradeDialog.UpgradeDialogCallback {

    /**
     * Created on the first getInstance call, and nothing here clears it, so the same fragment,
     * with its fields such as contentHeight, is reused each time it is shown.
     */
    private static UpgradeFragmentDialog instance = null;

    private LinearLayout contentContainer;
    private LinearLayout cancelContainer;
    private ImageView cancelImage;
    private UpgradeTextView htmlView;
    private UpgradeMixtureView mixtureView;
    /**
     * Must be set before initViews runs, because bindUpgradeData reads it only there; setting it
     * later does not rebuild the content.
     */
    private UpgradeModel upgradeModel2;
    private UpgradeBottomBar bottomBar;
    /**
     * 0 means not measured yet. Once it becomes non-zero, the pre-draw listener stops resizing.
     */
    private int contentHeight;

    public static UpgradeFragmentDialog getInstance() {
        if (instance == null) {
            instance = new UpgradeFragmentDialog();
        }
        return instance;
    }

    @Override
    public void show() {
        // When the SDK has no FragmentManager, show does nothing.
        FragmentManager fragmentManager = UpgradeManager.getInstance().getFragmentManager();
        if (fragmentManager != null) {
            showInManager(fragmentManager);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade_fragment_dialog;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View contentView) {
        cancelImage = (ImageView) contentView.findViewById(R.id.upgrade_cancel);
        cancelContainer = (LinearLayout) contentView.findViewById(R.id.upgrade_cancel_container);
        contentContainer = (LinearLayout) contentView.findViewById(R.id.upgrade_container);
        bottomBar = (UpgradeBottomBar) contentView.findViewById(R.id.upgrade_bottom_bar);
        bindListeners();
        bindUpgradeData();
        // Must follow bindUpgradeData, which sets the htmlView or mixtureView that the pre-draw
        // listener checks.
        adjustContainerHeight();

    }

    private void adjustContainerHeight() {
        // The listener is never removed, so it runs before every frame. It always returns true, so
        // drawing is never held back.
        contentContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (contentHeight == 0) {
                    LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                    // The cap taken here is the container's width. For example, with a width of
                    // 900 px and a content height of 1200 px, lp.height becomes 900; with content
                    // of 600 px, it becomes 600.
                    int contentContainerHeight = contentContainer.getWidth();
                    if (htmlView != null) {
                        // The WebView's measured height is used only to tell whether the HTML has
                        // been laid out. While it is 0, nothing changes and the check repeats on
                        // the next frame; after that, the whole wrapper's height, including its
                        // top padding, replaces it.
                        contentHeight = htmlView.getWebText().getMeasuredHeight();
                        if (contentHeight != 0) {
                            contentHeight = htmlView.getMeasuredHeight();
                            lp.height = (contentContainerHeight > contentHeight) ? contentHeight : contentContainerHeight;
                            contentContainer.requestLayout();
                        }
                    } else if (mixtureView != null) {
                        contentHeight = mixtureView.getWebText().getMeasuredHeight();
                        if (contentHeight != 0) {
                            contentHeight = mixtureView.getMeasuredHeight();
                            lp.height = (contentContainerHeight > contentHeight) ? contentHeight : contentContainerHeight;
                            contentContainer.requestLayout();
                        }
                    } else {
                        // The image-only case never sets contentHeight, so on every frame this
                        // sets the height equal to the width, without asking for a new layout.
                        lp.height = contentContainerHeight;
                    }
                }

                return true;
            }
        });
    }

    private void bindListeners() {
        // Cancel clicks go through CancelClickListener, which calls cancelUpgrade on this dialog.
        cancelContainer.setOnClickListener(new CancelClickListener(this));
        bottomBar.setClickConfirmListener(new UpgradeBottomBar.ConfirmListener() {

            @Override
            public void onConfirm() {
                startDownload();
            }
        });
    }

    @Override
    protected String getFragmentTag() {
        return "UpgradeFragmentDialog";
    }

    @Override
    protected boolean shouldDismissOnBack() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isShowing2() {
        // Showing means the fragment is currently added, as isFragmentAdded reports.
        return isFragmentAdded();
    }

    @Override
    public void setProgress(float current) {
        // Ignores progress that arrives before the views exist or after the fragment is detached.
        if (bottomBar != null && isAdded()) {
            bottomBar.setProgress(current);
        }
    }

    private void startDownload() {
        // callback is inherited. The button is disabled only when a callback exists, so a second
        // tap cannot confirm again, while with no callback the tap does nothing.
        if (callback != null) {
            callback.onConfirm();
            bottomBar.setConfirmButtonEnabled(false);
        }
    }

    /**
     * Package-private so CancelClickListener can call it. It dismisses even when there is no
     * callback.
     */
    final void cancelUpgrade() {
        if (callback != null) {
            callback.cancelDialog();
        }
        dismiss();
    }


    @Override
    public void setUpgradeModel(UpgradeModel upgradeModel) {
        this.upgradeModel2 = upgradeModel;
    }

    private void bindUpgradeData() {
        // With no model, no data, or the fragment not added, the content area stays empty and the
        // button keeps its text from the layout.
        if (isAdded() && upgradeModel2 != null && upgradeModel2.getData() != null && contentContainer != null) {
            UpgradeModel.UpgradeData upgradeData = upgradeModel2.getData();
            boolean isForceUpgrade = isForceUpgrade(upgradeModel2);

            // The choice depends on which fields are empty. With no image URL the HTML view is
            // used, even if the log text is also empty; with an image but no text, the image view;
            // with both, the mixed view.
            if (TextUtils.isEmpty(upgradeData.getChangeLogImg())) {
                addHtmlChangeLog(upgradeData.getChangeLog(), isForceUpgrade);
            } else if (TextUtils.isEmpty(upgradeData.getChangeLog())) {
                addImageChangeLog(upgradeData.getChangeLogImg(), isForceUpgrade);
            } else {
                addMixedChangeLog(upgradeData.getChangeLog(), upgradeData.getChangeLogImg(), isForceUpgrade);
            }

            // A null URL is replaced by "" before the download manager is asked. If the file is
            // already downloaded, the confirm text changes to the upgrade_free_flow_confirm
            // string.
            String url = upgradeData.getUrl() == null ? "" : upgradeData.getUrl();
            if (DownloadManagerHolder.getInstance().isDownloaded(url)) {
                bottomBar.setConfirmButtonText(getString(R.string.upgrade_free_flow_confirm));
            }
        }
    }

    private void addHtmlChangeLog(String log, boolean isForceUpgrade) {
        // A forced upgrade hides the whole cancel container, so no cancel control is shown.
        if (isForceUpgrade) {
            cancelContainer.setVisibility(View.GONE);
        } else {
            // The HTML-only layout uses the black delete icon; the two layouts with an image use
            // the white one.
            cancelImage.setBackgroundResource(R.drawable.upgrade_delete_black_bg_selector);

        }
        UpgradeTextView htmlView = UpgradeTextView.create(getContext());
        htmlView.setHtmlText(log);
        // 25 dp of top padding is converted to pixels for the current screen.
        htmlView.setPadding(0, ScreenUtils.dipToPx(25.0F, getContext()), 0, 0);
        contentContainer.addView(htmlView);
        // Stored so the pre-draw listener can measure this view.
        this.htmlView = htmlView;
    }

    private void addImageChangeLog(String imgUrl, boolean isForceUpgrade) {
        if (isForceUpgrade) {
            cancelContainer.setVisibility(View.GONE);
        } else {
            cancelImage.setBackgroundResource(R.drawable.upgrade_delete_white);
        }
        // Not stored in a field, so the pre-draw listener takes its image-only branch.
        UpgradeImgView imgView = UpgradeImgView.create(getContext());
        imgView.setImgUrl(imgUrl);
        contentContainer.addView(imgView);
    }

    private void addMixedChangeLog(String textContent, String imgUrl, boolean isForceUpgrade) {
        if (isForceUpgrade) {
            cancelContainer.setVisibility(View.GONE);
        } else {
            cancelImage.setBackgroundResource(R.drawable.upgrade_delete_white);
        }
        UpgradeMixtureView mixtureView = UpgradeMixtureView.create(getContext());
        mixtureView.setImgUrl(imgUrl);
        mixtureView.setHtmlText(textContent);
        contentContainer.addView(mixtureView);
        // Stored so the pre-draw listener can measure this view's inner WebView.
        this.mixtureView = mixtureView;
    }

    /**
     * Delegates to the SDK's checker. It returns false when the model is null or no checker is
     * set.
     */
    private boolean isForceUpgrade(UpgradeModel upgradeModel) {
        if (upgradeModel != null) {
            UpgradeStrategy upgradeStrategy = UpgradeManager.getInstance().getChecker();
            if (upgradeStrategy != null) {
                return upgradeStrategy.isForceUpgrade(upgradeModel);
            }
        }
        return false;
    }

}
