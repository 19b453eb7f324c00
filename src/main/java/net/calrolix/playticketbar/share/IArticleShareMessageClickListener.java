/*
 * Callback for a tap on an article share message, given the tapped view and message.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import net.calrolix.playticketbar.share.bean.ArticleShareMessage;

public interface IArticleShareMessageClickListener {
    void onArticleShareMessageClick(View view,ArticleShareMessage articleShareMessage);
}
