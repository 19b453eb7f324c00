/*
 * Shows one business card that arrives as a serializable MyCardBean under the Intent extra
 * "myCardBean", and offers actions on it. bindView sets the title bar, builds the four-item popup
 * menu, routes the title's right icon and the big image to onClick, and copies the bean's fields
 * into the ButterKnife-bound views. The popup can open the edit screen for a result, open
 * HandAddCmActivity with the card, write the card's name and first mobile number into the device
 * contacts, or delete the card on the server and close. onActivityResult replaces myCardBean with
 * the edited copy and refreshes the text. The call-row dialogs read myCardBean when they are used,
 * so they follow the latest edit.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.MyShowPopWindow;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.personal.bean.PopWindowItmBean;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

public class CardDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.freco_big)
    SimpleDraweeView frecoBig;
    @Bind(R.id.freco_small)
    SimpleDraweeView frecoSmall;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.phone1)
    TextView phone1;
    @Bind(R.id.phone2)
    TextView phone2;
    @Bind(R.id.ll_phone2)
    LinearLayout ll_phone2;
    @Bind(R.id.ll_phone1)
    LinearLayout ll_phone1;
    @Bind(R.id.ll_mobile2)
    LinearLayout ll_mobile2;
    @Bind(R.id.ll_mobile1)
    LinearLayout ll_mobile1;
    @Bind(R.id.mobile1)
    TextView mobile1;
    @Bind(R.id.mobile2)
    TextView mobile2;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.company1)
    TextView company1;
    @Bind(R.id.website)
    TextView website;
    @Bind(R.id.address)
    TextView address;
    /**
     * Menu entries in display order. Each entry's index is the position that onItemClick switches
     * on, so reordering entries here changes which action a tap runs.
     */
    private List<PopWindowItmBean> popDataList = new ArrayList<>();
   /**
    * Created in initpopw and shown from onClick when img_right is tapped, so initpopw must run
    * before that icon can be clicked.
    */
   private MyShowPopWindow myShowPopWindow;
    @Override
    public int getContentId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used. deleteCard calls ContactModel directly.
        return null;
    }

    /**
     * The card on screen. It is set from the launching Intent in bindView and replaced in
     * onActivityResult. If the extra is absent it stays null and none of the views are filled.
     */
    private MyCardBean myCardBean;
    /**
     * Request code for ModifyCardActivity. onActivityResult expects that screen's RESULTCODE (1),
     * not RESULT_OK, or the edit is ignored.
     */
    private static final int CARD_REQUESTCODE = 1;
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this,"名片详情",null,-1,null, R.drawable.ic_find_more);
        // Builds the popup before img_right gets its click listener two lines down. initpopw
        // appends to popDataList, so calling it a second time would double the entries.
        initpopw();

        findViewById(R.id.img_right).setOnClickListener(this);
        frecoBig.setOnClickListener(this);
        myCardBean = (MyCardBean)getIntent().getSerializableExtra("myCardBean");
        if (myCardBean != null){
            if (myCardBean.getBigCard().contains("http://") || myCardBean.getBigCard().contains("https://")){
                frecoBig.setImageURI(Uri.parse(myCardBean.getBigCard()));
            }else {
                FrecsoUtils.loadFileImage(myCardBean.getBigCard(),frecoBig);
            }

            frecoSmall.setImageURI(Uri.parse(myCardBean.getLogo()));
            name.setText(myCardBean.getName());
            job.setText(myCardBean.getDuty());
            company.setText(myCardBean.getCname());
            company1.setText(myCardBean.getCname());
            // View names and bean getters cross over: phone1 shows getMobile1 and mobile1 shows
            // getTel1. onClick keeps the same pairing, so the ll_phone rows dial mobiles and the
            // ll_mobile rows dial tel numbers.
            phone1.setText(myCardBean.getMobile1());
            mobile1.setText(myCardBean.getTel1());
            // When the value is null or zero-length, the second mobile row is set to GONE so it
            // takes no space. The second tel row below works the same way. The first rows are
            // never hidden.
            ll_phone2.setVisibility(TextUtils.isEmpty(myCardBean.getMobile2()) ? View.GONE : View.VISIBLE);
            phone2.setText(myCardBean.getMobile2());
            ll_mobile2.setVisibility(TextUtils.isEmpty(myCardBean.getTel2()) ?  View.GONE : View.VISIBLE);
            mobile2.setText(myCardBean.getTel2());
            email.setText(myCardBean.getEmail());
            website.setText(myCardBean.getWebsite());
            address.setText(myCardBean.getAddress());
        }
    }

    private void initpopw() {
        // Positions 0 to 3 of these entries match cases 0 to 3 in onItemClick below.
        popDataList.add(new PopWindowItmBean(0,"编辑名片"));      //编辑名片
        popDataList.add(new PopWindowItmBean(0,"添加为客户"));
        popDataList.add(new PopWindowItmBean(0,"添加到手机"));
        popDataList.add(new PopWindowItmBean(0,"删除名片"));
        myShowPopWindow = new MyShowPopWindow(this, popDataList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Case 0 edits the card, with the result handled in onActivityResult. Case 1 opens
                // HandAddCmActivity with the card. Case 2 writes the card to the device contacts.
                // Case 3 deletes it on the server.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(CardDetailActivity.this, ModifyCardActivity.class);
                        intent.putExtra("myCardBean", myCardBean);
                        // CARD_REQUESTCODE is what lets onActivityResult recognise that the result
                        // came back from this editor.
                        startActivityForResult(intent,CARD_REQUESTCODE);
                        break;
                    case 1:
                        Intent intent1= new Intent(CardDetailActivity.this, HandAddCmActivity.class);
                        intent1.putExtra("myCardBean",myCardBean);
                        startActivity(intent1);
                        break;
                    case 2:
                        addToPhone();
                        break;
                    case 3:
                        deleteCard();
                        break;
                }
                // Runs after every position, including any that has no case, so the popup always
                // closes after a tap.
                myShowPopWindow.dismiss();
            }

        }, 4,false);

    }

    private void addToPhone() {
        if (myCardBean != null){
            // Inserting an empty ContentValues into raw_contacts creates a new raw contact.
            // parseId takes the id from the returned row URI (for example, .../raw_contacts/42
            // gives 42), and each data row below is linked to that id.
            Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
            ContentResolver contentResolver = getContentResolver();
            ContentValues values = new ContentValues();
            long raw_contact_id = ContentUris.parseId(contentResolver.insert(uri, values));
            Uri uridata = Uri.parse("content://com.android.contacts/data");
            // The name row is written only when the name is non-null, as a StructuredName
            // DISPLAY_NAME. The same values object is reused, which is why it is cleared after
            // each insert.
            if (myCardBean.getName() != null) {
                values.put("raw_contact_id", raw_contact_id);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, myCardBean.getName());
                contentResolver.insert(uridata, values);
                values.clear();
            }
            //add Phone
            if (myCardBean.getMobile1() != null){
                // Only getMobile1 is stored as a Phone row, with no Phone.TYPE set. The tel
                // numbers, email, company and address are not copied to the contact.
                values.put("raw_contact_id", raw_contact_id);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, myCardBean.getMobile1());
                contentResolver.insert(uridata, values);
                values.clear();
            }
            System.out.println(myCardBean.getName() + ":" + myCardBean.getMobile1());

        }
        ToastUtils.showShort(this,"添加成功");
    }

    private void deleteCard() {
        if (myCardBean != null){
            // The loading indicator opened here is dismissed in each of the three callbacks,
            // whichever one the request ends in.
            LoadManager.showLoad(this,"正在删除...");
            Map<String, String> objectMap = new HashMap<>();
            // The numeric id is sent as a string (for example, 17 becomes "17"). The same map
            // feeds Sign.headerMap and serves as the request parameters.
            objectMap.put("id",""+myCardBean.getId());
            ContactModel.getInstance().deleteCard(Sign.headerMap(objectMap), objectMap, new ApiCallBack<String>() {
                @Override
                public void onSucc(String response) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(CardDetailActivity.this, "删除成功");
                    // Only on success is the screen closed, so the deleted card is no longer
                    // shown. onFail and onMessage leave it open.
                    finish();
                }

                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(CardDetailActivity.this, "删除失败");
                }

                @Override
                public void onMessage(int msgCode, String message) {
                    LoadManager.dismissLoad();
                    // Shows the message text from the response, not a fixed string.
                    ToastUtils.showShort(CardDetailActivity.this, message);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edited bean in data is read only when both the request code and
        // ModifyCardActivity.RESULTCODE match.
        if (requestCode == CARD_REQUESTCODE && resultCode ==ModifyCardActivity.RESULTCODE){
            // Replacing the field means later menu actions and call dialogs use the edited card.
            // Only the text views and the two optional rows are refreshed here; frecoBig and
            // frecoSmall keep their old images.
            myCardBean = (MyCardBean)data.getSerializableExtra("myCardBean");
            if (myCardBean != null){
                name.setText(myCardBean.getName());
                job.setText(myCardBean.getDuty());
                company.setText(myCardBean.getCname());
                company1.setText(myCardBean.getCname());
                phone1.setText(myCardBean.getMobile1());
                mobile1.setText(myCardBean.getTel1());
                email.setText(myCardBean.getEmail());
                website.setText(myCardBean.getWebsite());
                address.setText(myCardBean.getAddress());
                ll_phone2.setVisibility(TextUtils.isEmpty(myCardBean.getMobile2()) ? View.GONE : View.VISIBLE);
                phone2.setText(myCardBean.getMobile2());
                ll_mobile2.setVisibility(TextUtils.isEmpty(myCardBean.getTel2()) ?  View.GONE : View.VISIBLE);
                mobile2.setText(myCardBean.getTel2());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_phone1, R.id.ll_phone2, R.id.ll_mobile1, R.id.ll_mobile2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                myShowPopWindow.showPopupWindow(findViewById(R.id.img_right));
                break;
            case R.id.freco_big:
                // Passes the same big-card string that bindView loaded, whether it is a URL or a
                // local path.
                Imager_Show.startActivity(this,myCardBean.getBigCard());
                break;
            case R.id.ll_mobile1:
                // Each call row first shows a dialog with the number. On confirm it dials that
                // number with ACTION_CALL, which places the call directly and needs the CALL_PHONE
                // permission. An empty number makes the tap do nothing.
                if (!TextUtils.isEmpty(myCardBean.getTel1())){
                    CustomDialog.showCustomMessageNoTile(this, myCardBean.getTel1(), new DialogOnclick() {
                        @Override
                        public void confirm() {
                            // The number is read again from myCardBean at confirm time. For
                            // example, a tel1 of 0101234 becomes the URI tel:0101234.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + myCardBean.getTel1()));
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_phone1:
                // The ll_phone1 row dials getMobile1, the same value phone1 displays.
                if (!TextUtils.isEmpty(myCardBean.getMobile1())){
                    CustomDialog.showCustomMessageNoTile(this, myCardBean.getMobile1(), new DialogOnclick() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + myCardBean.getMobile1()));
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_phone2:
                // The ll_phone2 row dials getMobile2. The row is only visible when that value is
                // non-empty.
                if (!TextUtils.isEmpty(myCardBean.getMobile2())){
                    CustomDialog.showCustomMessageNoTile(this, myCardBean.getMobile2(), new DialogOnclick() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + myCardBean.getMobile2()));
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_mobile2:
                // The ll_mobile2 row dials getTel2, following the same pattern as ll_mobile1 but
                // for the second tel number.
                if (!TextUtils.isEmpty(myCardBean.getTel2())){
                    CustomDialog.showCustomMessageNoTile(this, myCardBean.getTel2(), new DialogOnclick() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + myCardBean.getTel2()));
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
        }
    }

}
