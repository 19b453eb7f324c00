/*
 * Connects DemandDetailActivity's view fields to the views of its layout, and later releases them.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. It then routes clicks on the img_right view to the target's onClick.
 * unbind only nulls the same sixteen fields, so bind must have run for the fields to hold views,
 * and the img_right listener stays in place.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;

/**
 * Generic over T so one binder serves DemandDetailActivity and any subclass. Every field it
 * assigns has package access on the activity, which is why the binder must sit in the same
 * package.
 */
public class DemandDetailActivity$$ViewBinder<T extends DemandDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source. castView fails the same way when the found view is not of the field's type. So a
        // layout change that drops or retypes any of these ids breaks at bind time rather than
        // later.
        target.txt_demand_detail_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_demand_detail_title, "field 'txt_demand_detail_title'"), R.id.txt_demand_detail_title, "field 'txt_demand_detail_title'");
        target.txt_demand_detail_lookcount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_demand_detail_lookcount, "field 'txt_demand_detail_lookcount'"), R.id.txt_demand_detail_lookcount, "field 'txt_demand_detail_lookcount'");
        target.txt_demand_detail_activeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_demand_detail_activeTime, "field 'txt_demand_detail_activeTime'"), R.id.txt_demand_detail_activeTime, "field 'txt_demand_detail_activeTime'");
        target.img_send_demand_useravator = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_send_demand_useravator, "field 'img_send_demand_useravator'"), R.id.img_send_demand_useravator, "field 'img_send_demand_useravator'");
        target.txt_send_demand_user_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_send_demand_user_username, "field 'txt_send_demand_user_username'"), R.id.txt_send_demand_user_username, "field 'txt_send_demand_user_username'");
        target.txt_send_demand_user_company = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_send_demand_user_company, "field 'txt_send_demand_user_company'"), R.id.txt_send_demand_user_company, "field 'txt_send_demand_user_company'");
        target.img_demandDeatil_isv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_demandDeatil_isv, "field 'img_demandDeatil_isv'"), R.id.img_demandDeatil_isv, "field 'img_demandDeatil_isv'");
        target.rela_findpeople_userInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_findpeople_userInfo, "field 'rela_findpeople_userInfo'"), R.id.rela_findpeople_userInfo, "field 'rela_findpeople_userInfo'");
        // Field names and ids differ on these two lines: expandableTextView comes from
        // expand_denamd_content_text_view and contentTv from expandable_text. Renaming either id
        // must be mirrored here and in the activity's @Bind annotations.
        target.expandableTextView = (ExpandableTextView) finder.castView((View) finder.findRequiredView(source, R.id.expand_denamd_content_text_view, "field 'expandableTextView'"), R.id.expand_denamd_content_text_view, "field 'expandableTextView'");
        target.contentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expandable_text, "field 'contentTv'"), R.id.expandable_text, "field 'contentTv'");
        target.ll_demand_connection_NoMyself = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_demand_connection_NoMyself, "field 'll_demand_connection_NoMyself'"), R.id.ll_demand_connection_NoMyself, "field 'll_demand_connection_NoMyself'");
        target.ll_demand_connection_Isslef = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_demand_connection_Isslef, "field 'll_demand_connection_Isslef'"), R.id.ll_demand_connection_Isslef, "field 'll_demand_connection_Isslef'");
        target.btn_commit_demand_Noself = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit_demand_Noself, "field 'btn_commit_demand_Noself'"), R.id.btn_commit_demand_Noself, "field 'btn_commit_demand_Noself'");
        target.btn_commt_updataDemand = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_commt_updataDemand, "field 'btn_commt_updataDemand'"), R.id.btn_commt_updataDemand, "field 'btn_commt_updataDemand'");
        target.btn_commt_closeDemand = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_commt_closeDemand, "field 'btn_commt_closeDemand'"), R.id.btn_commt_closeDemand, "field 'btn_commt_closeDemand'");
        target.ll_ShowDemandPicture = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShowDemandPicture, "field 'll_ShowDemandPicture'"), R.id.ll_ShowDemandPicture, "field 'll_ShowDemandPicture'");
        ((View) finder.findRequiredView(source, R.id.img_right, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        // DebouncingOnClickListener ignores further clicks until its re-enable
                        // step, posted to the main thread, has run. A fast double tap on img_right
                        // therefore reaches onClick once instead of opening and at once closing
                        // the popup.
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the activity stops holding view references; the
        // img_right click listener and the target it captures are not removed here.
        target.txt_demand_detail_title = null;
        target.txt_demand_detail_lookcount = null;
        target.txt_demand_detail_activeTime = null;
        target.img_send_demand_useravator = null;
        target.txt_send_demand_user_username = null;
        target.txt_send_demand_user_company = null;
        target.img_demandDeatil_isv = null;
        target.rela_findpeople_userInfo = null;
        target.expandableTextView = null;
        target.contentTv = null;
        target.ll_demand_connection_NoMyself = null;
        target.ll_demand_connection_Isslef = null;
        target.btn_commit_demand_Noself = null;
        target.btn_commt_updataDemand = null;
        target.btn_commt_closeDemand = null;
        target.ll_ShowDemandPicture = null;
    }
}
