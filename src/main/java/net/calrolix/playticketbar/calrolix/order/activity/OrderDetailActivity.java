/*
 * Order detail screen in which five action labels each toggle between an idle state and a done
 * state. bindView sets the title and then calls initView, which makes the activity the click
 * listener for all five labels. Each click reads the label's activated flag, flips it, and swaps
 * the label's text and top icon to match. The state lives only in each view's activated flag. No
 * request is made and nothing is saved, so the labels show their layout defaults whenever the
 * views are created again.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_jiedan)
    TextView tv_jiedan;
    @Bind(R.id.tv_daoru)
    TextView tv_daoru;
    @Bind(R.id.tv_jujue)
    TextView tv_jujue;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_chexiao)
    TextView tv_chexiao;

    /**
     * This method dereferences the bound fields, so it must run after view binding, as it does
     * when bindView calls it.
     */
    private void initView() {
        tv_jiedan.setOnClickListener(this);
        tv_daoru.setOnClickListener(this);
        tv_jujue.setOnClickListener(this);
        tv_hulue.setOnClickListener(this);
        tv_chexiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One local is reused by every case; it only carries the icon fetched for the current
        // click.
        Drawable drawable = null;
        // Any id other than the five labels matches no case, so the click is ignored.
        switch (v.getId()) {
            case R.id.tv_jiedan:
                // The activated flag is the toggle state. On a first click it is false, so the
                // label becomes activated and shows 已接单 with the yijiedan icon. A second click
                // finds it true and restores 接单 with the jiedan icon.
                if (tv_jiedan.isActivated()) {
                    tv_jiedan.setActivated(false);
                    tv_jiedan.setText("接单");
                    drawable = this.getResources().getDrawable(R.drawable.jiedan);
                    // The icon goes in the top slot at its intrinsic size, placing it above the
                    // text. Passing null for left, right and bottom clears any icon in those
                    // slots.
                    tv_jiedan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    tv_jiedan.setActivated(true);
                    tv_jiedan.setText("已接单");
                    drawable = this.getResources().getDrawable(R.drawable.yijiedan);
                    tv_jiedan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                break;
            case R.id.tv_daoru:
                // This and the three cases below follow the same pattern as tv_jiedan: the 已 text
                // and yi icon show the activated state, and the plain text and icon show the idle
                // state.
                if (tv_daoru.isActivated()) {
                    tv_daoru.setActivated(false);
                    tv_daoru.setText("导入");
                    drawable = this.getResources().getDrawable(R.drawable.daoru);
                    tv_daoru.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    tv_daoru.setActivated(true);
                    tv_daoru.setText("已导入");
                    drawable = this.getResources().getDrawable(R.drawable.yidaoru);
                    tv_daoru.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                break;
            case R.id.tv_jujue:
                if (tv_jujue.isActivated()) {
                    tv_jujue.setActivated(false);
                    tv_jujue.setText("拒绝");
                    drawable = this.getResources().getDrawable(R.drawable.jujue);
                    tv_jujue.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    tv_jujue.setActivated(true);
                    tv_jujue.setText("已拒绝");
                    drawable = this.getResources().getDrawable(R.drawable.yijujue);
                    tv_jujue.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                break;
            case R.id.tv_hulue:
                if (tv_hulue.isActivated()) {
                    tv_hulue.setActivated(false);
                    tv_hulue.setText("忽略");
                    drawable = this.getResources().getDrawable(R.drawable.hulue);
                    tv_hulue.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    tv_hulue.setActivated(true);
                    tv_hulue.setText("已忽略");
                    drawable = this.getResources().getDrawable(R.drawable.yihulue);
                    tv_hulue.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                break;
            case R.id.tv_chexiao:
                if (tv_chexiao.isActivated()) {
                    tv_chexiao.setActivated(false);
                    tv_chexiao.setText("撤销");
                    drawable = this.getResources().getDrawable(R.drawable.chexiao);
                    tv_chexiao.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    tv_chexiao.setActivated(true);
                    tv_chexiao.setText("已撤销");
                    drawable = this.getResources().getDrawable(R.drawable.yichexiao);
                    tv_chexiao.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title is set before initView registers the click listeners.
        TitleManager.showDefaultTitle(this,"订单详情");
        initView();
    }
}
