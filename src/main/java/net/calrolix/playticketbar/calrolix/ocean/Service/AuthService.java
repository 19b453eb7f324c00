/*
 * Fetches an access token from the Baidu AI cloud OAuth endpoint with the client-credentials
 * grant, and posts two images to its face match endpoint. getAuth stores the token in
 * SharedPreferences under "access_token", and getFace reads it back from there, so a successful
 * getAuth must come before getFace. Both methods block on HttpURLConnection, so they must run off
 * the Android main thread. Any failure prints to stderr and returns null.
 */
package net.calrolix.playticketbar.calrolix.ocean.Service;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SharedPreferencedUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.ocean.Config;

import org.json.JSONObject;

/**
 * 获取token类
 */
public  class AuthService {

    /**
     * @return 获取权限token
     *
     */
    public static String getAuth() {
        // 官网获取的 API Key 更新为你注册的
        String clientId = "YOUR_API_KEY";
        // 官网获取的 Secret Key 更新为你注册的
        String clientSecret = "YOUR_SECRET_KEY";
        // The result is whatever the two-argument overload returns, so it is null on any failure.
        return getAuth(clientId, clientSecret);
    }

    /**
     * 获取API访问token，并保存到 SharedPreferences
     * @param ak - 未使用，请求使用 Config.apiKey
     * @param sk - 未使用，请求使用 Config.secretKey
     * @return access_token，失败时返回 null
     *
     */
    public static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + Config.apiKey+"&client_secret=" + Config.secretKey;
        // readLine strips line terminators, so a multi-line body is joined without newlines, which
        // JSONObject still parses.
        String result="";
        try {
            URL realUrl = new URL(authHost);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            // The credentials travel in the query string, so a plain GET with no body is enough.
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Dumps every response header to stderr; HttpURLConnection also reports the status
                // line under a null key.
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            connection.disconnect();
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when the body has no access_token field, such as an
            // error reply, so nothing is stored in that case.
            String access_token = jsonObject.getString("access_token");
            // The token is cached before returning so that getFace can build its URL from the
            // stored value.
            SharedPreferencedUtils.setString(App.context,"access_token",access_token);
            return access_token;
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }

    //人脸比对
    public static String  getFace(String face1,String face2){
        // 人脸比对地址
        String authHost = "https://aip.baidubce.com/rest/2.0/face/v2/match?access_token=" +  SharedPreferencedUtils.getString(App.context,"access_token");
        String result="";
        try {
            URL realUrl = new URL(authHost);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            // setDoOutput must be set before connect for getOutputStream to accept the request
            // body.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            // 设置通用的请求属性
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            JSONObject reqBody = new JSONObject();
            // Both inputs go into the single image field as one string: face1, a comma, then
            // face2.
            reqBody.put("image",face1+","+face2);
            OutputStream os = connection.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            os.write(reqBody.toString().getBytes());
            os.flush();
            os.close();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            connection.disconnect();
            // The raw response is shown and logged before parsing, so it stays visible even when
            // parsing fails.
            ToastUtils.showLong(App.context, "123"+result);
            Log.e("2019.3.16",result);
            // A non-JSON body ends in the catch and a null return.
            JSONObject jsonObject = new JSONObject(result);
            // The body is parsed and then serialized again, so the caller gets valid JSON text
            // whose formatting may differ from the raw reply.
            return jsonObject.toString();
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        // Reached on any network, status or parse failure.
        return null;
    }
}
