/*
 * Binds the fragment's layout views to FavorableFragment's fields and routes their clicks back
 * into the fragment. bind looks up each view by its resource id in source, casts it to the field's
 * type and stores it on target, and it sets debounced click listeners on the seven views that have
 * handlers. unbind clears every field that bind set. Each id and type here must match the
 * fragment's @Bind fields and its layout, or binding fails at runtime.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * The generic T lets the same binder fill in a FavorableFragment or any subclass of it, since it
 * only touches fields that FavorableFragment declares.
 */
public class FavorableFragment$$ViewBinder<T extends FavorableFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails loudly if the id is missing, and castView fails if the view has
        // another type; the quoted string names the field in that error message.
        target.mTvItemtype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_itemtype, "field 'mTvItemtype'"), R.id.tv_itemtype, "field 'mTvItemtype'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mEtBless = (EmoticonsEditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_bless, "field 'mEtBless'"), R.id.tv_bless, "field 'mEtBless'");
        // One local is reused for each view that needs both a field and a click listener, so the
        // lookup happens only once per view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
        target.mIvEmoji = (ImageView) finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap cannot run the
        // handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The emoji button calls the no-argument onClick, which toggles the emoticon
                // popup. All the other clickable views call onClick(View), which switches on the
                // view id.
                target.onClick();
            }
        });
        target.mTvSendtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendtime, "field 'mTvSendtime'"), R.id.tv_sendtime, "field 'mTvSendtime'");
        target.mTvBirth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth'"), R.id.tv_birth, "field 'mTvBirth'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mIvArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");

        view = (View) finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = (Button) finder.castView(view, R.id.submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the fragment's shared onClick(View) tell submit apart from the
                // other clickable rows by id.
                target.onClick(p0);
            }
        });

        target.mEmotionviewLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.emotionview_layout, "field 'mEmotionviewLayout'"), R.id.emotionview_layout, "field 'mEmotionviewLayout'");
        //添加图片
        view = (View) finder.findRequiredView(source , R.id.iv_addpic, "field 'mIvAddpic' and method 'onClick'");
        // The add-picture button is bound and wired even though the fragment's initView hides it.
        target.mIvAddpic= (ImageView) finder.castView(view, R.id.iv_addpic, "field 'mIvAddpic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLyContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_content, "field 'mLyContent'"), R.id.ly_content, "field 'mLyContent'");
        target.mTvRepalbless = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_repalbless, "field 'mTvRepalbless'"), R.id.tv_repalbless, "field 'mTvRepalbless'");
        // The time row gets no listener here; the fragment sets its own click listener on rlTime
        // in initTimePV.
        target.rlTime = (RelativeLayout) finder.castView((View)finder.findRequiredView(source,R.id.rl_time,"field 'rlTime'"),R.id.rl_time,"field 'rlTime'");
        view = (View) finder.findRequiredView(source,R.id.rl_choosefav,"field 'rlChoosefav' and method 'onClick'");
        target.rlChoosefav = (RelativeLayout) finder.castView(view,R.id.rl_choosefav,"field 'rlChoosefav'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image grid field is named recyclerView, but its layout id is imgs.
        target.recyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(source,R.id.imgs,"field 'recyclerView'"),R.id.imgs,"field 'recyclerView'");
        view = (View) finder.findRequiredView(source,R.id.rl_choosef,"field 'rlChoosef' and method 'onClick'");
        target.rlChoosef = (RelativeLayout) finder.castView(view , R.id.rl_choosef,"field 'rlChoosef'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameFavorable = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.name_favorable,"field 'nameFavorable'"),R.id.name_favorable,"field 'nameFavorable'");
        // send and rlChoosesend are bound as fields only; neither gets a click handler.
        target.send = (TextView) finder.castView((View)finder.findRequiredView(source ,R.id.send ,"field 'send'") , R.id.send,"field 'send'");
        target.rlChoosesend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source ,R.id.rl_choosesend,"field 'rlChoosesend'") , R.id.rl_choosesend,"field 'rlChoosesend'");
        view = (View) finder.findRequiredView(source,R.id.rl_message,"field 'rlMessage' and method 'onClick'");
        target.rlMessage = (RelativeLayout) finder.castView(view,R.id.rl_message,"field 'rlMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source , R.id.rl_wqb,"field 'rlWqb' and method 'onClick'");
        target.rlWqb = (RelativeLayout) finder.castView(view,R.id.rl_wqb,"field 'rlWqb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMessage = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_message,"field 'tvMessage'"),R.id.tv_message,"field 'tvMessage'");
        target.tvWqb = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_wqb,"field 'tvWqb'"),R.id.tv_wqb,"field 'tvWqb'");
        // The gray lines are plain Views, so no castView is needed; the fragment only changes
        // their visibility.
        target.grayline1 = (View) finder.findRequiredView(source,R.id.grayline1,"field 'grayline1'");
        target.grayline2 = (View) finder.findRequiredView(source,R.id.grayline2,"field 'grayline2'");
        target.grayline3 = (View) finder.findRequiredView(source,R.id.grayline3,"field 'grayline3'");
        target.grayline4 = (View) finder.findRequiredView(source,R.id.grayline4,"field 'grayline4'");
        target.grayline5 = (View) finder.findRequiredView(source,R.id.grayline5,"field 'grayline5'");
        // The two checkboxes hold the chosen send channel: ivSelect for SMS and ivSelect2 for the
        // other channel. The fragment reads and sets them directly.
        target.ivSelect = (AppCompatCheckBox) finder.castView((View)finder.findRequiredView(source,R.id.iv_select,"field 'ivSelect'"),R.id.iv_select,"field 'ivSelect'");
        target.ivSelect2 = (AppCompatCheckBox) finder.castView((View)finder.findRequiredView(source,R.id.iv_select2,"field 'ivSelect2'"),R.id.iv_select2,"field 'ivSelect2'");
    }

    @Override
    public void unbind(T target) {
        target.mTvItemtype = null;
        target.mTvName = null;
        target.mEtBless = null;
        target.mIvEmoji = null;
        target.mTvSendtime = null;
        target.mTvBirth = null;
        target.mTvTime = null;
        target.mIvArrow = null;
        target.mSubmit = null;
        target.mEmotionviewLayout = null;
        target.mIvAddpic = null;
        target.mLyContent = null;
        target.mTvRepalbless = null;
        target.rlTime = null;
        target.rlChoosefav = null;
        target.recyclerView = null;
        target.rlChoosef = null;
        target.nameFavorable = null;
        target.send = null;
        target.rlChoosesend = null;
        target.rlMessage = null;
        target.rlWqb = null;
        target.tvMessage = null;
        target.tvWqb = null;
        target.grayline1 = null;
        target.grayline2 = null;
        target.grayline3 = null;
        target.grayline4 = null;
        target.grayline5 = null;
        target.ivSelect = null;
        target.ivSelect2 = null;


    }
}
