/*
 * Adapts the available payment methods into list rows, each showing the method's logo, its name
 * and a selected or unselected check. For the method whose code is Wqbpay, the row also reveals a
 * balance area filled with the amount string passed to the constructor. Rows are recycled through
 * a ViewHolder kept in each view's tag, so every image and visibility is set again on each call.
 * The divider is hidden only under the last row.
 */
package net.calrolix.playticketbar.calrolix.store.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

/**
 *支付列表适配器
 */
public class SelectPayAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Balance text shown in the Wqbpay row. A null or empty value leaves the balance text view
     * untouched.
     */
    private String countMonry;
    /**
     * Payment methods, held by reference. A null list gives zero rows.
     */
    private List<PayListBean.PayMethodBean> smsBeen ;
    private LayoutInflater inflater=null;


    public SelectPayAdapter(Context mContext, List<PayListBean.PayMethodBean> smsBeen, String countMonry) {
        this.smsBeen = smsBeen;
        this.mContext = mContext;
        this.countMonry = countMonry;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return smsBeen != null ? smsBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return smsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holds the looked-up child views of one row, so recycled rows skip findViewById.
     */
    public class ViewHolder{

        SimpleDraweeView itmImg;

        TextView seleName;

        ImageView select0;

        LinearLayout wanquanbayue;//余额

        TextView countMoney;//余额明细

        View xian;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null) {
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.paylistitm,null);
            viewHolder.itmImg=(SimpleDraweeView) convertView.findViewById(R.id.itmImg);
            viewHolder.seleName=(TextView) convertView.findViewById(R.id.seleName);
            viewHolder.select0=(ImageView) convertView.findViewById(R.id.select0);
            viewHolder.wanquanbayue=convertView.findViewById(R.id.wanquanbayue);
            viewHolder.countMoney=convertView.findViewById(R.id.countMoney);
            viewHolder.xian=convertView.findViewById(R.id.xian);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }

        //加载图片
        FrecsoUtils.loadImage(smsBeen.get(position).getLogo(), viewHolder.itmImg);
        //判断是否是选中的支付方式

        if(smsBeen.get(position).isSelectPay()){
            viewHolder.select0.setImageResource(R.drawable.selecttrue);
        }else{
            viewHolder.select0.setImageResource(R.drawable.selectfalse);
        }
        viewHolder.seleName.setText(smsBeen.get(position).getName());
        // The code must be non-null because equals is called on it. Only the Wqbpay method shows
        // the balance area. Every other method hides it, which also clears the area from a
        // recycled row that last showed Wqbpay.
        if(smsBeen.get(position).getCode().equals("Wqbpay")){
            viewHolder.wanquanbayue.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(countMonry)){
                viewHolder.countMoney.setText(countMonry);
            }
        }else{
            viewHolder.wanquanbayue.setVisibility(View.GONE);
        }
        // For a list of 4 methods, only position 3 hides the divider.
        if(smsBeen.size()-1==position){
            viewHolder.xian.setVisibility(View.GONE);
        }else{
            viewHolder.xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


}
