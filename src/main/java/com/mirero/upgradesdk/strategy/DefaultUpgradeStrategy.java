package com.mirero.upgradesdk.strategy;

/**
 * DefaultUpgradeStrategy
 */
public class DefaultUpgradeStrategy extends AbstractUpgradeStrategy {
	// 默认实现
}
