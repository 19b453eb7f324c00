/*
 * Feeds a list of bank cards into a list view for recharging, one row per card. Each row shows the
 * bank logo, the bank name with the card's last four digits, and a selected or unselected mark.
 * The adapter keeps the caller's list by reference and only reads it. Which card is selected comes
 * from each bean's isSelectPay flag. getView reuses rows through a ViewHolder stored as the row's
 * tag, and hides the divider under the last row.
 */
package net.calrolix.playticketbar.calrolix.store.pay.adapter;

import android.content.Context;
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
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;

/**
 *充值银行卡列表适配器
 */
public class RechargeBankAdapter extends BaseAdapter {
    private Context mContext;
    private String countMonry;
    /**
     * Cards to show. A null list makes getCount report no rows. The list is held by reference, so
     * edits to it appear once the list view is told to refresh.
     */
    private List<BankListSelectBean.BankCardList> smsBeen ;
    private LayoutInflater inflater=null;


    public RechargeBankAdapter(Context mContext, List<BankListSelectBean.BankCardList> smsBeen, String countMonry) {
        this.smsBeen = smsBeen;
        this.mContext = mContext;
        this.countMonry = countMonry;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        if(smsBeen!=null){
            return smsBeen.size();
        }else{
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


    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated. The
     * holder travels with the row through setTag and getTag.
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
        FrecsoUtils.loadImage(smsBeen.get(position).getBankLogo(), viewHolder.itmImg);
        //判断是否是选中的银行卡

        if(smsBeen.get(position).isSelectPay()){
            viewHolder.select0.setImageResource(R.drawable.selecttrue);
        }else{
            viewHolder.select0.setImageResource(R.drawable.selectfalse);
        }
        // Shows the bank name followed by the last four characters of the card number: name "Bank
        // A" with card "6222001234" gives "Bank A(1234)". A card number shorter than four
        // characters makes substring throw.
        viewHolder.seleName.setText(smsBeen.get(position).getBankName()+"("+smsBeen.get(position).getCardNo().substring(smsBeen.get(position).getCardNo().length()-4,smsBeen.get(position).getCardNo().length())+")");
        // Both branches are needed because rows are recycled. A row that was last and hid its
        // divider must show it again when it is reused higher up the list.
        if(smsBeen.size()-1==position){
            viewHolder.xian.setVisibility(View.GONE);
        }else{
            viewHolder.xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


}
