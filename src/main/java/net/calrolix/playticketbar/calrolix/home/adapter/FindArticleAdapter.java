/*
 * Backs a list of article rows with an array of FindBean items. The list calls getCount, getItem
 * and getView, and getView fills a recycled or freshly inflated row with the item's time, view
 * count, first picture and title. addData grows the data by building a new array, so rows added
 * later take the positions after the existing ones. Each row view caches its child views in a
 * ViewHolder kept in the view's tag.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;

public class FindArticleAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private FindBean[] articleListResults;

    public FindArticleAdapter(FindBean[] articleListResults, Context context) {
        this.articleListResults = articleListResults;
        this.mContext = context;
    }

    //增加数据
    public void addData(FindBean[] dataList) {
        FindBean[] newArray = new FindBean[articleListResults.length + dataList.length];
        System.arraycopy(articleListResults, 0, newArray, 0, articleListResults.length);
        System.arraycopy(dataList, 0, newArray, articleListResults.length, dataList.length);
        articleListResults = newArray;
    }

    @Override
    public int getCount() {
        return articleListResults.length;
    }

    @Override
    public Object getItem(int position) {
        return articleListResults[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views are stored in the tag; reused rows then skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_onepic, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.fresco_pic);
            viewHolder.txt_search_article_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.txt_search_article_dianji_count = (TextView) convertView.findViewById(R.id.tv_dianji);
            viewHolder.txt_search_article_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txt_search_article_time.setText(articleListResults[position].getTime_txt());
        viewHolder.txt_search_article_dianji_count.setText(articleListResults[position].getView_nums() + "点击");
        // Only the first picture URL is shown; an item without pictures shows none.
        List<String> picUrls = articleListResults[position].getPic_urls();
        viewHolder.img.setImageURI(picUrls != null && !picUrls.isEmpty() ? Uri.parse(picUrls.get(0)) : null);
        viewHolder.txt_search_article_content.setText(articleListResults[position].getTitle());
        return convertView;
    }


    public static class ViewHolder {
        TextView txt_search_article_content;
        TextView txt_search_article_dianji_count;
        TextView txt_search_article_time;
        SimpleDraweeView img;
        TextView zan;
        TextView zhuanfa;
        TextView pinglun;


    }
}
