/*
 * Opens the in-app page for a shared item tapped in a chat, with one listener method per message
 * kind. Each method builds an explicit intent to a detail activity and starts it from the tapped
 * view's context. The extra it adds is whatever that activity reads: a url, an id, an entity or
 * the whole message.
 */
package net.calrolix.playticketbar.share;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.model.UIMessage;

import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.TransferSuccessActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderdetailtwoActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

/**
 * 聊天里点击分享消息：打开该条目在应用里的页面。
 */
public class ShareMessageClickHandler implements IArticleShareMessageClickListener, IDynamicShareMessageClickListener,
        IJobCarShareMessageClickLister, IOrderMessageClickListener, ITransferAccountMessageClickLister {

    /**
     * 文章（type "1"）和发现（type "2"）的网页地址都在 imgUrl，图片在 uri（行里画的是 uri）。
     */
    @Override
    public void onArticleShareMessageClick(View view, ArticleShareMessage articleShareMessage) {
        Intent intent = new Intent(view.getContext(), MainWebViewActivity.class);
        // The page to load goes under the "WqbUrl" key.
        intent.putExtra("WqbUrl", articleShareMessage.getImgUrl());
        // Only type "1" gets a title extra; type "2" and any other value open without one.
        if ("1".equals(articleShareMessage.getType())) {
            intent.putExtra("articleTitle", "文章分享");
        }
        view.getContext().startActivity(intent);
    }

    @Override
    public void onDynamicShareMessageClick(View view, DynamicShareMessage dynamicShareMessage) {
        Intent intent = new Intent(view.getContext(), DynamicDetailActivity.class);
        // getactivedId is passed under the "activeId" key.
        intent.putExtra("activeId", dynamicShareMessage.getactivedId());
        view.getContext().startActivity(intent);
    }

    /**
     * type 1 二手车，2 招聘；详情页要的是整条信息，它随消息一起发来。没有就不打开。
     */
    @Override
    public void onJobCarShareMessageClickLister(View view, JobCarShareMessage jobCarShareMessage) {
        Intent intent;
        // A missing entity, or a type other than 1 or 2 (such as 0 from a message decoded without
        // a type), returns without opening anything.
        if (jobCarShareMessage.getType() == 1 && jobCarShareMessage.getCarTradingEntity() != null) {
            intent = new Intent(view.getContext(), SecondCarShowActivity.class).putExtra("item", jobCarShareMessage.getCarTradingEntity());
        } else if (jobCarShareMessage.getType() == 2 && jobCarShareMessage.getEmploymentEntity() != null) {
            intent = new Intent(view.getContext(), JobShowActivity.class).putExtra("item", jobCarShareMessage.getEmploymentEntity());
        } else {
            return;
        }
        view.getContext().startActivity(intent);
    }

    @Override
    public void onOrderMessageClickLister(View view, OrderMarketMsg orderMarketMsg) {
        Intent intent = new Intent(view.getContext(), OrderdetailtwoActivity.class);
        // Only the id of the nested order object is passed.
        intent.putExtra("id", orderMarketMsg.getOrderMarketMsg().getId());
        view.getContext().startActivity(intent);
    }

    /**
     * 转账详情页读整条消息（收款状态在消息的 extra 里）。
     */
    @Override
    public void onJobCarShareMessageClickLister(View view, TransferAccountMessage transferAccountMessage, UIMessage uiMessage) {
        // This overload, told apart from the job/car method by its parameters, handles transfer
        // messages.
        Intent intent = new Intent(view.getContext(), TransferSuccessActivity.class);
        // The Message from uiMessage is passed, not the content object.
        intent.putExtra("transferMessage", uiMessage.getMessage());
        view.getContext().startActivity(intent);
    }
}
