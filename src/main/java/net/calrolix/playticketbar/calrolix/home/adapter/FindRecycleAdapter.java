/*
 * Binds FindBean entries to a RecyclerView through the project's RecyclerAdapter base, using one
 * of two row layouts. getDefItemViewType picks the three-picture layout when getPicUrlList has at
 * least three entries and the one-picture layout otherwise. onCreateItemViewHolder inflates the
 * matching layout, and convert fills the views that layout has. Both layouts show the title, the
 * time and the comment, like, forward and view counts, and each count is hidden when it is the
 * string 0. A tap on a row opens MainWebViewActivity for the item when the user is logged in, and
 * LoginActivity otherwise.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class FindRecycleAdapter extends RecyclerAdapter<FindBean> {
    /**
     * View type values returned by getDefItemViewType and matched again in onCreateItemViewHolder
     * and convert.
     */
    public static final int TYPE_ONEPIC = 0;
    public static final int TYPE_THREEPIC = 1;

    public FindRecycleAdapter(Context context, List<FindBean> list) {
        super(context, list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Example: four URLs give TYPE_THREEPIC; a null list or two URLs give TYPE_ONEPIC.
        List<String> piclist = mData.get(position).getPicUrlList();
        if(piclist != null && piclist.size() >= 3){
            return TYPE_THREEPIC;
        }else{
            return TYPE_ONEPIC;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_ONEPIC){
            return new BaseViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_find_onepic, parent, false));
        }else if(viewType == TYPE_THREEPIC){
            return new BaseViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_find_threepic, parent, false));
        }else {
            // Any other view type falls back to the base class.
            return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FindBean item) {
        // Switches on the holder's view type because each layout has its own view ids, such as
        // fresco_pic versus fresco_pic1 to fresco_pic3.
        switch (holder.getItemViewType()){
            case TYPE_ONEPIC:
                // Only the first URL is shown. With no URLs the picture view is hidden, so a
                // recycled row does not show a previous image.
                if (item.getPic_urls() != null && !item.getPic_urls().isEmpty()) {
                    holder.setVisible(R.id.fresco_pic,true);
                    holder.setImageUrl(R.id.fresco_pic, item.getPic_urls().get(0));
                } else {
                    holder.setVisible(R.id.fresco_pic,false);
                }
                // Each count below is a string compared with "0". The value "0" hides its label,
                // and any other value shows the number with a suffix; for example, 12 becomes
                // 12评论. Visibility is set on both branches because holders are recycled between
                // items.
                holder.setText(R.id.tv_content,item.getTitle());

                //评论数显示
                if (item.getComment_nums().equals("0")) {
                    holder.setVisible(R.id.tv_comment,false);
                } else {
                    holder.setVisible(R.id.tv_comment,true);
                    holder.setText(R.id.tv_comment,item.getComment_nums()+"评论");
                }
                //赞数显示
                if (item.getParise_nums().equals("0")) {
                    holder.setVisible(R.id.tv_zan,false);
                } else {
                    holder.setVisible(R.id.tv_zan,true);
                    holder.setText(R.id.tv_zan,item.getParise_nums()+"赞");
                }

                //转发
                if (item.getForward_nums().equals("0")) {
                    holder.setVisible(R.id.tv_forward,false);
                } else {
                    holder.setVisible(R.id.tv_forward,true);
                    holder.setText(R.id.tv_forward,item.getForward_nums()+"转发");
                }

                //点击数显示
                if (item.getView_nums() == null || item.getView_nums().equals("0")) {
                    holder.setVisible(R.id.tv_dianji,false);
                } else {
                    holder.setVisible(R.id.tv_dianji,true);
                    holder.setText(R.id.tv_dianji,item.getView_nums()+"点击");
                }
                holder.setText(R.id.tv_time,item.getTime_txt());
                break;

            case TYPE_THREEPIC:
                // Binds the first three URLs of getPic_urls. This branch runs only for items whose
                // getPicUrlList had at least three entries.
                holder.setImageUrl(R.id.fresco_pic1, item.getPic_urls().get(0));
                holder.setImageUrl(R.id.fresco_pic2, item.getPic_urls().get(1));
                holder.setImageUrl(R.id.fresco_pic3, item.getPic_urls().get(2));
                holder.setText(R.id.tv_content,item.getTitle());

                //评论数显示
                if (item.getComment_nums().equals("0")) {
                    holder.setVisible(R.id.tv_comment,false);
                } else {
                    holder.setVisible(R.id.tv_comment,true);
                    holder.setText(R.id.tv_comment,item.getComment_nums()+"评论");
                }
                //赞数显示
                if (item.getParise_nums().equals("0")) {
                    holder.setVisible(R.id.tv_zan,false);
                } else {
                    holder.setVisible(R.id.tv_zan,true);
                    holder.setText(R.id.tv_zan,item.getParise_nums()+"赞");
                }

                //转发
                if (item.getForward_nums().equals("0")) {
                    holder.setVisible(R.id.tv_forward,false);
                } else {
                    holder.setVisible(R.id.tv_forward,true);
                    holder.setText(R.id.tv_forward,item.getForward_nums()+"转发");
                }

                //点击数显示
                if (item.getView_nums() == null || item.getView_nums().equals("0")) {
                    holder.setVisible(R.id.tv_dianji,false);
                } else {
                    holder.setVisible(R.id.tv_dianji,true);
                    holder.setText(R.id.tv_dianji,item.getView_nums()+"点击");
                }
                holder.setText(R.id.tv_time,item.getTime_txt());
                break;
        }
        // A new listener is attached on every bind, so it always captures the item this holder
        // currently shows.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked when the row is tapped, not when it is bound, so a user who
                // logs in later can open items without a rebind.
                if (UserManager.getInstance().isLogin()) {
                    if (item != null){
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        // The item's type goes in the flag extra and its view URL in WqbUrl, for
                        // MainWebViewActivity to read.
                        intent.putExtra("flag", item.getType());
                        intent.putExtra("WqbUrl", item.getView_url());
                        mContext.startActivity(intent);
                    }
                } else{
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }
}
