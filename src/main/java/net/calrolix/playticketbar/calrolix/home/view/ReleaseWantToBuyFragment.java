/*
 * Builds a form of vehicle attributes, lets the user fill most of them from preset lists or a
 * brand picker, and posts the result to the server. bindView pre-fills the contact field and makes
 * the fragment the click handler for eight option rows. onClick fills the shared selectList with
 * that row's choices, and setDialog shows them in a bottom sheet whose tapped item is written into
 * the row's label. The brand row instead starts SecondCarBrandSelectActivity, and onActivityResult
 * writes its answer back. releaseInfo gathers the labels and inputs into a parameter map and hands
 * it to postSecondCarInfo, which posts off the main thread and reports back through ApiCallBack on
 * the main thread.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that one onClick serves all eight rows, told apart by view
 * id.
 */
public class ReleaseWantToBuyFragment extends  BaseFragment implements View.OnClickListener{

    /**
     * Layout that must contain every id bound below, or binding fails.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_want_to_but;
    }

    /**
     * Tappable rows; each opens a picker for the label with the same name suffix.
     */
    @Bind(R.id.re_second_car_type) RelativeLayout re_second_car_type;
    @Bind(R.id.re_second_car_brand) RelativeLayout  re_second_car_brand;
    @Bind(R.id.re_second_car_horsepower) RelativeLayout re_second_car_horsepower;
    @Bind(R.id.re_second_car_emission_standard) RelativeLayout re_second_car_emission_standard;
    @Bind(R.id.re_second_car_drive_type) RelativeLayout re_second_car_drive_type;
    @Bind(R.id.re_second_car_year) RelativeLayout re_second_car_year;
    @Bind(R.id.re_second_car_mileage) RelativeLayout  re_second_car_mileage;
    @Bind(R.id.re_second_car_price) RelativeLayout  re_second_car_price;

    /**
     * Labels written by the picker dialogs and by the brand result; releaseInfo sends their
     * trimmed text, so an untouched label contributes whatever text it already shows.
     */
    @Bind(R.id.tv_second_car_type) TextView tv_second_car_type;
    @Bind(R.id.tv_second_car_brand) TextView tv_second_car_brand;
    @Bind(R.id.tv_second_car_horsepower) TextView tv_second_car_horsepower;
    @Bind(R.id.tv_second_car_emission_standard) TextView tv_second_car_emission_standard;
    @Bind(R.id.tv_second_car_drive_type) TextView tv_second_car_drive_type;
    @Bind(R.id.tv_second_car_year) TextView tv_second_car_year;
    @Bind(R.id.tv_second_car_mileage) TextView tv_second_car_mileage;
    @Bind(R.id.tv_second_car_price) TextView tv_second_car_price;

    /**
     * Free-text inputs; the contact input is pre-filled in bindView, and releaseInfo sends
     * whatever it holds at submit time.
     */
    @Bind(R.id.tv_second_car_title) EditText tv_second_car_title;
    @Bind(R.id.tv_second_car_contact) EditText tv_second_car_contact;
    @Bind(R.id.et_second_car_des) EditText et_second_car_des;

