/*
 * Renders a shared order card inside a conversation list. newView inflates the card layout once
 * and caches its child views in a ViewHolder stored as the view's tag. bindView runs for each
 * message shown, reads that holder back and fills it from the OrderMarketMsg payload. Because a
 * view may be reused for another message, bindView first hides the tag row and the optional
 * widgets, then shows only those the current payload fills. Taps on the avatar, dial button,
 * accept button and extra list button each start their own screen. A tap on the card itself goes
 * to the listener passed to the constructor.
 */
package net.calrolix.playticketbar.share.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.share.IOrderMessageClickListener;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

/**
 * Registers this provider for OrderMarketMsg content, with no send progress indicator and with
 * read state shown.
 */
@ProviderTag(messageContent = OrderMarketMsg.class, showProgress = false, showReadState = true)
public class OrderMessageProvider extends IContainerItemProvider.MessageProvider<OrderMarketMsg> {
    private static final String TAG = "OrderMessageProvider";
    /**
     * Receives whole-card taps from onItemClick; when it is null those taps are ignored.
     */
    private IOrderMessageClickListener iOrderMessageClickListener;

    public OrderMessageProvider(IOrderMessageClickListener iOrderMessageClickListener) {
        this.iOrderMessageClickListener = iOrderMessageClickListener;
    }

