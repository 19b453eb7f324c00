/*
 * Shows a group's QR code with the group's name and avatar, all taken from intent extras.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;

import io.rong.imageloader.core.ImageLoader;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.QRCodeUtil;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;

/**
 * 群二维码
 */
public class QRShowActivity extends BaseActivity {
    @Bind(R.id.im_erweima)
    ImageView im_erweima;
    @Bind(R.id.group_erweimaicon)
    SelectableRoundedImageView group_erweimaicon;
    @Bind(R.id.groupname)
    TextView groupname;

    @Override
    public void bindView(Bundle savedInstanceState) {

        TitleManager.showDefaultTitle(this, "群二维码");
        // The code encodes this object's JSON text. With groupId "42" it is {"#groupId":"42"}. A
        // null or empty groupId leaves the object empty, so the code encodes {}. The result is
        // drawn into a 480 by 480 bitmap.
        JsonObject job = new JsonObject();
        if(getIntent().getStringExtra("groupId")!=null&&!"".equals(getIntent().getStringExtra("groupId"))){

            job.addProperty("#groupId", getIntent().getStringExtra("groupId"));
        }
        im_erweima.setImageBitmap(QRCodeUtil.createQRCodeBitmap(job.toString(), 480, 480));

        // Name and avatar are set only when their extras are non-empty; otherwise the layout's
        // defaults stay.
        if(getIntent().getStringExtra("groupName")!=null&&!"".equals(getIntent().getStringExtra("groupName")))
            groupname.setText(getIntent().getStringExtra("groupName"));
        if(getIntent().getStringExtra("groupHeading")!=null&&!"".equals(getIntent().getStringExtra("groupHeading")))
           ImageLoader.getInstance().displayImage(getIntent().getStringExtra("groupHeading"), group_erweimaicon, App.getOptions());
    }

    @Override
    public int getContentId() {
        return R.layout.activity_qrshow;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
