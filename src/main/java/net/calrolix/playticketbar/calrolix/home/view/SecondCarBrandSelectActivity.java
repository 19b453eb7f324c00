/*
 * Shows a fixed list of vehicle brand names with a letter header above each letter group, lets the
 * user jump through it with a letter side bar, and returns the tapped name to the calling screen.
 * bindView sets the title and calls initData, which fills carBrandList, attaches ContactAdapter1
 * and installs the item click and side bar listeners. The adapter and the side bar listener share
 * carBrandList, and both derive a row's letter from the pinyin of its name, so the list must stay
 * in letter order for headers and jumps to line up.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.server.pinyin.PinyinComparator;
import net.calrolix.playticketbar.server.pinyin.SideBar;

public class SecondCarBrandSelectActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.select_second_car_brand_listview)
    ListView select_second_car_brand_listview;
    /**
     * Brand names in display order; the adapter keeps this same list object, and the positions
     * from clicks and letter lookups index into it.
     */
    private List<String> carBrandList = new ArrayList<String>();
    @Bind(R.id.second_car_group_dialog)
    TextView second_car_group_dialog;
    @Bind(R.id.second_car_sidrbar)
    SideBar second_car_sidrbar;
    private PinyinComparator mPinyinComparator;
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_second_car_select_brand;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this,"选择品牌","");
        initData();
    }

    /**
     * Names are added already grouped by first pinyin letter, since nothing sorts the list before
     * display; a name added out of order would get its own header, and the side bar would jump to
     * whichever matching row comes first.
     */
    private void initData() {
        carBrandList.add("北京牌");
        carBrandList.add("北奔重卡");
        carBrandList.add("奔驰");
        carBrandList.add("比亚迪");
        carBrandList.add("铂骏");
        carBrandList.add("川交汽车");
        carBrandList.add("昌河");
        carBrandList.add("长安商用车");
        carBrandList.add("长安星卡");
        carBrandList.add("长安跨越");
        carBrandList.add("长征汽车");
        carBrandList.add("东风专底");
        carBrandList.add("东风凯普特");
        carBrandList.add("东风创普");
        carBrandList.add("东风南充");
        carBrandList.add("东风商用车");
        carBrandList.add("东风多利卡");
        carBrandList.add("东风小康");
        carBrandList.add("东风小霸王");
        carBrandList.add("东风捍蓝");
        carBrandList.add("东风柳汽");
        carBrandList.add("东风特商");
        carBrandList.add("东风电动轻卡");
        carBrandList.add("东风神宇");
        carBrandList.add("东风福瑞卡");
        carBrandList.add("东风股份");
        carBrandList.add("大运轻卡");
        carBrandList.add("大运重卡");
        carBrandList.add("缔途汽车");
        carBrandList.add("达夫/DAF");
        carBrandList.add("福田");
        carBrandList.add("福田奥铃");
        carBrandList.add("福田欧曼");
        carBrandList.add("福田欧马可");
        carBrandList.add("福田瑞沃");
        carBrandList.add("广汽吉奥");
        carBrandList.add("广汽日野");
        carBrandList.add("华菱");
        carBrandList.add("哈飞");
        carBrandList.add("湖北大运");
        carBrandList.add("航天凌河");
        carBrandList.add("黑豹");
        carBrandList.add("江淮帅铃");
        carBrandList.add("江淮康铃");
        carBrandList.add("江淮星锐");
        carBrandList.add("江淮格尔发");
        carBrandList.add("江淮骏铃");
        carBrandList.add("江铃汽车");
        carBrandList.add("凯马");
        carBrandList.add("开瑞");
        carBrandList.add("开瑞绿卡");
        carBrandList.add("力帆骏马");
        carBrandList.add("联合卡车");
        carBrandList.add("曼");
        carBrandList.add("南京依维柯");
        carBrandList.add("南汽(畅达牌)");
        carBrandList.add("南骏汽车");
        carBrandList.add("庆铃");
        carBrandList.add("青岛解放");
        carBrandList.add("三环十通");
        carBrandList.add("上汽红岩");
        carBrandList.add("上汽跃进");
        carBrandList.add("四川现代");
        carBrandList.add("斯堪尼亚");
        carBrandList.add("时代汽车");
        carBrandList.add("时风");
        carBrandList.add("时骏");
        carBrandList.add("陕汽商用车");
        carBrandList.add("陕汽重卡");
        carBrandList.add("唐骏");
        carBrandList.add("五十铃");
        carBrandList.add("五菱");
        carBrandList.add("沃尔沃");
        carBrandList.add("徐工重卡");
        carBrandList.add("一拖重卡");
        carBrandList.add("一汽凌源");
        carBrandList.add("一汽吉林");
        carBrandList.add("一汽柳特");
        carBrandList.add("一汽红塔");
        carBrandList.add("一汽解放");
        carBrandList.add("一汽解放轻卡");
        carBrandList.add("依维柯");
        carBrandList.add("远程汽车");
        carBrandList.add("重汽HOWO轻卡");
        carBrandList.add("重汽斯太尔");
        carBrandList.add("重汽汕德卡");
        carBrandList.add("重汽王牌");
        carBrandList.add("重汽豪曼");
        carBrandList.add("重汽豪沃(HOWO)");
        carBrandList.add("重汽豪瀚");
        // The adapter gets the same list, so the rows shown and the positions handed to the click
        // listener agree.
        ContactAdapter1 adapter = new ContactAdapter1(this, carBrandList);
        select_second_car_brand_listview.setAdapter(adapter);
        select_second_car_brand_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent =new Intent();
                // Position i indexes carBrandList directly, which holds because no header rows are
                // added to the list view here.
                intent.putExtra("selectbrand",carBrandList.get(i));
                // The caller receives the name under the extra key selectbrand with result code 4,
                // and finish closes the screen at once.
                setResult(4,intent);
                finish();
            }
        });

        mPinyinComparator = PinyinComparator.getInstance();
        // 设置右侧触摸监听
        second_car_sidrbar.setTextView(second_car_group_dialog);
        // The scroll jumps to the first row whose upper-cased pinyin initial (or "C" for names
        // containing 长, as in the adapter) equals the touched letter. If no row matches, the
        // list does not move.
        second_car_sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                for (int i = 0; i < carBrandList.size(); i++) {
                    // Same letter rule as the adapter's header label: any name containing 长 counts
                    // as C, otherwise the first character of its pinyin is upper-cased, so a name
                    // whose pinyin starts with d matches D.
                    String letter = carBrandList.get(i).contains("长") ? "C"
                            : PinYinUtils.convertHanzi2Pinyin(carBrandList.get(i),false).substring(0,1).toUpperCase();
                    // Stops at the first match, so a letter scrolls to the top of its group;
                    // TextUtils.equals also treats two nulls as equal.
                    if (TextUtils.equals(s,letter)){
                        select_second_car_brand_listview.setSelection(i);
                        break;
                    }
                    // Runs for each row passed over before a match, and for every row when nothing
                    // matches; the dialog is null-checked first.
                    if (second_car_group_dialog != null) {
                        second_car_group_dialog.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Adapter over the brand names that shows each name and, above the first row of each letter
     * group, a header with that letter.
     */
    public class ContactAdapter1 extends BaseAdapter {
        private Context context;
        private List<String> contactList;

        public ContactAdapter1(Context context, List<String> contactList) {
            this.context = context;
            this.contactList = contactList;
        }

        @Override
        public int getCount() {
            return this.contactList.size();
        }

        @Override
        public Object getItem(int i) {
            return this.contactList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, since the names carry no id of their own.
            return i;
        }


        /**
         * Caches a row's three views so recycled rows skip lookups; the constructor fills the
         * fields through the generated binder.
         */
        class ViewHolder {
            @Bind(R.id.second_car_brand_select)TextView second_car_brand_select;
            @Bind(R.id.tv_firstle)TextView tvFirstle;
            @Bind(R.id.ll_firstle)LinearLayout llfirstle;
            ViewHolder(View v){
                ButterKnife.bind(this,v);
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
        	ViewHolder holder;
        	// Inflates a new row only when the list view offers none to recycle; the holder goes
        	// into the tag so a recycled row reuses it.
        	if (view == null) {
                view = View.inflate(context, R.layout.lay_second_car_brand_item, null);
                holder = new ViewHolder(view);
                holder.tvFirstle=(TextView)view.findViewById(R.id.tv_firstle);
                holder.llfirstle=(LinearLayout)view.findViewById(R.id.ll_firstle);
                holder.second_car_brand_select=(TextView)view.findViewById(R.id.second_car_brand_select);
                view.setTag(holder);
            } else{
                holder = (ViewHolder) view.getTag();
            }
            // First character of this row's pinyin in the converter's case; it becomes the header
            // text and is upper-cased when set.
            String firstle = PinYinUtils.convertHanzi2Pinyin(contactList.get(i),false).substring(0,1);
            // A header shows only when this row's letter differs from the row above; if two
            // neighbouring names both give b, the second one's header is hidden.
            if (i !=0){
                String firstle1 = PinYinUtils.convertHanzi2Pinyin(contactList.get(i-1),false).substring(0,1);
                if(firstle.equals(firstle1)){
                    holder.llfirstle.setVisibility(View.GONE);
                }else {
                    // Names containing 长 never show a header of their own and are labelled C, so
                    // they sit under an earlier C header.
                    if (contactList.get(i).contains("长")){
                        firstle = "C";
                        holder.llfirstle.setVisibility(View.GONE);
                    }else {
                    	holder.llfirstle.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // Applies the same 长 rule to the first row, which has no row above to compare
                // with.
                if (contactList.get(i).contains("长")){
                    firstle = "C";
                    holder.llfirstle.setVisibility(View.GONE);
                }else {
                    holder.llfirstle.setVisibility(View.VISIBLE);
                }
            }
            if (i != contactList.size() -1){
                String firstle2 = PinYinUtils.converterToFirstSpell(contactList.get(i+1).substring(0,1));
                if (firstle.equals(firstle2)){
                }
            }
            // Both texts are set on every call, because a recycled row still shows the values of
            // its previous position.
            holder.second_car_brand_select.setText(contactList.get(i));
            holder.tvFirstle.setText(firstle.toUpperCase());
            return view;
        }
    }
}
