/*
 * Shows the channel names as a single-choice grid and returns the tapped one to the caller.
 * bindView sets the title, fills list with 12 or 15 Module entries depending on the "isHide"
 * preference, hands that same list to the TotalGroupMember adapter, and then marks the entry at
 * the "which" extra as selected. Tapping a name selects it, sets result code 1 with its index
 * under "choice" and finishes, so the index only has meaning against the list variant shown at
 * that time.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.ui.widget.DemoGridView;

public class AllModuleActivity extends BaseActivity {
    @Bind(R.id.gridview)
    DemoGridView gridview;
    TotalGroupMember totalGroupMember;

    private List<Module> list = new ArrayList<>();

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "全部频道");
        // initView must run before initActived, because initActived uses the adapter that initView
        // creates.
        initView();
        initActived();
    }

    private void initView() {

        // With "isHide" true the list leaves out 视频, 招聘 and 二手, giving 12 entries instead of 15;
        // for example index 1 is 箱源 here but 视频 in the other list.
        if (SharedPreferencesUtils.getBoolean(AllModuleActivity.this, "isHide", false)) {
            // Clearing first keeps a second run from appending the entries twice.
            list.clear();
            list.add(new Module("热点"));
            list.add(new Module("箱源"));
            list.add(new Module("码头"));
            list.add(new Module("堆场"));
            list.add(new Module("外贸"));
            list.add(new Module("集卡"));
            list.add(new Module("航运"));
            list.add(new Module("交警"));
            list.add(new Module("运管"));
            list.add(new Module("参考"));
            list.add(new Module("原创"));
            list.add(new Module("99路"));
        } else {
            list.clear();
            list.add(new Module("热点"));
            list.add(new Module("视频"));
            list.add(new Module("箱源"));
            list.add(new Module("招聘"));
            list.add(new Module("二手"));
            list.add(new Module("码头"));
            list.add(new Module("堆场"));
            list.add(new Module("外贸"));
            list.add(new Module("集卡"));
            list.add(new Module("航运"));
            list.add(new Module("交警"));
            list.add(new Module("运管"));
            list.add(new Module("参考"));
            list.add(new Module("原创"));
            list.add(new Module("99路"));
        }


        // The adapter keeps a reference to this same list object, so changes made through the
        // adapter also change the activity's list.
        totalGroupMember = new TotalGroupMember(list, this);
        gridview.setAdapter(totalGroupMember);
    }

    private void initActived() {
        // Without the extra, index 0 is marked, which is 热点 in both lists; an index outside the
        // list marks nothing.
        int intExtra = getIntent().getIntExtra("which", 0);
        totalGroupMember.updateListView(intExtra);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_all_module;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    class TotalGroupMember extends BaseAdapter {

        private ViewHolder holder;
        private List<Module> list;
        private Context context;

        /**
         * Module does not override equals, so only the same object instance is found and removed;
         * the grid is refreshed only when something was removed.
         */
        public void removeItem(Module s) {
            if (list.contains(s)) {
                list.remove(s);
                notifyDataSetChanged();
            }
        }

        public TotalGroupMember(List<Module> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the view tag: a row is inflated only when convertView is
            // null, otherwise the holder stored on it is reused.
            if (convertView == null) {
                // The constructor's lookup runs on parent; the following lines replace textView
                // with the view from the freshly inflated row.
                holder = new ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_module_item, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_module);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(list.get(position).getText());

            // Activated is set in both branches because a recycled row may still carry the state
            // of the item it showed before.
            if (list.get(position).isSelect) {
                holder.textView.setActivated(true);
            } else {
                holder.textView.setActivated(false);
            }
            // A new listener is set on every bind so the captured position matches the item the
            // row now shows.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateListView(position);
                    Intent intent = new Intent();
                    intent.putExtra("choice", position);
                    // Returns result code 1 with the tapped index under "choice".
                    setResult(1, intent);
                    finish();
                }
            });
            return convertView;
        }

        /**
         * Clears every flag and sets only the one at position, so at most one entry is selected; a
         * position outside 0 to size minus 1 leaves all entries unselected.
         */
        public void updateListView(int position) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);

                if (i == position) {
                    list.get(i).setSelect(true);
                }
            }

            notifyDataSetChanged();
        }
    }

    class Module {

        private String text;
        private boolean isSelect;

        public Module(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Serves only as the tag object that holds a row's TextView for this BaseAdapter.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_module);
        }
    }
}
