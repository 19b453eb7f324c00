/*
 * Extends the library's location message row so that a tap opens a bottom dialog with four map
 * choices and a cancel button. setDialog wires each button to dismiss the dialog and then open a
 * map. One choice opens the library's AMapPreviewActivity. Two choices open external apps through
 * URI schemes built from the message's latitude and longitude, and open the app store page when
 * the package is missing. isInstallApk checks installation by scanning the installed package list,
 * while the fourth button instead asks the package manager whether any activity resolves its
 * intent.
 */
package net.calrolix.playticketbar.share.provider;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.location.AMapPreviewActivity;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.message.LocationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;

/**
 * 地理位置消息，点击后弹出地图导航选择框
 */
@ProviderTag(messageContent = LocationMessage.class,showReadState = true,showProgress =false)

public class NineLocationMessageItemProvider extends LocationMessageItemProvider {

    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        // Every tap on a location row opens the choice dialog.
        setDialog(view,message,content);
    }

    private void setDialog(View view, UIMessage message, LocationMessage content) {
            // Copied into a final local so the anonymous listeners below can read it.
            final UIMessage uiMessage=message;
            final Dialog dialog=new Dialog(view.getContext(), R.style.BottomDialog);
            final LinearLayout layout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.lay_locationmessage_pop,null);
            // First choice: opens AMapPreviewActivity with the whole message content under the
            // "location" extra.
            layout.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        // Class.forName throws rather than returning null, so a missing class ends
                        // in the catch, which only logs.
                        if (Class.forName("com.amap.api.netlocation.AMapNetworkLocationClient") != null) {
                            Intent intent = new Intent(v.getContext(), AMapPreviewActivity.class);

                            intent.putExtra("location", uiMessage.getContent());

                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's
                            // context is not an Activity.
                            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        RLog.i("LocationMessageItemProvider", "Not default AMap Location");
                        e.printStackTrace();
                    }
                }
            });

        // Second choice: if com.autonavi.minimap is installed, an androidamap navigation URI is
        // opened; otherwise a toast is shown and that package's store page opens.
        layout.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isInstallApk(v.getContext(), "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    // Example: lat 31.2 and lng 121.5 give "...&lat=31.2&lon=121.5&dev=0&style=2".
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=nyx_super&lat="
                            + content.getLat() + "&lon=" + content.getLng() + "&dev=0&style=2"));
                    v.getContext().startActivity(intent);
                }else if(!isInstallApk(v.getContext(), "com.autonavi.minimap")&&!isInstallApk(v.getContext(), "com.autonavi.minimap")){
                    ToastUtils.showLong(v.getContext(), "您未安装高德地图!");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            }
        });

        layout.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The com.baidu.BaiduMap choice follows the same pattern with a marker URI. The
                // POI is passed through Uri.encode so spaces or '&' in the name don't break the
                // query string.
                if (isInstallApk(v.getContext(), "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    String uri="baidumap://map/marker?location="+content.getLat()+","+content.getLng()+"&title="+Uri.encode(content.getPoi())+"&content=&traffic=on";
                    Uri geoUri = Uri.parse(uri);

                    intent.setData(geoUri);
                    v.getContext().startActivity(intent);
                }else if(!isInstallApk(v.getContext(), "com.baidu.BaiduMap")){
                    ToastUtils.showLong(v.getContext(), "您未安装百度地图!");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            }
        });

        // Fourth choice checks resolveActivity instead of the package list, so any app registered
        // for the qqmap scheme qualifies. If none is, a toast is shown and the com.tencent.map
        // store page opens.
        layout.findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + content.getLat() + "," + content.getLng()));

                if (intent.resolveActivity(v.getContext().getPackageManager())!=null){
                    v.getContext().startActivity(intent);
                }else{
                    Toast.makeText(v.getContext(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
                    Uri uri = Uri.parse("market://details?id=com.tencent.map");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent2);
                }
            }
        });

        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content view is set before the window attributes are read and changed, and show()
        // comes last so the dialog opens with the bottom gravity, animation and size applied.
        dialog.setContentView(layout);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams wl=window.getAttributes();
        wl.x=0;
        wl.y=0;
        // The dialog spans the full screen width in pixels.
        wl.width= view.getContext().getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) uses an UNSPECIFIED spec for both sides, so the measured height is what
        // the layout needs for its content, and that becomes the window height.
        layout.measure(0, 0);
        int height = layout.getMeasuredHeight();
        wl.height = height;
        wl.alpha=0x9;
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * Collects every installed package name into a list and checks whether it contains the given
     * name. It returns false when the package list is null.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 判断手机是否安装某个应用
     */
    public static boolean isInstallApk(Context context, String packageName) {

        // Returns true at the first package whose name matches exactly, and false after checking
        // them all with no match.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = installedPackages.get(i);
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断手机是否安装腾讯地图
     */
    public boolean isHaveTencentMap(){
        try {
            // Presence is judged by whether a directory for the package exists under /data/data.
            // Any exception while checking yields false.
            File file = new File("/data/data/" + "com.tencent.map");
            boolean exist = file.exists();
            if (!exist){
                return false;
            }else{
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }
}
