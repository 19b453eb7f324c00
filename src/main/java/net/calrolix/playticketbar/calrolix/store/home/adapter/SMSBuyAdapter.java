/*
 * Adapts a list of SMS packages to a list widget, one inflated row per package showing its image,
 * pay amount, message count and per-message price. selectTrue only stores a position. getView
 * compares each row's position against it to pick the highlighted or the normal background, so a
 * selection shows only when the rows are drawn again.
 */
package net.calrolix.playticketbar.calrolix.store.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.store.home.bean.SmsListBean;

public class SMSBuyAdapter extends BaseAdapter {

    private List<SmsListBean.SmsPackageBean> smsBeen;
    private Context mContext;
    private LayoutInflater inflater = null;

    /**
     * -1 means no row is highlighted, because list positions start at 0.
     */
    private int selectNumber=-1;

    public void selectTrue(int position) {
        this.selectNumber=position;
    }

    public SMSBuyAdapter(Context mContext, List< SmsListBean.SmsPackageBean> smsBeen) {
        this.smsBeen = smsBeen;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list is counted as empty, so the widget shows no rows.
        if (smsBeen != null) {
            return smsBeen.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return smsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        LinearLayout select;
        SimpleDraweeView img;
        TextView money;
        TextView text1;
        TextView text2;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new view and holder are built only when no old row is passed in;
        // otherwise the holder kept in the tag is reused, so the five findViewById lookups run
        // once per view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.smsbuyitm, null);
            holder.select = (LinearLayout) convertView.findViewById(R.id.select);
            holder.img = (SimpleDraweeView) convertView.findViewById(R.id.img);
            holder.money= (TextView) convertView.findViewById(R.id.money);
            holder.text1 = (TextView) convertView.findViewById(R.id.text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

      FrecsoUtils.loadImage(smsBeen.get(position).getImg_url(),holder.img);
       // Server strings are placed straight into text. For example, a pay_money of "9.9" shows as
       // "￥ 9.9", and the next lines wrap the count and price as "enjoy N messages" and "as low as
       // P yuan per message".
       holder.money.setText("￥ "+smsBeen.get(position).getPay_money());
       holder.text1.setText("享"+smsBeen.get(position).getSms_num()+"条短信");
       holder.text2.setText("低至"+smsBeen.get(position).getSms_price()+"元/条");

       // Both branches set a background, so a recycled row that was highlighted before is reset
       // when it now shows another position.
       if(selectNumber==position){
            holder.select.setBackgroundResource(R.drawable.smsbackgroundselecttrue);
       }else{
           holder.select.setBackgroundResource(R.drawable.smsbackground);
       }

        return convertView;
    }

}
