package cn.calbetor.app;

import cn.calbetor.module.app.BaseActivity;

/**
 * Base of the camera screens: the module's BaseActivity (layout steps, toasts, progress dialog).
 */
public abstract class McBaseActivity extends BaseActivity {
}
