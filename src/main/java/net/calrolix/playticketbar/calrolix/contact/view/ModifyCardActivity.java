/*
 * Screen for editing one saved contact card. It receives a MyCardBean through the launching intent
 * and copies its fields into the bound editors. The "done" title button checks the input, copies
 * the edited text both into a request map and back into the same bean, signs the map into headers,
 * and sends it through ContactModel. On success it returns the updated bean to the caller with
 * RESULTCODE and closes; on failure it stays open with a toast.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

public class ModifyCardActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.freco_big)
    SimpleDraweeView frecoBig;
    @Bind(R.id.name)
    ClearEditText name;
    @Bind(R.id.duty)
    ClearEditText duty;
    @Bind(R.id.company)
    ClearEditText company;
    @Bind(R.id.phone)
    ClearEditText phone;
    @Bind(R.id.phone2)
    ClearEditText phone2;
    @Bind(R.id.tel1)
    ClearEditText tel1;
    @Bind(R.id.tel2)
    ClearEditText tel2;
    @Bind(R.id.fax)
    ClearEditText fax;
    @Bind(R.id.address)
    ClearEditText address;
    @Bind(R.id.email1)
    ClearEditText email1;
    @Bind(R.id.website)
    ClearEditText website;

    /**
     * The card being edited, read from the intent extra "myCardBean"; when it is null the form
     * stays empty, the image click does nothing and saving sends no request.
     */
    private MyCardBean myCardBean;
    @Override
    public int getContentId() {
        return R.layout.activity_modify_card;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Runs the setup for the layout from getContentId, after the fields above have been bound,
     * since it calls methods on frecoBig and the editors.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this,"编辑名片","完成");
        findViewById(R.id.txt_right).setOnClickListener(this);
        frecoBig.setOnClickListener(this);
        myCardBean = (MyCardBean) getIntent().getSerializableExtra("myCardBean");
        if (myCardBean != null) {
            if (myCardBean.getBigCard().contains("http://") || myCardBean.getBigCard().contains("https://")) {
                frecoBig.setImageURI(Uri.parse(myCardBean.getBigCard()));
            }else{
                FrecsoUtils.loadFileImage(myCardBean.getBigCard(), frecoBig);
            }
            name.setText(myCardBean.getName());
            duty.setText(myCardBean.getDuty());
            company.setText(myCardBean.getCname());
            phone.setText(myCardBean.getMobile1());
            phone2.setText(myCardBean.getMobile2());
            tel1.setText(myCardBean.getTel1());
            tel2.setText(myCardBean.getTel2());
            fax.setText(myCardBean.getFax());
            address.setText(myCardBean.getAddress());
            email1.setText(myCardBean.getEmail());
            website.setText(myCardBean.getWebsite());
        }
    }


    /**
     * Handles the two registered click sources: the card image opens a full view of the current
     * picture, and the title's right text starts the save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.freco_big:
                if (myCardBean != null) {
                    Imager_Show.startActivity(ModifyCardActivity.this,myCardBean.getBigCard());
                }
                break;
            case R.id.txt_right:
                modifyCard();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: name, duty,
     * company, then the phone group; fax, address, email and website may be empty.
     */
    private void modifyCard(){
        if (TextUtils.isEmpty(name.getText())) {
            ToastUtils.showShort(this,"名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(duty.getText())) {
            ToastUtils.showShort(this, "职务不能为空");
            return;
        }
        if (TextUtils.isEmpty(company.getText())) {
            ToastUtils.showShort(this, "公司不能为空");
            return;
        }
        // Only fails when all four numbers are empty, so one filled field, for example only tel2,
        // is enough to pass.
        if (TextUtils.isEmpty(phone.getText()) &&
                TextUtils.isEmpty(phone2.getText()) &&
                TextUtils.isEmpty(tel1.getText()) &&
                TextUtils.isEmpty(tel2.getText())) {
            ToastUtils.showShort(this, "手机或电话不能为空");
            return;
        }
        Map<String,String> postBody = new HashMap<>();
        Map<String,String> headerBody = null;
        // The loading indicator is shown only inside this branch, so every callback below has a
        // matching dismissLoad.
        if (myCardBean != null) {
            LoadManager.showLoad(this,"正在修改...");
            postBody.put("id",""+myCardBean.getId());
            postBody.put("name", name.getText().toString());
            // The bean is changed in place before the request is sent, so after a failed request
            // it already holds the edited values.
            myCardBean.setName(name.getText().toString());
            postBody.put("duty", duty.getText().toString());
            myCardBean.setDuty(duty.getText().toString());
            postBody.put("cname", company.getText().toString());
            myCardBean.setCname(company.getText().toString());
            postBody.put("mobile1", phone.getText().toString());
            myCardBean.setMobile1(phone.getText().toString());
            postBody.put("mobile2", phone2.getText().toString());
            myCardBean.setMobile2(phone2.getText().toString());
            postBody.put("tel1", tel1.getText().toString());
            myCardBean.setTel1(tel1.getText().toString());
            postBody.put("tel2", tel2.getText().toString());
            myCardBean.setTel2(tel2.getText().toString());
            postBody.put("fax", fax.getText().toString());
            myCardBean.setFax(fax.getText().toString());
            postBody.put("email", email1.getText().toString());
            myCardBean.setEmail(email1.getText().toString());
            postBody.put("website", website.getText().toString());
            myCardBean.setWebsite(website.getText().toString());
            postBody.put("address", address.getText().toString());
            myCardBean.setAddress(address.getText().toString());
            String firstLetter = "#";
            try {
                // The first character of the converted spelling is upper-cased; for a spelling
                // starting with "w" the key becomes "W". An empty result makes substring throw,
                // which leaves "#".
                firstLetter = PinYinUtils.converterToSpell(name.getText().toString()).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                // keep "#" when the name cannot be converted
            }
            // Only a single letter A to Z is kept; a spelling starting with a digit such as "3"
            // fails the pattern and "#" is sent instead.
            postBody.put("firstLetter", firstLetter.matches("^[A-Z]$") ? firstLetter : "#");
            // Built from postBody after every entry, firstLetter included, has been put, so the
            // headers cover the full body being sent.
            headerBody = Sign.headerMap(postBody);
            ContactModel.getInstance()
                    .modifyCard(headerBody, postBody,new ApiCallBack<String>() {
                // Sends the updated bean back under the same extra key it arrived with, so the
                // caller can replace its copy without reloading.
                @Override
                public void onSucc(String data) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(ModifyCardActivity.this,"修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("myCardBean",myCardBean);
                    setResult(RESULTCODE,intent);
                    finish();
                }

                // Leaves the screen open so the user can retry; the in-place edits to the bean are
                // kept.
                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(ModifyCardActivity.this,"修改失败");

                }

                // Shows the server's message text as is; the code is not checked, and the screen
                // stays open.
                @Override
                public void onMessage(int code, String msg) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(ModifyCardActivity.this,msg);
                }
            });
        }
    }

    /**
     * Result code passed to setResult on a successful save.
     */
    public static final int RESULTCODE = 1;
}
