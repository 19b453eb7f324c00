/*
 * Renders an article or discovery share message in Rong IM's conversation list with an image, a
 * title and a label chosen by the content's type string. Taps go to a listener given at
 * construction. newView inflates the item layout and stores a ViewHolder as the view tag, which
 * bindView casts back, so bindView relies on views made by newView. The list summary comes from
 * the Context overload, which words its text by whether the current user sent the share and
 * whether its type is 2.
 */
package net.calrolix.playticketbar.share.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.IArticleShareMessageClickListener;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;

/**
 * Description: 文章分享消息Provider
 */
@ProviderTag(messageContent = ArticleShareMessage.class, showReadState = true, showProgress = false)
public class ArticleShareMessageProvider extends IContainerItemProvider.MessageProvider<ArticleShareMessage> {
    private static final String TAG = "ArticleShareMessageProvider";
    /**
     * May be null, in which case onItemClick ignores taps.
     */
    private IArticleShareMessageClickListener iArticleShareMessageClickListener;

    public ArticleShareMessageProvider(IArticleShareMessageClickListener iArticleShareMessageClickListener) {
        this.iArticleShareMessageClickListener = iArticleShareMessageClickListener;
    }

    @Override
    public void bindView(View v, int position, ArticleShareMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // An empty uri shows the default portrait and an empty title shows no text.
        if (!TextUtils.isEmpty(content.getUri())) {
            holder.mImage.setAvatar(content.getUri(), R.drawable.rc_default_portrait);
        } else {
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(content.getTitle())) {
            holder.mName.setText(content.getTitle());
        } else {
            holder.mName.setText("");
        }
        // Types 1 and 2 each set their own label; any other type leaves tv_name's text as it was.
        if ("1".equals(content.getType())) {
            holder.tv_name.setText("文章分享");
        } else if ("2".equals(content.getType())) {
            holder.tv_name.setText("发现分享");
        }


        // Received messages use the left file bubble and every other direction the right.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public void onItemClick(View view, int position, ArticleShareMessage content, UIMessage message) {
        if (this.iArticleShareMessageClickListener != null) {
            this.iArticleShareMessageClickListener.onArticleShareMessageClick(view, content);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.article_share_message, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.article_img);
        holder.mName = (TextView) view.findViewById(R.id.article_name);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        // The holder must be tagged here because bindView reads it back from the tag.
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(ArticleShareMessage content) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ArticleShareMessage recommend) {
        // A null message or an empty sender id falls back to the generic article wording.
        if (recommend == null || TextUtils.isEmpty(recommend.getSenderId())) {
            return new SpannableString("分享了一篇文章");
        }
        // When the current user sent the share, rc_recommend_clause_to_others is used as a format
        // with one argument: the discovery phrase for type 2 and the article phrase for any other
        // type.
        if (recommend.getSenderId().equals(RongIM.getInstance().getCurrentUserId())) {
            String format = context.getResources().getString(R.string.rc_recommend_clause_to_others);
            if ("2".equals(recommend.getType())) {
                return new SpannableString(String.format(format, "一则发现"));
            }
            return new SpannableString(String.format(format, "一篇文章"));
        } else {
            context.getResources().getString(R.string.rc_recommend_clause_to_me);
            // For shares from others the text is fixed, and type 2 again picks the discovery
            // wording.
            if ("2".equals(recommend.getType())) {
                return new SpannableString("分享了一则发现");
            }
            return new SpannableString("分享了一篇文章");
        }
    }

    /**
     * Child views found once in newView, so bindView can update them without looking them up
     * again.
     */
    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        TextView tv_name;
        LinearLayout mLayout;
    }
}
