/*
 * Shows the details of one sent record, passed in the launching Intent under the key "recordBean".
 * bindView chooses the title, type label and receiver-count wording from the record's numeric
 * type. It then fills in the time, the content with emoticon rendering (plain text as a fallback)
 * and the receiver names. It also shows up to three image URIs taken from a comma-separated
 * string. The URIs it shows are kept in frecoList, and onClick passes that list to Imager_Show
 * together with the index of the tapped thumbnail.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.bean.MainRecordBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

public class RecordDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_rctype)
    TextView tvRctype;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.freco_1)
    SimpleDraweeView freco1;
    @Bind(R.id.freco_2)
    SimpleDraweeView freco2;
    @Bind(R.id.freco_3)
    SimpleDraweeView freco3;
    @Bind(R.id.tv_rvsize)
    TextView tvRvsize;
    @Bind(R.id.tv_receivers)
    TextView tvReceivers;
    @Bind(R.id.ll_image)
    LinearLayout llImage;
    /**
     * Holds the shown image URIs in thumbnail order. It stays null when the record or its image
     * string is missing, and onClick then does nothing.
     */
    private List<String> frecoList;
    @Override
    public void bindView(Bundle savedInstanceState) {

        // All three thumbnails share this activity as their click listener; onClick tells them
        // apart by view id.
        freco1.setOnClickListener(this);
        freco2.setOnClickListener(this);
        freco3.setOnClickListener(this);

        // Null when the extra is absent; nothing below runs in that case, and every view keeps its
        // layout state.
        MainRecordBean recordBean= (MainRecordBean) getIntent().getSerializableExtra("recordBean");
        if(recordBean!=null){
            // Types 1 to 5 each set the title, the label and the count text. Only type 3 uses the
            // "位客户提醒:" wording, so type 4 with count 12 gives "12位收件人:". Any other type sets none
            // of these three, but time, content, names and images are still filled in below.
            switch (recordBean.getType()){
                case 1:
                    TitleManager.showDefaultTitle(this,"生日关怀");
                    tvRctype.setText("生日关怀");
                    tvRvsize.setText(recordBean.getCount()+"位收件人:");
                    break;
                case 2:
                    TitleManager.showDefaultTitle(this,"节日关怀");
                    tvRctype.setText("节日关怀");
                    tvRvsize.setText(recordBean.getCount()+"位收件人:");
                    break;
                case 3:
                    TitleManager.showDefaultTitle(this,"定时提醒");
                    tvRctype.setText("定时提醒");
                    tvRvsize.setText(recordBean.getCount()+"位客户提醒:");
                    break;
                case 4:
                    TitleManager.showDefaultTitle(this,"群发消息");
                    tvRctype.setText("群发消息");
                    tvRvsize.setText(recordBean.getCount()+"位收件人:");
                    break;
                case 5:
                    TitleManager.showDefaultTitle(this,"优惠关怀");
                    tvRctype.setText("优惠关怀");
                    tvRvsize.setText(recordBean.getCount()+"位收件人:");
                    break;
            }
            tvTime.setText(recordBean.getCreateTime());
            String nr=recordBean.getContent();
            // If emoticon filtering throws any Exception, the raw content is set as plain text so
            // the message still appears.
            try {
                QqUtils.spannableEmoticonFilter(tvContent,nr);
            }catch (Exception e){
                tvContent.setText(nr);
            }

            tvReceivers.setText(recordBean.getNames());

           // An empty or null image string skips the whole block, which leaves frecoList null.
           // String.split drops trailing empty entries, so a string of only commas such as ","
           // gives zero entries and hides the container.
           if(!TextUtils.isEmpty(recordBean.getImage())){
               String[] imgs=recordBean.getImage().split(",");
                frecoList=new ArrayList<>();
                if(imgs.length>0){
                    llImage.setVisibility(View.VISIBLE);
                }else {
                    llImage.setVisibility(View.GONE);
                }
                // Only lengths 1 to 3 fill thumbnails. With four or more entries the container is
                // shown, but no thumbnail is touched and frecoList stays empty. URIs are added in
                // the same order as freco1 to freco3, so each thumbnail's position equals its
                // index in the list.
                switch (imgs.length){
                    case 1:
                        freco1.setVisibility(View.VISIBLE);
                        freco1.setImageURI(Uri.parse(imgs[0]));
                        frecoList.add(imgs[0]);
                        break;
                    case 2:
                        freco1.setVisibility(View.VISIBLE);
                        freco2.setVisibility(View.VISIBLE);
                        freco1.setImageURI(Uri.parse(imgs[0]));
                        freco2.setImageURI(Uri.parse(imgs[1]));
                        frecoList.add(imgs[0]);
                        frecoList.add(imgs[1]);
                        break;
                    case 3:
                        freco1.setVisibility(View.VISIBLE);
                        freco2.setVisibility(View.VISIBLE);
                        freco3.setVisibility(View.VISIBLE);
                        freco1.setImageURI(Uri.parse(imgs[0]));
                        freco2.setImageURI(Uri.parse(imgs[1]));
                        freco3.setImageURI(Uri.parse(imgs[2]));
                        frecoList.add(imgs[0]);
                        frecoList.add(imgs[1]);
                        frecoList.add(imgs[2]);
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The index passed is the tapped thumbnail's position, which matches the order in which
        // bindView filled frecoList.
        if(frecoList!=null){
            switch (view.getId()){
                case R.id.freco_1:
                    Imager_Show.startActivity(this,frecoList,0);
                    break;
                case R.id.freco_2:
                    Imager_Show.startActivity(this,frecoList,1);
                    break;
                case R.id.freco_3:
                    Imager_Show.startActivity(this,frecoList,2);
                    break;
            }
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_record_details;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the screen only renders the record taken from the Intent.
        return null;
    }
}
