/*
 * Gives UpgradeProvider defaults so an implementer supplies only the check URL: a new
 * DefaultUpgradeStrategy on each call, and null for the dialog and the stat reporter.
 */
package com.mirero.upgradesdk.provider;

import com.mirero.upgradesdk.UpgradeInterceptor;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.strategy.DefaultUpgradeStrategy;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

/**
 * AbstractUpgradeProvider
 */
public abstract class AbstractUpgradeProvider implements UpgradeProvider {

	@Override
	public UpgradeStrategy getStrategy() {
		return new DefaultUpgradeStrategy();
	}

	@Override
	public UpgradeDialog getDialog() {
		return null;
	}
	
	@Override
	public UpgradeInterceptor getStatReporter() {
		return null;
	}

}