    /**
     * Both statements use bound fields, so views must be bound first; getUser() is dereferenced
     * without a check, so a current user must exist.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        tv_second_car_contact.setText(UserManager.getInstance().getUser().getMobile());
        initLinster();
    }
    /**
     * Routes all eight rows to onClick; a row not registered here would not respond to taps.
     */
    private void initLinster(){
        re_second_car_type.setOnClickListener(this);
        re_second_car_brand.setOnClickListener(this);
        re_second_car_horsepower.setOnClickListener(this);
        re_second_car_emission_standard.setOnClickListener(this);
        re_second_car_drive_type.setOnClickListener(this);
        re_second_car_year.setOnClickListener(this);
        re_second_car_mileage.setOnClickListener(this);
        re_second_car_price.setOnClickListener(this);
    }
    /**
     * Single list reused by every picker: each case clears and refills it before calling
     * setDialog, and the dialog's adapter is built over this same list instance.
     */
    private List<String> selectList = new ArrayList<String  >();
    @Override
    public void onClick(View view) {
        // Ids outside these cases do nothing; only the brand row leaves the fragment, using
        // request code 3, which onActivityResult checks.
        switch (view.getId()){
            case R.id.re_second_car_type:
                // Clearing first keeps a previous row's options out of this one: after the price
                // row (10 items) and then horsepower, the list holds just the 6 horsepower
                // entries.
                selectList.clear();
                selectList.add("牵引车");
                selectList.add("载货车");
                selectList.add("自卸车");
                selectList.add("轻卡");
                selectList.add("搅拌车");
                selectList.add("油罐车");
                selectList.add("客车");
                selectList.add("专用车");
                selectList.add("微卡");
                selectList.add("其他车型");
                setDialog(tv_second_car_type,selectList);
                break;
            case R.id.re_second_car_brand:
                // Request code 3 must match the check in onActivityResult, or the chosen brand is
                // ignored.
                startActivityForResult(new Intent(getActivity(), SecondCarBrandSelectActivity.class),3);
                break;
            case R.id.re_second_car_horsepower:
                selectList.clear();
                selectList.add("0-150");
                selectList.add("151-200");
                selectList.add("201-300");
                selectList.add("301-400");
                selectList.add("400-460");
                selectList.add("461-650");
                setDialog(tv_second_car_horsepower,selectList);
                break;
            case R.id.re_second_car_emission_standard:
                selectList.clear();
                selectList.add("国二");
                selectList.add("国三");
                selectList.add("国四");
                selectList.add("国五");
                selectList.add("国六");
                setDialog(tv_second_car_emission_standard,selectList);
                break;
            case R.id.re_second_car_drive_type:
                selectList.clear();
                selectList.add("6x4");
                selectList.add("6x2");
                selectList.add("4x2");
                selectList.add("8x4");
                selectList.add("8x2");
                selectList.add("6x6");
                selectList.add("8x6");
                selectList.add("8x8");
                selectList.add("4x4");
                setDialog(tv_second_car_drive_type,selectList);
                break;
            case R.id.re_second_car_year:
                selectList.clear();
                selectList.add("1年以内");
                selectList.add("1-3年");
                selectList.add("3-5年");
                selectList.add("5-8年");
                selectList.add("8-10年");
                selectList.add("10-12年");
                selectList.add("12-15年");
                selectList.add("15-18年");
                selectList.add("18-20年");
                selectList.add("不限");
                setDialog(tv_second_car_year,selectList);
                break;
            case R.id.re_second_car_mileage:
                selectList.clear();
                selectList.add("不限");
                selectList.add("1万公里以内");
                selectList.add("3万公里以内");
                selectList.add("5万公里以内");
                selectList.add("8万公里以内");
                selectList.add("10万公里以内");
                selectList.add("15万公里以内");
                selectList.add("25万公里以内");
                selectList.add("30万公里以内");
                setDialog(tv_second_car_mileage,selectList);
                break;
            case R.id.re_second_car_price:
                selectList.clear();
                selectList.add("1万元以内");
                selectList.add("1-2万元");
                selectList.add("2-3万元");
                selectList.add("3-5万元");
                selectList.add("5-8万元");
                selectList.add("8-12万元");
                selectList.add("12-18万元");
                selectList.add("18-25万元");
                selectList.add("25-40万元");
                selectList.add("40万元以上");
                setDialog(tv_second_car_price,selectList);
                break;
        }
    }
    /**
     *
     * 底部弹出列表，选中项写入 main_tag
     * **/
    private void setDialog(final TextView main_tag,List<String> list){
        // Creates a new Dialog from the label's context on every call; the fragment keeps no
        // reference to it, so each tap on a row opens a fresh sheet.
        final Dialog mCameraDialog = new Dialog(main_tag.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(main_tag.getContext()).inflate(R.layout.lay_select_list_pop, null);
        ListView listView = (ListView) root.findViewById(R.id.select_list);
        // The adapter reads from the list passed in, which is the shared selectList, and
        // getItem(position) returns the string at the tapped index.
        final ArrayAdapter adapter = new ArrayAdapter(getContext(),R.layout.lay_list_item,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped option into the target label and closes the sheet together;
                // tapping position 2 in the emission list, for example, writes its third entry.
                main_tag.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();

            }
        });
        mCameraDialog.setContentView(root);

