/*
 * Renders a shared second-hand car or job listing as a card with an image, a title and a type
 * label inside a left or right file bubble. The numeric type picks both the card label and the
 * summary text. Taps go to the listener passed to the constructor, and only when it is not null.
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

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.IJobCarShareMessageClickLister;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;

@ProviderTag(messageContent = JobCarShareMessage.class, showProgress = false, showReadState = true)
public class JobCarShareProvider extends IContainerItemProvider.MessageProvider<JobCarShareMessage> {

    private static final String TAG = "JobCarShareProvider";

    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        TextView shareName;
        LinearLayout mLayout;
    }

    private IJobCarShareMessageClickLister iJobCarShareMessageClickLister;

    public JobCarShareProvider(IJobCarShareMessageClickLister iJobCarShareMessageClickLister){
        this.iJobCarShareMessageClickLister = iJobCarShareMessageClickLister;
    }

    @Override
    public Spannable getContentSummary(JobCarShareMessage data) {
        // The single-argument summary returns null; the context overload supplies the text.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Reuses the article share layout; bindView reads the holder stored as the tag.
        View view = LayoutInflater.from(context).inflate(R.layout.article_share_message, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.article_img);
        holder.mName = (TextView) view.findViewById(R.id.article_name);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);

        holder.shareName = (TextView) view.findViewById(R.id.tv_name);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, JobCarShareMessage jobCarShareMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder)view.getTag();

        // An empty image URL or title leaves that view unchanged; nine_icon is passed as the
        // image's default resource.
        if (!TextUtils.isEmpty(jobCarShareMessage.getImageUrl())) {
            holder.mImage.setAvatar(jobCarShareMessage.getImageUrl(), R.drawable.nine_icon);
        }
        if (!TextUtils.isEmpty(jobCarShareMessage.getTitle())) {
            holder.mName.setText(jobCarShareMessage.getTitle());
        }

        // Type 1 labels the card as a second-hand share and type 2 as a job share; any other type
        // keeps the label text the view already had.
        if(jobCarShareMessage.getType() == 1){
            holder.shareName.setText("分享二手");
        }else if(jobCarShareMessage.getType() == 2){
            holder.shareName.setText("分享招聘");
        }


        // Received messages use the left file bubble, and everything else uses the right.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(Context context, JobCarShareMessage jobCarShareMessage) {
        // Only type 1 gives the second-hand car summary; every other type, 2 included, gives the
        // job summary. The message must not be null, because its type is read directly.
        if(jobCarShareMessage.getType() == 1){
            return  new SpannableString("分享了一则二手车信息");
        }else {
            return  new SpannableString("分享了一则招聘信息");
        }
    }

    @Override
    public void onItemClick(View view, int i, JobCarShareMessage jobCarShareMessage, UIMessage uiMessage) {
        // A null listener makes taps do nothing.
        if(iJobCarShareMessageClickLister !=null){
            iJobCarShareMessageClickLister.onJobCarShareMessageClickLister(view,jobCarShareMessage);
        }

    }
}