    @Override
    public void bindView(final View view, int i, final OrderMarketMsg orderMarketMsg, UIMessage uiMessage) {
        // The holder comes from the tag set in newView, so bindView only works on views that
        // newView created.
        ViewHolder holder = (ViewHolder) view.getTag();
        // The title is the two location fields joined by an arrow; a null field prints as the text
        // "null". The Remark_2 branches below may replace the whole title.
        holder.tv_order_title.setText(orderMarketMsg.getOrderMarketMsg().getOrderTemp8() + "→" + orderMarketMsg.getOrderMarketMsg().getRemark_5());

        // Prefers PackTime, then falls back to PackTimeStr, and leaves only the label when both
        // are empty, so a reused view never keeps an earlier value.
        if (!TextUtils.isEmpty(orderMarketMsg.getOrderMarketMsg().getPackTime())) {
            holder.zuoxiang.setText("做箱:" + orderMarketMsg.getOrderMarketMsg().getPackTime());
        } else {
            if (!TextUtils.isEmpty(orderMarketMsg.getOrderMarketMsg().getPackTimeStr())) {
                holder.zuoxiang.setText("做箱:" + orderMarketMsg.getOrderMarketMsg().getPackTimeStr());
            } else {
                holder.zuoxiang.setText("做箱:");
            }
        }
        holder.time.setText(orderMarketMsg.getOrderMarketMsg().getOrderTemp6());
        holder.tv_lianxiren.setText(orderMarketMsg.getOrderMarketMsg().getConpamy() + "(" + orderMarketMsg.getOrderMarketMsg().getOrderTemp7() + ")");
        // Cleared first so that a missing or unparsable date leaves the field blank instead of
        // showing an earlier message's value.
        holder.before.setText("");
        try {
            // Publish_date must be a decimal long in text form; a non-numeric value makes
            // Long.valueOf throw, the catch below drops it, and the field stays empty.
            if (!"".equals(orderMarketMsg.getOrderMarketMsg().getPublish_date()) && orderMarketMsg.getOrderMarketMsg().getPublish_date() != null) {
                holder.before.setText(TimeUtil.timeLogicNew(Long.valueOf(orderMarketMsg.getOrderMarketMsg().getPublish_date())));
            }
        } catch (Exception ignored) {
        }
        // Spaces are removed from the note text; with no note a fixed placeholder is shown, so the
        // field is visible in both cases.
        if (orderMarketMsg.getOrderMarketMsg().getMsgContent() != null && !"".equals(orderMarketMsg.getOrderMarketMsg().getMsgContent())) {
            holder.tv_detail.setText(orderMarketMsg.getOrderMarketMsg().getMsgContent().replace(" ", ""));
            holder.tv_detail.setVisibility(View.VISIBLE);
        } else {
            holder.tv_detail.setText("无备注");
            holder.tv_detail.setVisibility(View.VISIBLE);
        }
        // A heading without a scheme is taken as a relative path and gets the image host prefix.
        // The result is written back into the payload, so a later bind of the same message sees
        // the full address, and the contains check keeps it from being prefixed twice.
        String heading = orderMarketMsg.getOrderMarketMsg().getSendUserHeading();
        if (heading != null && !heading.contains("http:") && !heading.contains("https:")) {
            orderMarketMsg.getOrderMarketMsg().setSendUserHeading("http://picture.example/" + orderMarketMsg.getOrderMarketMsg().getSendUserHeading());
        }
        FrecsoUtils.loadImage(orderMarketMsg.getOrderMarketMsg().getSendUserHeading(), holder.order_title_icon);
        // Opens the sender's profile with the payload's user id; the listener is set again on
        // every bind so it refers to the message currently bound.
        holder.order_title_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(view.getContext(), UserPersonDetailActivity.class);
                intent.putExtra("userId", orderMarketMsg.getOrderMarketMsg().getUser_id());
                intent.putExtra("resource", "2");
                view.getContext().startActivity(intent);
            }
        });
        // All four tags, the tag row, the empty marker and the extra button start hidden; each
        // block below shows only what its field fills, and any visible tag also makes ll_icon
        // visible.
        String type = "";
        holder.tv_first_icon.setVisibility(View.GONE);
        holder.tv_second_icon.setVisibility(View.GONE);
        holder.tv_thrid_icon.setVisibility(View.GONE);
        holder.tv_four_icon.setVisibility(View.GONE);
        holder.ll_icon.setVisibility(View.GONE);
        holder.im_isempty.setVisibility(View.GONE);
        holder.more.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderMarketMsg.getOrderMarketMsg().getBoxType())) {
            // BoxType is a comma list of codes: known codes add their label, unknown ones pass
            // through unchanged, and every entry ends with a comma. E.g. "1,x" gives the label for
            // 1 followed by "x,". A value of "," splits into an empty array, so the length check
            // then leaves the tag hidden.
            String[] service = orderMarketMsg.getOrderMarketMsg().getBoxType().split(",");
            StringBuffer serviceBuf = new StringBuffer();
            if (service.length != 0) {
                for (String s : service) {
                    switch (s) {
                        case "1":
                            serviceBuf.append("小柜,");
                            break;
                        case "2":
                            serviceBuf.append("大柜,");
                            break;
                        case "3":
                            serviceBuf.append("冷藏,");
                            break;
                        case "4":
                            serviceBuf.append("框架,");
                            break;
                        case "6":
                            serviceBuf.append("危化,");
                            break;
                        case "5":
                            serviceBuf.append("大件,");
                            break;
                        case "9":
                            serviceBuf.append("对柜,");
                            break;
                        case "7":
                            serviceBuf.append("冷代干,");
                            break;
                        case "8":
                            serviceBuf.append("超长箱,");
                            break;
                        default:
                            serviceBuf.append(s + ",");
                            break;
                    }
                }
                holder.tv_first_icon.setText(serviceBuf.toString());
                holder.tv_first_icon.setVisibility(View.VISIBLE);
                holder.ll_icon.setVisibility(View.VISIBLE);
            }
        }

        // Field2 holds one trade-type code; codes 1 to 6 map to fixed labels and any other value
        // is shown unchanged in the second tag.
        if (!TextUtils.isEmpty(orderMarketMsg.getOrderMarketMsg().getField2())) {
            switch (orderMarketMsg.getOrderMarketMsg().getField2()) {
                case "1":
                    type = "进口(拆箱)";
                    break;
                case "2":
                    type = "出口";
                    break;
                case "3":
                    type = "内贸";
                    break;
                case "4":
                    type = "带货";
                    break;
                case "5":
                    type = "带箱(飞箱)";
                    break;
                case "6":
                    type = "快递";
                    break;
                default:
                    type = orderMarketMsg.getOrderMarketMsg().getField2();
                    break;
            }
            holder.tv_second_icon.setText(type);
            holder.tv_second_icon.setVisibility(View.VISIBLE);
            holder.ll_icon.setVisibility(View.VISIBLE);
        }
        // Remark_1 is a payment code: 1 and 2 map to labels, and any other value is shown
        // unchanged in the third tag.
        if (!TextUtils.isEmpty(orderMarketMsg.getOrderMarketMsg().getRemark_1())) {
            String type2 = "";
            switch (orderMarketMsg.getOrderMarketMsg().getRemark_1()) {
                case "1":
                    type2 = "现金";
                    break;
                case "2":
                    type2 = "走账";
                    break;
                default:
                    type2 = orderMarketMsg.getOrderMarketMsg().getRemark_1();
                    break;
            }
            holder.tv_thrid_icon.setText(type2);
            holder.tv_thrid_icon.setVisibility(View.VISIBLE);
            holder.ll_icon.setVisibility(View.VISIBLE);
        }

        // Remark_4 is shown unchanged in the fourth tag, with no code mapping.
        if (orderMarketMsg.getOrderMarketMsg().getRemark_4() != null && !"".equals(orderMarketMsg.getOrderMarketMsg().getRemark_4())) {
            holder.tv_four_icon.setText(orderMarketMsg.getOrderMarketMsg().getRemark_4());
            holder.tv_four_icon.setVisibility(View.VISIBLE);
            holder.ll_icon.setVisibility(View.VISIBLE);
        }
        // Remark_2 picks the card theme. 1 applies the blue drawables and colors, shows the empty
        // marker and sets the light green panel; 2 applies the orange set; other values set no
        // colors here.
        if ("1".equals(orderMarketMsg.getOrderMarketMsg().getRemark_2())) {
            holder.im_isempty.setVisibility(View.VISIBLE);
            holder.more.setBackground(view.getResources().getDrawable(R.drawable.shape_blue));
            holder.tv_moreorder.setBackground(view.getResources().getDrawable(R.drawable.shape_blue));
            holder.accept_order.setBackground(view.getResources().getDrawable(R.drawable.shape_blue));
            holder.refresh.setBackground(view.getResources().getDrawable(R.drawable.blue_refresh));
            holder.time.setTextColor(view.getResources().getColor(R.color.text_blue1));
            holder.before.setTextColor(view.getResources().getColor(R.color.text_blue1));
            holder.ll_new.setBackground(view.getResources().getDrawable(R.drawable.shape_light_green_10radius));
            // When both location fields are null or empty, the title falls back to a fixed label
            // for this theme instead of showing only the arrow.
            if (("".equals(orderMarketMsg.getOrderMarketMsg().getOrderTemp8()) || orderMarketMsg.getOrderMarketMsg().getOrderTemp8() == null) && ("".equals(orderMarketMsg.getOrderMarketMsg().getRemark_5()) || orderMarketMsg.getOrderMarketMsg().getRemark_5() == null)) {
                holder.tv_order_title.setText("空车信息");
            }
        } else if ("2".equals(orderMarketMsg.getOrderMarketMsg().getRemark_2())) {
            holder.more.setBackground(view.getResources().getDrawable(R.drawable.shape_orange));
            holder.tv_moreorder.setBackground(view.getResources().getDrawable(R.drawable.shape_orange));
            holder.accept_order.setBackground(view.getResources().getDrawable(R.drawable.shape_orange));
            holder.refresh.setBackground(view.getResources().getDrawable(R.drawable.orange_refresh));
            holder.time.setTextColor(view.getResources().getColor(R.color.text_orange));
            holder.before.setTextColor(view.getResources().getColor(R.color.text_orange));
            if (("".equals(orderMarketMsg.getOrderMarketMsg().getOrderTemp8()) || orderMarketMsg.getOrderMarketMsg().getOrderTemp8() == null) && ("".equals(orderMarketMsg.getOrderMarketMsg().getRemark_5()) || orderMarketMsg.getOrderMarketMsg().getRemark_5() == null)) {
                holder.tv_order_title.setText("订单信息");
            }
        }
        // The extra button is shown only when the sender id equals this literal; for any other
        // sender it stays hidden from the reset above.
        if (uiMessage.getMessage().getSenderUserId() != null && "109968".equals(uiMessage.getMessage().getSenderUserId())) {
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MainWebViewActivity.class);
                    intent.putExtra("title", "订单列表");
                    // The web page receives the current token as its userId parameter, plus the
                    // button type and order id, both URL-encoded; String.valueOf turns a null into
                    // the text "null".
                    intent.putExtra("WqbUrl", "http://im.example/appBusinessMarket" + "?userId=" + UserManager.getInstance().getToken() + "&showBtnType=" + Uri.encode(String.valueOf(orderMarketMsg.getOrderMarketMsg().getShowBtnType())) + "&orderId=" + Uri.encode(String.valueOf(orderMarketMsg.getOrderMarketMsg().getOrderId())) + "");
                    v.getContext().startActivity(intent);

                }
            });
        }
        holder.tv_moreorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderMarketMsg.getOrderMarketMsg().getPhone());
                intent.setData(data);
                v.getContext().startActivity(intent);
            }
        });
        holder.accept_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainWebViewActivity.class);
                intent.putExtra("title", "订单详情");
                // The token and user id go in the query string, while the order id and button type
                // follow the '#' fragment path, each URL-encoded.
                String WqbUrl = "http://newapp.example/sysorder?token=" + UserManager.getInstance().getToken() + "&userId=" + UserManager.getInstance().getUserId() + "#/pages/order/orderList/components/orderPool/components/myInfo?ID=" + Uri.encode(String.valueOf(orderMarketMsg.getOrderMarketMsg().getOrderId())) + "&backPool=1" + "&showBtnType=" + Uri.encode(String.valueOf(orderMarketMsg.getOrderMarketMsg().getShowBtnType()));
                intent.putExtra("WqbUrl", WqbUrl);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context
                // is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

            }
        });
        // Incoming messages get the left bubble and sent messages the right bubble; one of the two
        // is set on every bind.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(OrderMarketMsg orderMarketMsg) {
        // Every order message shows the same fixed preview text, whatever its content.
        return new SpannableString("分享了一则订单信息");
    }

    @Override
    public void onItemClick(View view, int i, OrderMarketMsg orderMarketMsg, UIMessage uiMessage) {
        // Without a listener, a tap on the card does nothing.
        if (iOrderMessageClickListener != null)
            iOrderMessageClickListener.onOrderMessageClickLister(view, orderMarketMsg);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        //加载自定义消息视图
        View view = LayoutInflater.from(context).inflate(R.layout.lay_order_new_view, null);
        // Each child view is looked up once here and kept in the holder, which bindView reads back
        // through the tag. Inflating with a null parent means the root's layout attributes are not
        // resolved against a parent.
        ViewHolder holder = new ViewHolder();
        holder.mLayout = view.findViewById(R.id.order_lay);
        holder.order_title_icon = view.findViewById(R.id.order_title_icon);
        holder.tv_order_title = view.findViewById(R.id.tv_order_title);
        holder.zuoxiang = view.findViewById(R.id.zuoxiang);
        holder.im_refresh = view.findViewById(R.id.im_refresh);
        holder.time = view.findViewById(R.id.time);
        holder.before = view.findViewById(R.id.before);
        holder.tv_lianxiren = view.findViewById(R.id.tv_lianxiren);
        holder.tv_first_icon = view.findViewById(R.id.tv_first_icon);
        holder.tv_second_icon = view.findViewById(R.id.tv_second_icon);
        holder.tv_thrid_icon = view.findViewById(R.id.tv_thrid_icon);
        holder.tv_four_icon = view.findViewById(R.id.tv_four_icon);
        holder.tv_detail = view.findViewById(R.id.tv_detail);
        holder.tv_moreorder = view.findViewById(R.id.tv_moreorder);
        holder.accept_order = view.findViewById(R.id.accept_order);
        holder.im_isempty = view.findViewById(R.id.im_isempty);
        // refresh and im_refresh both hold the same view, looked up by the same id.
        holder.refresh = view.findViewById(R.id.im_refresh);
        holder.tv_detail = view.findViewById(R.id.tv_detail);
        holder.ll_icon = view.findViewById(R.id.ll_icon);
        holder.ll_new = view.findViewById(R.id.ll_new);
        holder.more = view.findViewById(R.id.more);
        // bindView's cast depends on this tag, so it must be set before the view is returned.
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the card's child views so that binding avoids repeated findViewById calls; newView
     * sets every field.
     */
    public static class ViewHolder {
        LinearLayout mLayout;
        SimpleDraweeView order_title_icon;
        TextView tv_order_title;
        TextView zuoxiang;
        TextView tv_detail;
        ImageView im_refresh, refresh, im_isempty;
        TextView time, before;
        TextView tv_first_icon;
        TextView tv_second_icon;
        TextView tv_thrid_icon;
        TextView tv_four_icon;
        TextView tv_lianxiren;
        TextView tv_moreorder, more;
        TextView accept_order;
        LinearLayout ll_icon;
        LinearLayout ll_new;
    }


}
