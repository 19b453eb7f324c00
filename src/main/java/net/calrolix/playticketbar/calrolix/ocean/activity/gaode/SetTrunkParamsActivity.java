/*
 * Lets the user edit three truck values: plate, length and load. They are stored as strings in
 * shared preferences under the keys below. bindView fills the fields from the saved values, which
 * are empty on first open. The save view writes all three back and closes the screen. No presenter
 * is used, so getPresenter returns null.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity.gaode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * 货车参数: the truck's plate, length and load used when a route is planned for a truck (picked
 * as 货车 in the vehicle dialog). The values are kept in the app's preferences.
 */
public class SetTrunkParamsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Renaming any of these keys leaves values saved under the old name unreachable from this
     * screen.
     */
    private static final String KEY_PLATE = "trunk_plate", KEY_LENGTH = "trunk_length", KEY_LOAD = "trunk_load";
    private EditText et_plate, et_length, et_load;

    @Override
    public int getContentId() {
        return R.layout.activity_set_trunk_params;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "货车参数");
        et_plate = (EditText) findViewById(R.id.et_trunk_plate);
        et_length = (EditText) findViewById(R.id.et_trunk_length);
        et_load = (EditText) findViewById(R.id.et_trunk_load);
        // An empty-string default means a first visit shows blank fields instead of failing.
        et_plate.setText(SharedPreferencesUtils.getString(this, KEY_PLATE, ""));
        et_length.setText(SharedPreferencesUtils.getString(this, KEY_LENGTH, ""));
        et_load.setText(SharedPreferencesUtils.getString(this, KEY_LOAD, ""));
        findViewById(R.id.tv_trunk_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the plate is required; length and load may be saved empty.
        if (TextUtils.isEmpty(et_plate.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入车牌号");
            return;
        }
        // Values are trimmed before saving, so " 12 " is stored as "12".
        SharedPreferencesUtils.saveString(this, KEY_PLATE, et_plate.getText().toString().trim());
        SharedPreferencesUtils.saveString(this, KEY_LENGTH, et_length.getText().toString().trim());
        SharedPreferencesUtils.saveString(this, KEY_LOAD, et_load.getText().toString().trim());
        // The screen closes only after all three values are written.
        finish();
    }
}
