/*
 * Presenter for the store list screen, bound to IStoreListActivityView. Its constructor stores the
 * Activity and starts an empty herd-type list, and a StoreListModel is created when the presenter
 * is.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.model.StoreListModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IStoreListModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IStoreListActivityView;

public class StoreListPresent extends BasePresenter<IStoreListActivityView> {

	private Activity mContext;

	private List<FindSearchHerdResult> HerdTypeList;

	/**
	 * Typed as the IStoreListModel interface and created once per presenter. This is unlike the
	 * search presenter, which builds a new model for each call.
	 */
	private IStoreListModel herdListModel = new StoreListModel();

	public StoreListPresent(Activity context) {
		this.mContext = context;
		HerdTypeList = new ArrayList<>();
	}



}
