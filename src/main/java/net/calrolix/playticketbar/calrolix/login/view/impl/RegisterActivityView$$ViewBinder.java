/*
 * Binds the registration form's views into the activity and routes clicks. addAuthCode and
 * submitRegister go to onClick(View), and passwordshow goes to the no-argument onClick(). Each
 * required view is found by id and cast to its field's type. The description strings only label
 * the field or method in the finder's error message. unbind nulls the fields again.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import butterknife.ButterKnife;

public class RegisterActivityView$$ViewBinder<T extends RegisterActivityView> implements ButterKnife.ViewBinder<T>
{
	
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.wqPhone = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.wq_phone, "field 'wqPhone'"), net.calrolix.playticketbar.R.id.wq_phone, "field 'wqPhone'");
		target.wqAuthcode = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.wq_authcode, "field 'wqAuthcode'"), net.calrolix.playticketbar.R.id.wq_authcode, "field 'wqAuthcode'");
		// view is reused for each view that is both a field and a click target, so each one is
		// looked up only once.
		android.view.View view;
		view = (android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.addAuthCode, "field 'addAuthCode' and method 'onClick'");
		target.addAuthCode = finder.castView(view, net.calrolix.playticketbar.R.id.addAuthCode, "field 'addAuthCode'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		target.wqPassNew = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.wq_passNew, "field 'wqPassNew'"), net.calrolix.playticketbar.R.id.wq_passNew, "field 'wqPassNew'");
		target.wqActivation = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.wq_activation, "field 'wqActivation'"), net.calrolix.playticketbar.R.id.wq_activation, "field 'wqActivation'");
		view = (android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.submitRegister, "field 'submitRegister' and method 'onClick'");
		target.submitRegister = finder.castView(view, net.calrolix.playticketbar.R.id.submitRegister, "field 'submitRegister'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		// passwordshow's description names the field and the method, because the same lookup feeds
		// both.
		view = (android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.passwordshow, "field 'passwordshow' and method 'onClick'");
		target.passwordshow = finder.castView(view, net.calrolix.playticketbar.R.id.passwordshow, "field 'passwordshow'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				// Calls the no-argument overload, so the clicked view p0 is not passed on.
				target.onClick();
			}
		});
	}
	
	/**
	 * Only the seven fields are cleared. The listeners remain attached to their views.
	 */
	public void unbind(T target)
	{
		target.wqPhone = null;
		target.wqAuthcode = null;
		target.addAuthCode = null;
		target.wqPassNew = null;
		target.wqActivation = null;
		target.submitRegister = null;
		target.passwordshow = null;
	}
}
