/*
 * Holds the Context given to its constructor, along with a FindFragModel instance and an Imager
 * list that starts empty. The view is an IFindFragmentView attached through BasePresenter.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.home.bean.Imager;
import net.calrolix.playticketbar.calrolix.home.model.FindFragModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindFragmentModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindFragmentView;

public class FindFragmentPresent extends BasePresenter<IFindFragmentView> {

    private Context mContext;
    private List<Imager> imagerList = new ArrayList<>();
    private IFindFragmentModel fragmentModel = new FindFragModel();

    public FindFragmentPresent(Context context){
        this.mContext = context;
    }


}