        Window dialogWindow = mCameraDialog.getWindow();
        // Anchors the sheet to the bottom of the screen; lp.x and lp.y of 0 then leave it flush
        // with that edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full display width in pixels, so the sheet spans the whole screen.
        lp.width = main_tag.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs on both axes, so root reports its natural height
        // without a parent; that height times 8 becomes the window height, so 60 px gives 480 px.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight()*8;
        lp.alpha = 9f; // 透明度
        // The edits to lp take effect only once written back to the window, and this happens
        // before show().
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with result code 4 is handled; any other result, such as a cancelled
        // picker, leaves the brand label unchanged.
        if (requestCode == 3 && resultCode == 4){
            //获取从Activity中回传的值
            tv_second_car_brand.setText(data.getStringExtra("selectbrand"));
        }
    }

    /**
     * Reads the form when called, so it must run while the views are bound; every value is trimmed
     * text, and empty fields are sent as empty strings rather than left out.
     */
    public void  releaseInfo(){
        String  carpicture = "";
        String  carentity = tv_second_car_type.getText().toString().trim();
        String  caryears = tv_second_car_year.getText().toString().trim();

        // attached, transfer and installment are always 0, and status 1 and category 2 are fixed
        // below; only the publish_ entries come from UserManager.
        Map<String, String> params = new HashMap<>();
        params.put("attached","0");
        params.put("transfer","0");
        params.put("installment","0");
        // As in bindView, getUser() is dereferenced directly, so a current user is required.
        params.put("publish_id", UserManager.getInstance().getUserId());
        params.put("publish_truename",UserManager.getInstance().getUser().getTruename());
        params.put("publish_heading",UserManager.getInstance().getHeanding());

        params.put("type",carentity);
        params.put("years",caryears);
        params.put("mileage",tv_second_car_mileage.getText().toString().trim());
        params.put("price",tv_second_car_price.getText().toString().trim());
        params.put("headline",tv_second_car_title.getText().toString().trim());
        params.put("tele",tv_second_car_contact.getText().toString().trim());
        params.put("introduction",et_second_car_des.getText().toString().trim());
        params.put("horsepower",tv_second_car_horsepower.getText().toString().trim());
        params.put("emission",tv_second_car_emission_standard.getText().toString().trim());
        params.put("actuator",tv_second_car_drive_type.getText().toString().trim());
        params.put("brand", tv_second_car_brand.getText().toString().trim());
        params.put("status","1");
        params.put("category","2");
        // carpicture is sent as the empty string assigned at the top of this method.
        params.put("carpicture",carpicture);
        // postSecondCarInfo delivers on the main thread, so these callbacks may touch the UI
        // directly; success ends the host activity, while both failure paths only show a toast and
        // keep the form.
        postSecondCarInfo(params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                ToastUtils.showLong(getActivity(),"发布成功");
                getActivity().finish();
            }

            @Override
            public void onFail() {
                ToastUtils.showLong(getActivity(),"发布失败");
            }

            @Override
            public void onMessage(int code, String message) {
                // The server's code and message are not shown; every non-success reply other than
                // the token code gets this same toast.
                ToastUtils.showLong(getActivity(),"服务器错误");
            }
        });

    }
    /**
     *
     * 发布二手车信息
     */
    public void postSecondCarInfo(Map<String, String> params, final ApiCallBack<String> callBack){
        // The request runs on the io scheduler and results arrive on the Android main thread; the
        // subscription is stored so onDestroy can cancel it, and each call overwrites the field,
        // so only the newest one is tracked.
        mPostSubscription = ApiManager.postSecondCarInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // SUCCESS hands the data to onSucc; INVOIDTOKEN sends the user to login
                        // through AppManager without calling the callback at all; any other code
                        // goes to onMessage.
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData());
                        } else {
                            if (entity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(entity.getCode());
                            }else{
                                callBack.onMessage(entity.getCode(),entity.getMessage());
                            }

                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors raised by the stream end up here and reach the caller as onFail,
                        // with the Throwable discarded.
                        callBack.onFail();
                    }
                });
    }

    /**
     * Holds only the most recent post; it stays null until postSecondCarInfo first runs.
     */
    private Subscription mPostSubscription;

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed without ever posting; unsubscribing stops
        // delivery, so no callback runs after destruction.
        if (mPostSubscription != null) {
            mPostSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * No presenter is used; the network call is made directly from this fragment.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
