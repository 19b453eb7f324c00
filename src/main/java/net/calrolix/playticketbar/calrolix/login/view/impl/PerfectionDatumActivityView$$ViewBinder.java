/*
 * Binds the registration-details layout's views into the activity's fields and wires three
 * clickable views to its single onClick(View) handler. bind finds each id in source through
 * ButterKnife's finder, which requires the view to exist, and casts it to the field's type. The
 * quoted description strings only label the field or method in the finder's error message. unbind
 * clears the fields again.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import butterknife.ButterKnife;

public class PerfectionDatumActivityView$$ViewBinder<T extends PerfectionDatumActivityView> implements ButterKnife.ViewBinder<T>
{
	
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.name = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.name, "field 'name'"), net.calrolix.playticketbar.R.id.name, "field 'name'");
		target.trade = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.trade, "field 'trade'"), net.calrolix.playticketbar.R.id.trade, "field 'trade'");
		target.company = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.company, "field 'company'"), net.calrolix.playticketbar.R.id.company, "field 'company'");
		target.zhiwei = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.zhiwei, "field 'zhiwei'"), net.calrolix.playticketbar.R.id.zhiwei, "field 'zhiwei'");
		target.area = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.area, "field 'area'"), net.calrolix.playticketbar.R.id.area, "field 'area'");
		android.view.View view;
		// The next view is looked up once and used for both the field and the listener, so its
		// description names the field and the method.
		view = (android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.next, "field 'next' and method 'onClick'");
		target.next = finder.castView(view, net.calrolix.playticketbar.R.id.next, "field 'next'");
		// Each DebouncingOnClickListener forwards to doClick. All three listeners call the same
		// target.onClick, which switches on the clicked view's id.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		target.carNo = finder.castView((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.carNo, "field 'carNo'"), net.calrolix.playticketbar.R.id.carNo, "field 'carNo'");
		((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.induSelect, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		((android.view.View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.cityAre, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
	}
	
	/**
	 * Only the seven fields are nulled here. The listeners stay attached to the views.
	 */
	public void unbind(T target)
	{
		target.name = null;
		target.trade = null;
		target.company = null;
		target.zhiwei = null;
		target.area = null;
		target.next = null;
		target.carNo = null;
	}
}
