/*
 * Submits the profile-completion form. nextSubmit requires a name and an industry and shows a
 * loading dialog, then requestNext sends every field with the current user's phone number. On
 * success it adds the industry names chosen in the view to the returned user, saves that user,
 * prepares the local database and opens MainActivity. The dialog is dismissed on every result.
 */
package net.calrolix.playticketbar.calrolix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.IPerfectionDatumActivityModel;
import net.calrolix.playticketbar.calrolix.login.model.impl.PerfectionDatumActivityModel;
import net.calrolix.playticketbar.calrolix.login.view.IPerfectionDatumActivityView;
import net.calrolix.playticketbar.ui.activity.MainActivity;

/**
 * @decription 完善用户信息界面posenter实现类
 */

public class PerfectionDatumActivityPresenter extends BasePresenter<IPerfectionDatumActivityView> {

    private Context context;

    private IPerfectionDatumActivityModel perfextionModel = new PerfectionDatumActivityModel();

    public PerfectionDatumActivityPresenter(Context context){
        this.context = context;
    }

    /**
     * 完善用户信息请求提交
     *
     * @param trueName   真实姓名
     * @param industryId 职业编号
     * @param company    公司名称
     * @param position   职位
     * @param province   所在地省
     * @param city       所在地市
     * @param area       所在地县
     * @param carNumber  车牌号
     */
    public void nextSubmit(String trueName, String industryId, String company, String position, String province, String city, String area,String carNumber){
        // Only trueName and industryId are required; the other arguments may be null or empty and
        // are sent as they are.
        if(trueName!=null&&!trueName.equals("")&&industryId!=null&&!industryId.equals("")){
            LoadManager.showLoad(context,"正在提交用户资料");
            requestNext(trueName,industryId,company,position,province,city,area,carNumber);
        }else {
            ToastUtils.showShort(context,"真实姓名、职业不能为空！");
        }
    }

    private void requestNext(String name, String industryId, String company,String position, String provinceCode, String cityCode, String areaCode,String carNumber){
        Map<String, String> map = new HashMap<>();
        // The phone comes from the user held by UserManager, so a user must already be saved, for
        // example by login.
        map.put("phone",UserManager.getInstance().getUser().getMobile());
        map.put("name",name);
        map.put("industryId",industryId);
        // province, city and area are sent under the keys provinceCode, cityCode and areaCode.
        map.put("provinceCode",provinceCode);
        map.put("cityCode",cityCode);
        map.put("areaCode",areaCode);
        map.put("company",company);
        map.put("job",position);
        map.put("carNumber",carNumber);

        // Offline: the dialog shown by nextSubmit is dismissed and nothing is sent.
        if(!NetWorkUtil.isNetWorkConnected(context)){
            ToastUtils.showShort(context,context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }

        perfextionModel.InformationCommitRequest(Sign.headerMap(map), map, new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {
                ToastUtils.showShort(context,"用户资料提交成功");
                // Replaces the industry name with the view's two selections joined by a space, for
                // example "IT Software", before saving. This needs the view attached and both
                // selections non-null.
                data.setIndustryName(mView.getIndustry1().getName()+" "+mView.getIndustry2().getName());
                UserManager.getInstance().saveUser(data);
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())){
                    //初始化数据库
                    UserSqlIte.getInstance().init(context);
                }
                // The home screen is started before the loading dialog is dismissed.
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                // On failure the dialog is only dismissed and the user stays on the form.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }
}
