/*
 * Adapts a list of BankCard beans for choosing a card to pay with, one row per card. Each row
 * shows the bank logo, the bank name plus the last four card digits, and a check image. Rows are
 * recycled through ViewHolder tags. Selection is read from each card's isSelectPay flag and never
 * changed here, and the last row drops its divider line.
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
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;

public class SelectBankAdapter extends BaseAdapter {
    private Context mContext;
    private String countMonry;
    /**
     * Backing list, kept by reference. A null list yields zero rows from getCount, while getItem
     * and getView expect a non-null list and a valid position.
     */
    private List<BankCard> smsBeen;
    private LayoutInflater inflater = null;


    public SelectBankAdapter(Context context, List<BankCard> addressBeen, String countMonry) {
        this.mContext = context;
        smsBeen = addressBeen;
        this.countMonry = countMonry;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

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

        SimpleDraweeView itmImg;
        TextView seleName;
        ImageView select0;
        LinearLayout wanquanbayue;//余额
        TextView countMoney;//余额明细
        View xian;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is available to recycle, so the layout is inflated and
        // its children are looked up once. Otherwise the cached holder is taken from the row's
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.paylistitm, null);
            viewHolder.itmImg = convertView.findViewById(R.id.itmImg);
            viewHolder.seleName = convertView.findViewById(R.id.seleName);
            viewHolder.select0 = convertView.findViewById(R.id.select0);
            viewHolder.wanquanbayue = convertView.findViewById(R.id.wanquanbayue);
            viewHolder.countMoney = convertView.findViewById(R.id.countMoney);
            viewHolder.xian = convertView.findViewById(R.id.xian);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //加载图片
        FrecsoUtils.loadImage(smsBeen.get(position).getBankLogo(), viewHolder.itmImg);
        //判断是否是选中的银行卡
        if (smsBeen.get(position).isSelectPay()) {
            viewHolder.select0.setImageResource(R.drawable.selecttrue);
        } else {
            viewHolder.select0.setImageResource(R.drawable.selectfalse);
        }
        // The label is the bank name with the card number's final four characters in parentheses:
        // card "6222000000005678" yields "(5678)". The card number must be at least four
        // characters long or substring throws.
        viewHolder.seleName.setText(smsBeen.get(position).getBankName()+"("+smsBeen.get(position).getCardNo().substring(smsBeen.get(position).getCardNo().length()-4,smsBeen.get(position).getCardNo().length())+")");
        // With 3 cards, position 2 is last and hides its divider, while positions 0 and 1 show it.
        if (smsBeen.size() - 1 == position) {
            viewHolder.xian.setVisibility(View.GONE);
        } else {
            viewHolder.xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


}
