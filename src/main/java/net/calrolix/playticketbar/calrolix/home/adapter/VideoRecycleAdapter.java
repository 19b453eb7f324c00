/*
 * Binds feed entries to video rows. Each row sets up an embedded list-mode player from the part of
 * the view URL after ###, shows a picture as its thumbnail, and shows title, time and counters.
 * getDefItemViewType picks the three-picture type when an entry has at least three picture URLs.
 * Both types inflate the same layout and bind the same views, differing only in how the thumbnail
 * URL is read. Tapping a row opens the web view screen with the entry's type and its full, unsplit
 * view URL.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;

import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class VideoRecycleAdapter extends RecyclerAdapter<FindBean> {
    public VideoRecycleAdapter(Context context, List<FindBean> data) {
        super(context, data);
    }

    /**
     * View type ids returned by getDefItemViewType and switched on in onCreateItemViewHolder and
     * convert.
     */
    public final static  int TYPE_ONEPIC = 0;// 一张图片
    public final static  int TYPE_THREEPIC = 1;//三张图片

    @Override
    public int getItemCount() {
        // Counts only the data entries, overriding whatever the base adapter would count.
        return mData.size();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Three or more picture URLs select TYPE_THREEPIC. A null list or a shorter one, such as
        // two URLs, selects TYPE_ONEPIC.
        FindBean bean = mData.get(position);
        List<String> datas = bean.getPicUrlList();
        if (datas != null && datas.size() >= 3) {
            return TYPE_THREEPIC;
        }

        return TYPE_ONEPIC;

    }
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Both known types inflate item_videolist, and any other view type is left to the base
        // adapter.
        if(viewType == TYPE_ONEPIC){
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.item_videolist, parent, false));

        }else if(viewType == TYPE_THREEPIC){
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.item_videolist, parent, false));

        }
        return super.onCreateItemViewHolder(parent,viewType);
    }
    @Override
    protected void convert(BaseViewHolder holder, final FindBean item) {

        switch (holder.getItemViewType())
        {
            case TYPE_ONEPIC:

                JZVideoPlayerStandard videoplayer = (JZVideoPlayerStandard) holder.getView(R.id.videoplayer);

                String listEntity = null;
                // The player is set up only when the view URL splits into exactly two parts. a###b
                // gives b, while a###, a plain URL or a###b###c give one or three parts and leave
                // the player as it was. The view URL must be non-null.
                String[] strings =item.getView_url().split("###");
                if(strings.length == 2){
                    listEntity = item.getView_url().split("###")[1];
                }
                if(listEntity != null){
                    videoplayer.setUp(listEntity, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                }
                List<String> picUrls = item.getPicUrlList();
                // The thumbnail load is guarded against a null or empty picture list and loads
                // null in that case.
                Glide.with(App.context)
                        .load(picUrls != null && !picUrls.isEmpty() ? picUrls.get(0) : null)
                        .into(videoplayer.thumbImageView);
                holder.setText(R.id.tv_content1, item.getTitle());

                // Comment, praise and forward counts are compared with the string 0 directly, so
                // they must be non-null. Zero hides the counter, and any other value shows it with
                // its suffix. Only the view count also hides on null.
                if (item.getComment_nums().equals("0")){
                    holder.setVisible(R.id.tv_comment1, false);
                }else {
                    holder.setVisible(R.id.tv_comment1, true);
                    holder.setText(R.id.tv_comment1, item.getComment_nums()+"评论");
                }
                if (item.getParise_nums().equals("0")){
                    holder.setVisible(R.id.tv_zan1, false);
                }else {
                    holder.setVisible(R.id.tv_zan1, true);
                    holder.setText(R.id.tv_zan1, item.getParise_nums()+"赞");
                }
                if (item.getForward_nums().equals("0")){
                    holder.setVisible(R.id.tv_forward1, false);
                }else {
                    holder.setVisible(R.id.tv_forward1, true);
                    holder.setText(R.id.tv_forward1, item.getForward_nums()+"转发");
                }
                if (item.getView_nums()!=null){
                    if (item.getView_nums().equals("0")){
                        holder.setVisible(R.id.tv_dianji1, false);
                    }else {
                        holder.setVisible(R.id.tv_dianji1, true);
                        holder.setText(R.id.tv_dianji1, item.getView_nums()+"点击");
                    }
                }else {
                    holder.setVisible(R.id.tv_dianji1, false);
                }
                holder.setText(R.id.tv_time1, item.getTime_txt());


                break;
            case TYPE_THREEPIC:
                JZVideoPlayerStandard videoplayer1 = (JZVideoPlayerStandard) holder.getView(R.id.videoplayer);

                String listEntity1 = null;
                String[] strings1 =item.getView_url().split("###");
                if(strings1.length == 2){
                    listEntity1 = item.getView_url().split("###")[1];
                }
                if(listEntity1 != null){
                    videoplayer1.setUp(listEntity1, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                }
                // No guard is needed here: this type is chosen only when the list has at least
                // three entries, so index 0 exists.
                Glide.with(App.context)
                        .load(item.getPicUrlList().get(0))
                        .into(videoplayer1.thumbImageView);

                holder.setText(R.id.tv_content1, item.getTitle());

                if (item.getComment_nums().equals("0")){
                    holder.setVisible(R.id.tv_comment1, false);
                }else {
                    holder.setVisible(R.id.tv_comment1, true);
                    holder.setText(R.id.tv_comment1, item.getComment_nums()+"评论");
                }
                if (item.getParise_nums().equals("0")){
                    holder.setVisible(R.id.tv_zan1, false);
                }else {
                    holder.setVisible(R.id.tv_zan1, true);
                    holder.setText(R.id.tv_zan1, item.getParise_nums()+"赞");
                }
                if (item.getForward_nums().equals("0")){
                    holder.setVisible(R.id.tv_forward1, false);
                }else {
                    holder.setVisible(R.id.tv_forward1, true);
                    holder.setText(R.id.tv_forward1, item.getForward_nums()+"转发");
                }
                if (item.getView_nums()!=null){
                    if (item.getView_nums().equals("0")){
                        holder.setVisible(R.id.tv_dianji1, false);
                    }else {
                        holder.setVisible(R.id.tv_dianji1, true);
                        holder.setText(R.id.tv_dianji1, item.getView_nums()+"点击");
                    }
                }else {
                    holder.setVisible(R.id.tv_dianji1, false);
                }
                holder.setText(R.id.tv_time1, item.getTime_txt());
                break;

        }

        // Set after the switch so rows of either type open the web view. The extra passed is the
        // raw view URL, including the part before ###.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Intent WebIntent = new Intent(mContext, MainWebViewActivity.class);
                    WebIntent.putExtra("flag", item.getType());
                    WebIntent.putExtra("WqbUrl", item.getView_url());
                    mContext.startActivity(WebIntent);
                }
            }
        });


    }



}
