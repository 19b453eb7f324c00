/*
 * Defines what a view must provide for the presenter to fill in a user's detail page. The
 * presenter hands over job lists, education and work history, the authorization flags, and a flag
 * for whether more items remain.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;

public interface IUserDetailHomeFragment extends IBaseView{
    void addMore(List<JobBean> jobBeanList);
    void updateAdapter(boolean ismore);
    void addcation(List<EducationExperience> educationExperienceList);
    void addJob(List<WorkExperience> workexpenriseList);
    /**
     * The three booleans are passed along together with the job list in one call.
     */
    void addAuth(List<JobBean> jobBeanList,boolean owneVolunteer,boolean isEnterprise,boolean isTeam);
}
