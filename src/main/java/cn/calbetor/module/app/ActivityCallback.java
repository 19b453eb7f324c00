package cn.calbetor.module.app;

/**
 * Steps BaseActivity runs once its layout is set: first initViews, then initData.
 */
public interface ActivityCallback {
	void initViews();

	void initData();
}
