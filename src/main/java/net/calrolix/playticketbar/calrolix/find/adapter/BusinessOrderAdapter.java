/*
 * Binds BusinessOrder rows into one shared layout, styling each row as an empty-car offer or as an
 * ordinary order. getDefItemViewType picks the style from remark_2. convert then fills in the
 * company, the two action buttons and the status line from receipt_status and order_status, the
 * tag chips from remark_1 and remark_4, and the labelled detail fields. Each branch first resets
 * the buttons and the status views, so a recycled holder does not keep state from an earlier row.
 * Tapping a row opens the web view activity for that order.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class BusinessOrderAdapter extends RecyclerAdapter<BusinessOrder> {
    //空车
    private static final int EMPTY = 1;
    //非空车
    private static final int NOEMPTY = 2;

    public BusinessOrderAdapter(Context context, List<BusinessOrder> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only the exact string "1" selects the empty-car style; a null or any other remark_2
        // gives NOEMPTY.
        if ("1".equals(mData.get(position).getRemark_2())) {
            return EMPTY;
        } else {
            return NOEMPTY;
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate lay_myorder, so the two styles differ only in what convert sets
        // on the shared views.
        return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_myorder, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessOrder item) {
        // Branches on the type that getDefItemViewType gave this position, so it always agrees
        // with remark_2.
        switch (holder.getItemViewType()) {
            case EMPTY:
                holder.setText(R.id.chedui, item.getConpamy());
                // Restores the default button and status visibility before the status switch,
                // because a recycled holder may still have the first button hidden or the
                // completed icon showing.
                holder.setVisible(R.id.first_button, true);
                holder.setVisible(R.id.iscomplete, true);
                holder.setVisible(R.id.im_compelete, false);
                // A null getReceipt_status() matches no case. "1"
                // hides the first button, "2" shows cancel and edit-remark, and "3" swaps the
                // status text for the completed icon. Any other value changes nothing here.
                switch (String.valueOf(item.getReceipt_status())) {
                    case "1":
                        holder.setText(R.id.second_button, "取消订单");
                        holder.setVisible(R.id.first_button, false);
                        break;
                    case "2":
                        holder.setText(R.id.second_button, "修改备注");
                        holder.setText(R.id.first_button, "取消订单");
                        break;
                    case "3":
                        holder.setVisible(R.id.iscomplete, false);
                        holder.setVisible(R.id.im_compelete, true);
                        holder.setText(R.id.second_button, "评价");
                        holder.setText(R.id.first_button, "删除订单");
                        break;
                }
                // These lines run after the status switch, so every empty-car row gets the green
                // background and the empty-car status text whatever receipt_status it has.
                holder.setBackgroundRes(R.id.ll_content, R.color.order_emptycar_bg);
                holder.setText(R.id.iscomplete, "空车待配载");
                holder.setTextColorRes(R.id.iscomplete, R.color.order_emptycar_textcolor);

                // Only an empty string hides the tag, so a null remark_1 still shows it. remark_4
                // follows the same rule.
                if (!"".equals(item.getRemark_1())) {
                    holder.setVisible(R.id.ordertype, true);
                    holder.setText(R.id.ordertype, item.getRemark_1());
                    holder.setTextColorRes(R.id.ordertype, R.color.order_emptycar_textcolor);
                    holder.setBackgroundRes(R.id.ordertype, R.drawable.shape_green_border);
                } else {
                    holder.setVisible(R.id.ordertype, false);
                }
                if (!"".equals(item.getRemark_4())) {
                    holder.setVisible(R.id.type, true);
                    holder.setText(R.id.type, item.getRemark_4());
                    holder.setTextColorRes(R.id.type, R.color.order_emptycar_textcolor);
                    holder.setBackgroundRes(R.id.type, R.drawable.shape_green_border);
                } else {
                    holder.setVisible(R.id.type, false);
                }
                // String concatenation turns a null field into the text "null" after its label.
                holder.setText(R.id.zhuangxiang, "装箱：" + item.getPackTime());
                holder.setText(R.id.shouji, "手机：" + item.getPhone());
                holder.setText(R.id.xiangxing, "箱型：" + item.getBoxType());
                holder.setText(R.id.huozhong, "货重：" + item.getWeight_of_goods());
                holder.setText(R.id.yewuleixing, "业务类型：" + item.getField2());
                holder.setText(R.id.mendian, "门点：" + item.getRemark_5());
                holder.setText(R.id.pinmaixinxi, item.getMsgContent());
                break;
            case NOEMPTY:
                holder.setText(R.id.chedui, item.getConpamy());
                holder.setVisible(R.id.first_button, true);
                holder.setVisible(R.id.iscomplete, true);
                holder.setVisible(R.id.im_compelete, false);

                // The same button setup as the empty-car branch. The order_status check below can
                // then overwrite these labels and the first button's visibility.
                switch (String.valueOf(item.getReceipt_status())) {
                    case "1":
                        holder.setText(R.id.second_button, "取消订单");
                        holder.setVisible(R.id.first_button, false);
                        break;
                    case "2":
                        holder.setText(R.id.second_button, "修改备注");
                        holder.setText(R.id.first_button, "取消订单");
                        break;
                    case "3":
                        holder.setVisible(R.id.iscomplete, false);
                        holder.setVisible(R.id.im_compelete, true);
                        holder.setText(R.id.second_button, "评价");
                        holder.setText(R.id.first_button, "删除订单");
                        break;
                }
                // Only order_status "1" keeps the receipt-based status text; any other value, null
                // included, takes the cancelled path. For example, receipt "1" with order "2": the
                // switch hides the first button and sets the second to "取消订单", then the else
                // branch shows the first button as "删除订单" and the second as "再次发单".
                if ("1".equals(item.getOrder_status())) {
                    //订单未取消
                    if ("1".equals(item.getReceipt_status())) {
                        //待接单
                        holder.setText(R.id.iscomplete, "订单待接单");
                    } else if ("2".equals(item.getReceipt_status())) {
                        //已接单
                        holder.setText(R.id.iscomplete, "订单已接单");
                    } else if ("3".equals(item.getReceipt_status()) || "4".equals(item.getReceipt_status())) {
                        holder.setVisible(R.id.iscomplete, false);
                        holder.setVisible(R.id.im_compelete, true);

                    }
                } else {
                    holder.setText(R.id.iscomplete, "订单已取消");
                    holder.setText(R.id.second_button, "再次发单");
                    holder.setText(R.id.first_button, "删除订单");
                    holder.setVisible(R.id.first_button, true);
                }

                // Unlike the empty-car branch, no text colour or background is set on the tag
                // chips here.
                if (!"".equals(item.getRemark_1())) {
                    holder.setVisible(R.id.ordertype, true);
                    holder.setText(R.id.ordertype, item.getRemark_1());
                } else {
                    holder.setVisible(R.id.ordertype, false);
                }
                if (!"".equals(item.getRemark_4())) {
                    holder.setVisible(R.id.type, true);
                    holder.setText(R.id.type, item.getRemark_4());
                } else {
                    holder.setVisible(R.id.type, false);
                }
                holder.setText(R.id.zhuangxiang, "装箱：" + item.getPackTime());
                holder.setText(R.id.shouji, "手机：" + item.getPhone());
                holder.setText(R.id.xiangxing, "箱型：" + item.getBoxType());
                holder.setText(R.id.huozhong, "货重：" + item.getWeight_of_goods());
                holder.setText(R.id.yewuleixing, "业务类型：" + item.getField2());
                holder.setText(R.id.mendian, "门点：" + item.getRemark_5());
                holder.setText(R.id.pinmaixinxi, item.getMsgContent());
                break;
        }

        // A new listener is attached on every bind and captures this row's item. Passing the whole
        // order as an extra requires BusinessOrder to be Parcelable or Serializable, and field3
        // supplies the page URL.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "订单详情");
                intent.putExtra("title", "分享");
                intent.putExtra("WqbUrl", item.getField3());
                intent.putExtra("item", item);
                mContext.startActivity(intent);
            }
        });
    }
}
