/*
 * Registration screen that reads phone, verification code, password and invitation code from the
 * form. It hands them, together with the launch extras json and type, to RegisterActivityPresenter
 * for code requests and registration. The presenter calls setAddAuthCode back to enable or grey
 * out the code button and set its text. A separate icon switches the password between masked and
 * plain text. onDestroy notifies the presenter through onDestroyCode.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.presenter.RegisterActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.IRegisterActivityView;

public class RegisterActivityView extends BaseActivity implements IRegisterActivityView
{
	@Bind(R.id.wq_phone)
	EditText wqPhone;
	@Bind(R.id.wq_authcode)
	EditText wqAuthcode;
	@Bind(R.id.addAuthCode)
	TextView addAuthCode;
	@Bind(R.id.wq_passNew)
	EditText wqPassNew;
	@Bind(R.id.wq_activation)
	EditText wqActivation;
	@Bind(R.id.submitRegister)
	Button submitRegister;
	/**
	 * Both are copied from the launch intent in bindView and passed unchanged to both presenter
	 * calls. They are null when the extras are absent.
	 */
	private String json;
	private String type;
	/**
	 * passType is true while the password is shown in plain text. It starts false, which matches
	 * the masked default.
	 */
	private boolean passType;
	/**
	 * Set only in getPresenter. onClick and onDestroy dereference it, so getPresenter must have
	 * run first.
	 */
	private RegisterActivityPresenter mRegisterActivityPresenter;
	@Bind(R.id.passwordshow)
	ImageView passwordshow;
	
	@Override
	public BasePresenter getPresenter()
	{
		mRegisterActivityPresenter = new RegisterActivityPresenter(this);
		return mRegisterActivityPresenter;
	}
	
	@Override
	public void bindView(Bundle savedInstanceState)
	{
		AppManager.addActivityLogin(this);
		TitleManager.showBlueTitle(this, "注册", null, -1, null, 0);
		json = getIntent().getStringExtra("json");
		type = getIntent().getStringExtra("type");
		
	}
	
	
	@OnClick({ R.id.addAuthCode, R.id.submitRegister })
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.addAuthCode:// 获取验证码
				// The button is disabled and greyed before the request. It stays that way until
				// the presenter calls setAddAuthCode with tag 0 or 1.
				addAuthCode.setEnabled(false);
				addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
				addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
				mRegisterActivityPresenter.acquireAuthCode(getPhone(), json, type);
				break;
			case R.id.submitRegister:// 注册
				mRegisterActivityPresenter.registerSubmit(getPhone(), getAuthcode(), getPass(), getInvitationCode(), json, type);
				break;
		}
	}
	
	@Override
	public String getPhone()
	{
		// Removes every space, not only those at the ends. For example, " 12 34 56 " becomes
		// "123456".
		return wqPhone.getText().toString().trim().replace(" ", "");
	}
	
	@Override
	public String getAuthcode()
	{
		return wqAuthcode.getText().toString().trim();
	}
	
	@Override
	public String getPass()
	{
		return wqPassNew.getText().toString().trim();
	}
	
	@Override
	public String getInvitationCode()
	{
		return wqActivation.getText().toString().trim();
	}
	
	@Override
	public void setAddAuthCode(int tag, String count)
	{
		// Tag 0 re-enables the button and keeps its text. Tag 1 re-enables it and sets the text.
		// Tag 2 keeps it disabled and sets the text. Any other tag changes nothing.
		if (tag == 0)
		{
			// 获取验证码
			addAuthCode.setEnabled(true);
			addAuthCode.setTextColor(Color.parseColor("#248dff"));
			addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
			
		} else if (tag == 1)
		{
			// 获取验证码
			addAuthCode.setEnabled(true);
			addAuthCode.setTextColor(Color.parseColor("#248dff"));
			addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
			addAuthCode.setText(count);
		} else if (tag == 2)
		{
			addAuthCode.setEnabled(false);
			addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
			addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
			addAuthCode.setText(count);
		}
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This runs after super.onDestroy and, like onClick, needs the presenter field set by
		// getPresenter.
		mRegisterActivityPresenter.onDestroyCode();
	}
	
	@OnClick(R.id.passwordshow)
	public void onClick()
	{
		if (passType)
		{
			// 当前显示明文，切换为隐藏密码
			wqPassNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
			// The cursor is moved back to the end of the text after the transformation method is
			// swapped.
			wqPassNew.setSelection(wqPassNew.getText().length());
			passwordshow.setImageResource(R.drawable.passwordhide);
			passType = false;
		} else
		{
			// 当前隐藏密码，切换为显示明文
			wqPassNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			wqPassNew.setSelection(wqPassNew.getText().length());
			passwordshow.setImageResource(R.drawable.passwordshow);
			passType = true;
		}
		
	}
	
	@Override
	public int getContentId()
	{
		return R.layout.activity_register2;
	}
}
