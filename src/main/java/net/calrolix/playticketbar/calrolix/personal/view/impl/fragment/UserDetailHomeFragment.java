/*
 * Fragment that shows profile sections with edit icons and lists, driven from outside through the
 * IUserDetailHomeFragment methods. bindView hides four edit icons and stores the host activity.
 * updateAdapter later shows or hides five edit controls together. addMore fills listView3 from a
 * JobBean list, and addAuth builds three fixed status rows for listView4. A click on moreEdit
 * opens EditPerfectionDatumActivityView.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.personal.adapter.MoreAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.personal.view.IUserDetailHomeFragment;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class UserDetailHomeFragment extends BaseFragment implements IUserDetailHomeFragment {
    @Bind(R.id.jobEdit)
    ImageView jobEdit;
    @Bind(R.id.job)
    RelativeLayout job;
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.educationEdit)
    ImageView educationEdit;
    @Bind(R.id.education)
    RelativeLayout education;
    @Bind(R.id.listView2)
    ListView listView2;
    @Bind(R.id.moreEdit)
    ImageView moreEdit;
    @Bind(R.id.more)
    RelativeLayout more;
    @Bind(R.id.listView3)
    ListView listView3;
    @Bind(R.id.introductionEdit)
    ImageView introductionEdit;
    @Bind(R.id.introduction)
    RelativeLayout introduction;
    @Bind(R.id.introductionText)
    public TextView introductionText;
    @Bind(R.id.tv_moreEdit)
    public TextView tv_moreEdit;
    @Bind(R.id.listView4)
    ListView listView4;
    /**
     * Adapter for listView3. It stays null until addMore receives a non-empty list, which is why
     * updateAdapter checks for null.
     */
    private MoreAdapter MoreList;
    private MoreAdapter moreAdapterAuth;
    private boolean showTrueType;

    /**
     * Set in bindView by a cast, so the host activity must be a UserPersonDetailActivity or that
     * cast throws ClassCastException.
     */
    private UserPersonDetailActivity activityUi;


    @Override
    public int getContentId() {
        return R.layout.userdetailhomefragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Edit icons start hidden until updateAdapter(true). tv_moreEdit is not hidden here, only
        // by updateAdapter(false).
        jobEdit.setVisibility(View.GONE);
        educationEdit.setVisibility(View.GONE);
        moreEdit.setVisibility(View.GONE);
        introductionEdit.setVisibility(View.GONE);
        activityUi = (UserPersonDetailActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is bound with ButterKnife before it is returned, so
        // the @Bind fields are set from this point on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound fields. updateAdapter, addMore and addAuth must
        // not run after this, or they dereference null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void addJob(List<WorkExperience> workExperiences) {
    }

    @Override
    public void addcation(List<EducationExperience> educationExperiences) {

    }

    @Override
    public void updateAdapter(boolean showTrueType) {
        // listView3 is refreshed only when its adapter exists and has rows. The five edit controls
        // then switch together: true makes all five VISIBLE, false makes all five GONE.
        this.showTrueType = showTrueType;
        if (MoreList != null && MoreList.getCount() > 0) {
            MoreList.notifyDataSetChanged();
        }

        if (showTrueType) {
            jobEdit.setVisibility(View.VISIBLE);
            educationEdit.setVisibility(View.VISIBLE);
            moreEdit.setVisibility(View.VISIBLE);
            introductionEdit.setVisibility(View.VISIBLE);
            tv_moreEdit.setVisibility(View.VISIBLE);
        } else {
            jobEdit.setVisibility(View.GONE);
            educationEdit.setVisibility(View.GONE);
            moreEdit.setVisibility(View.GONE);
            introductionEdit.setVisibility(View.GONE);
            tv_moreEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void addMore(List<JobBean> jobBeans) {
        // For a null or empty list, listView3 is only hidden: a previous MoreList is kept, not
        // cleared. For example, addMore with two beans and then addMore(null) hides the list but
        // keeps the two-row adapter.
        if (jobBeans == null || jobBeans.size() <= 0) {
            listView3.setVisibility(View.GONE);
        } else {
            listView3.setVisibility(View.VISIBLE);
            MoreList = new MoreAdapter(getActivity(), jobBeans);
            listView3.setAdapter(MoreList);
        }
        // The list is made non-focusable in both branches, including when it is hidden.
        listView3.setFocusable(false);
    }

    @OnClick({R.id.introductionEdit, R.id.jobEdit, R.id.educationEdit, R.id.moreEdit})
    public void onClick(View view) {
        // Only moreEdit has a case. Clicks on introductionEdit, jobEdit and educationEdit reach
        // this method but do nothing.
        switch (view.getId()) {
            case R.id.moreEdit:
                Intent intent4 = new Intent(getActivity(), EditPerfectionDatumActivityView.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void addAuth(List<JobBean> jobBeans, boolean authIdentity, boolean authJob, boolean auth99) {
        // Three rows are always built, in a fixed order: identity, occupation, then the 99 route.
        // Each row reads 已完善 (completed) or 未完善 (incomplete) according to its flag. For example,
        // (true, false, false) yields one completed row followed by two incomplete ones.
        List<JobBean> authBean = new ArrayList<>();
        if(authIdentity){
            authBean.add(new JobBean(0,"","身份认证","已完善",null,null,null,null,null,null,0));
        }else {
            authBean.add(new JobBean(0,"","身份认证","未完善",null,null,null,null,null,null,0));
        }
        if(authJob){
            authBean.add(new JobBean(0,"","职业认证","已完善",null,null,null,null,null,null,0));
        }else {
            authBean.add(new JobBean(0,"","职业认证","未完善",null,null,null,null,null,null,0));
        }
        if(auth99){
            authBean.add(new JobBean(0,"","99路认证","已完善",null,null,null,null,null,null,0));
        }else {
            authBean.add(new JobBean(0,"","99路认证","未完善",null,null,null,null,null,null,0));
        }
        // Each call creates a new adapter and replaces the previous one on listView4, so repeated
        // calls never append rows.
        moreAdapterAuth = new MoreAdapter(getActivity(), authBean);
        listView4.setAdapter(moreAdapterAuth);
        listView4.setFocusable(false);
    }
}
