/*
 * Builds a person's profile as a header placed above a topic list. bindView inflates the header
 * and fills its four sections with fixed numbers of rows: two work rows, one education row, two
 * information rows and three self-introduction rows. It then hands the header to a TopicAdapter
 * created with null data. Only the education row gets text here; the other rows keep whatever
 * their layouts hold.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.find.adapter.TopicAdapter;

public class PersonDetailHomeFragment extends BaseFragment {
    @Override
    public int getContentId() {
        return R.layout.ly_recyclerview;
    }

    /**
     * Bound through the matching ViewBinder, so R.layout.ly_recyclerview must contain a
     * RecyclerView with id recycler.
     */
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private LinearLayoutManager llm;
    private TopicAdapter adp;

    /**
     * The four section containers come from the header layout, not from the fragment's own layout.
     */
    private LinearLayout workExperiences;

    private LinearLayout educationExperiences;

    private LinearLayout moreInformations;

    private LinearLayout selfIntroduction;


    @Override
    public void bindView(Bundle savedInstanceState) {
        //添加头部
        View view = ContextUtils.inflate(mContext, R.layout.ly_person_detaill_list_header);
        workExperiences = (LinearLayout)view.findViewById(R.id.work_experiences);
        educationExperiences = (LinearLayout)view.findViewById(R.id.education_experiences);
        moreInformations = (LinearLayout)view.findViewById(R.id.more_informations);
        selfIntroduction = (LinearLayout)view.findViewById(R.id.self_introduction);

        // Two work rows; the last one hides its divider with INVISIBLE, which keeps the row's
        // height but draws no line at the section's end.
        for (int i = 0; i < 2; i ++) {
            View item = ContextUtils.inflate(mContext, R.layout.ly_work_experience_item);
            View divider = item.findViewById(R.id.divider);
            if (i == 1) {
                divider.setVisibility(View.INVISIBLE);
            }
            workExperiences.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The single education row is also the last row, so its divider is hidden unconditionally.
        for (int i = 0; i < 1; i ++) {
            View item = ContextUtils.inflate(mContext, R.layout.ly_work_experience_item);
            TextView place = (TextView) item.findViewById(R.id.place);
            TextView dateAndPosition = (TextView)item.findViewById(R.id.date_position);
            View divider = item.findViewById(R.id.divider);

            place.setText("上海交通大学");
            dateAndPosition.setText("2011.9-2015.6 计算机专业 本科");
            divider.setVisibility(View.INVISIBLE);
            educationExperiences.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Same pattern as the work rows: two rows, with the divider hidden on the second.
        for (int i = 0; i < 2; i ++) {
            View item = ContextUtils.inflate(mContext, R.layout.ly_more_information_item);
            TextView title = (TextView)item.findViewById(R.id.title);
            TextView content = (TextView)item.findViewById(R.id.content);
            View divider = item.findViewById(R.id.divider);
            if (i == 1) {
                divider.setVisibility(View.INVISIBLE);
            }
            moreInformations.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        for (int i = 0; i < 3; i ++) {
            // The root of self_introduction_item must be a TextView or this cast fails; each of
            // the three rows gets a left margin of dimension x20.
            TextView item = (TextView)ContextUtils.inflate(mContext, R.layout.self_introduction_item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins((int)getResources().getDimension(R.dimen.x20), 0, 0, 0);
            selfIntroduction.addView(item, params);
        }

        // The adapter starts with null data and this fragment loads nothing into it, so the header
        // is the only content it sets.
        adp = new TopicAdapter(this, null, false);
        adp.setTopView(view);
        llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adp);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
