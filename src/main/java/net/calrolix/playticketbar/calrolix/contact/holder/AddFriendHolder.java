/*
 * Builds one row of the add-friend list. BasicHolder's constructor calls inflateView for
 * item_addfriend and binds the annotated fields. bindData then sets the name from the bean and
 * loads the same fixed image address into the avatar for every row. onClick shows a short toast
 * that depends on which of the five clickable views was tapped.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.bean.AddFriendBean;

/**
 * 这是一个添加朋友的holder
 */
public class AddFriendHolder extends BasicHolder<AddFriendBean> {
    @Bind(R.id.freco_ic)
    SimpleDraweeView mFrecoIc;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_firm)
    TextView mTvFirm;
    @Bind(R.id.iv_isvip)
    ImageView mIvIsvip;
    @Bind(R.id.tv_where)
    TextView mTvWhere;
    @Bind(R.id.tv_job)
    TextView mTvJob;
    @Bind(R.id.bt_add)
    Button mBtAdd;

    @Override
    protected View inflateView() {
        // This runs from the BasicHolder constructor, before the fields below are bound. It
        // inflates with App.context and no parent, so the row is never attached here.
        return  View.inflate(App.context, R.layout.item_addfriend,null);
    }

    /**
     * Only the name and avatar change per item; the company, location, job and badge keep whatever
     * the layout or an earlier bind left there.
     */
    @Override
    public void bindData(AddFriendBean addFriendBean, int position, List<AddFriendBean> dataSource) {
        mTvName.setText(addFriendBean.getName());
        // The image address is a constant and does not come from addFriendBean, so every row shows
        // the same picture.
        mFrecoIc.setImageURI(Uri.parse("http://img1.cache.netease.com/cnews/2015/2/11/201502111211117e169_550.jpg"));
    }

    /**
     * These ids must match the views that get listeners in AddFriendHolder$$ViewBinder.
     */
    @OnClick({R.id.freco_ic,
            R.id.tv_firm,R.id.tv_name,
            R.id.bt_add,R.id.iv_isvip})
    public void onClick(View view){
        // An id outside the five cases falls through the switch and nothing happens.
        switch (view.getId()){
            case R.id.freco_ic:
                ToastUtils.showShort(App.context,"别点我的头");
                break;
            case R.id.tv_name:
                ToastUtils.showShort(App.context,"这是我的名字");
                break;
            case R.id.tv_firm:
                ToastUtils.showShort(App.context,"这是我的公司");
                break;
            case R.id.iv_isvip:
                ToastUtils.showShort(App.context,"我是Vip");
                break;
            case R.id.bt_add:
                ToastUtils.showShort(App.context,"加我为好友");
                break;

        }
    }
}
