/*
 * Logs a user in through a third-party account id and then moves the app to the next screen based
 * on the server's answer. thirdLogin shows a loading dialog, builds the parameter map, derives
 * headers from it with Sign.headerMap and sends both through ApiManager.thirdlogin on the io
 * scheduler. On the main thread the reply decides the route. A finished account goes to
 * MainActivity and an unfinished one to PerfectionDatumActivityView. Code 1006 goes to
 * RegisterActivityView, and anything else shows as a toast. No callback is involved; all effects
 * go through the Context and the manager singletons.
 */
package net.calrolix.playticketbar.calrolix.login.model.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.PerfectionDatumActivityView;
import net.calrolix.playticketbar.calrolix.login.view.impl.RegisterActivityView;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ThirdLoginModel {
    /**
     * json and type are final because the anonymous subscriber reads them later. json is used only
     * as an extra for the register screen on code 1006, while type is also sent as thirdLoginType.
     */
    public void thirdLogin(final Context context,String id, final String json, final String type, String figureurl){
        // The result handler and the error handler both end by dismissing this dialog.
        LoadManager.showLoad(context, "正在登录中");


        Map<String,String> param=new HashMap<>();
        param.put("thirdLoginId",id);
        param.put("thirdLoginType",type);
        String deviceModel = Build.MODEL;
        // The device entry is added only when Build.MODEL is non-empty, with no separator. For
        // example, a model of X1 gives loDeviceInfo AndroidX1.
        if (!TextUtils.isEmpty(deviceModel)){
            param.put("loDeviceInfo","Android"+deviceModel);//设备信息
        }
        // param is complete before Sign.headerMap reads it, so the headers and the body come from
        // the same entries.
        ApiManager.thirdlogin(Sign.headerMap(param),param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> base) {
                        LogUtil.e("获取成功:"+base.toString());
                        if (base.getCode() == Constant.SUCCESS){
                            UserLoginBean userLoginBean = base.getData();
                            // The main screen is chosen only when data is present and
                            // registerStatus is 2. Null data or any other status sends the user to
                            // PerfectionDatumActivityView instead.
                            if (userLoginBean!= null&&userLoginBean.getRegisterStatus()==2){//注册状态
                                ToastUtils.showLong(context,"2");
                                UserManager.getInstance().saveUser(userLoginBean);
                                // The local user database is initialised only once saveUser has
                                // left a non-empty user id.
                                if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())){
                                    UserSqlIte.getInstance().init(context);
                                }
                                //已经完善去首页
                                context.startActivity(new Intent(context, MainActivity.class));
                                // AppManager.exitLogin runs after MainActivity has been started.
                                AppManager.exitLogin();
                            }else {
                                context.startActivity(new Intent(context, PerfectionDatumActivityView.class));
                            }
                            // This save runs after either branch of the status check, including
                            // when userLoginBean is null.
                            UserManager.getInstance().saveUser(userLoginBean);
                            if (userLoginBean != null){
                                // Appending an empty string turns the charge value into text,
                                // whatever its type, before it is stored under the key wanquanbi.
                                SharedPreferencesUtils.saveString(context,"wanquanbi",userLoginBean.getWqMoneyCharge()+"");
                            }

                        }else if (base.getCode() ==1006){
                            ToastUtils.showLong(context,"1006");
                            //没有账号去注册
                            Intent intent = new Intent(context, RegisterActivityView.class);
                            // The raw json and the login type reach the register screen as extras
                            // named json and type.
                            intent.putExtra("json",json);
                            intent.putExtra("type",type);
                            context.startActivity(intent);
                        }else {
                            // Any code other than Constant.SUCCESS and 1006 just shows the
                            // server's message.
                            ToastUtils.showShort(context,base.getMessage());
                        }
                        // Reached at the end of every branch of the result handler, after any new
                        // activity has been started.
                        LoadManager.dismissLoad();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged. No screen change or toast follows; the dialog is
                        // just closed.
                        LogUtil.e("第三方登录报错："+throwable.toString());
                        LoadManager.dismissLoad();
                    }
                });
    }
}
