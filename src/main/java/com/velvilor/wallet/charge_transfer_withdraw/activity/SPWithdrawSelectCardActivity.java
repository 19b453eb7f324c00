/*
 * Shows the withdrawal cards passed in the launching intent as a list and returns the tapped card
 * to the caller. initView reads the extras, may append a new-card entry, orders the cards with
 * sort and fills mList, which the inner adapter reads on every redraw. The adapter hides disabled
 * cards, marks the row whose seqNum equals mSqNum, and tags each row with its position. onClick
 * uses that position to put the card in the result intent under "card" and finish. onNewIntent
 * reloads the list the same way from the new intent.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

/**
 * 选择提现卡
 */
public class SPWithdrawSelectCardActivity extends SPBaseActivity implements View.OnClickListener {
    /**
     * Backing list for the adapter. initView clears and refills it, and getView and onClick index
     * into it by row position.
     */
    private ArrayList<SPPayCard> mList = new ArrayList<SPPayCard>();
    private MyAdapter mAdapter;
    private String mBalance;

    /**
     * The seqNum of the card shown as selected. It starts from the DEFAULT_PAY extra, is -1 when
     * that extra is absent, and changes on click.
     */
    private int mSqNum;

    private int selectPosition;
    private String poundageTex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_withdraw_select_card);
        setTitleContent(getString(R.string.wifipay_withdraw_select_card));
        poundageTex = getString(R.string.wifipay_withdraw_account_poundage);
        ListView mListView = (ListView) findViewById(R.id.wifipay_withdraw_select_card_list);
        // The adapter is created before initView runs, because initView ends with
        // mAdapter.notifyDataSetChanged().
        mAdapter = new MyAdapter(this);
        mListView.setAdapter(mAdapter);
        initView();
    }

    private void initView() {
        mList.clear();
        // add_card defaults to true, so a new-card entry is appended unless the caller passes
        // false.
        boolean newCard = getIntent().getBooleanExtra("add_card", true);
        ArrayList<SPPayCard> cardList = (ArrayList<SPPayCard>) getIntent().getSerializableExtra("card_list");   //获取卡列表
        String type = getIntent().getStringExtra("select_card_type");
        mSqNum = getIntent().getIntExtra("DEFAULT_PAY", -1);
        mBalance = getIntent().getStringExtra("sp_balance");
        if (newCard) {
            // With no card_list extra, a one-slot list is created so the new-card entry can still
            // be shown.
            if (cardList == null) {
                cardList = new ArrayList<SPPayCard>(1);
            }
            cardList.add(SPPayCard.newCard(type));   //新增卡
        }
        // sort returns early on null or one-element lists, so it can run before the null check
        // below.
        sort(cardList);
        if (cardList != null) {
            mList.addAll(cardList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_withdraw_card_item) {
            // getView stored the row position as an Integer tag, and it is read back here through
            // its string form.
            int position = Integer.parseInt(String.valueOf(v.getTag(R.id.wifipay_tag_2)));
            selectPosition = position;
            int num = mList.get(position).seqNum;
            // The selection mark is refreshed only when a different card was tapped; the activity
            // finishes right after in either case.
            if (mSqNum != num) {
                mSqNum = num;
                mAdapter.notifyDataSetChanged();
            }

            Intent intent = new Intent();
            intent.putExtra("card", mList.get(selectPosition));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    private class MyAdapter extends BaseAdapter {
        private Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. The holder lives under tag_1 and tag_2 carries the row position,
            // so the two tags must not share an id.
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.wifipay_activity_withdraw_select_card_item, null);
                holder = new ViewHolder();
                holder.mCardInfo = (TextView) convertView.findViewById(R.id.wifipay_withdraw_card_info);
                holder.mRate = (TextView) convertView.findViewById(R.id.wifipay_withdraw_rate_content);
                holder.mCardBtn = (SPImageView) convertView.findViewById(R.id.wifipay_withdraw_card_item_btn);
                convertView.setTag(R.id.wifipay_tag_1, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.wifipay_tag_1);
            }

            // the last item gets no divider background
            if (position == mList.size() - 1) {
                convertView.setBackgroundColor(0xffffff);
            } else {
                convertView.setBackgroundResource(R.drawable.wifipay_wallet_card_desk_bg);
            }
            SPPayCard card = (SPPayCard) getItem(position);

            holder.mCardInfo.setText(card.getName(mBalance));
            // A recycled row may have been hidden for a disabled card, so enabled cards set their
            // visibility back explicitly.
            if (card.isEnable()) {
                convertView.setEnabled(true);
                convertView.setVisibility(View.VISIBLE);
                holder.mRate.setVisibility(View.GONE);
            } else {
                // Disabled cards stay in mList, but their rows are collapsed; sort places them
                // after the enabled ones.
                convertView.setVisibility(View.GONE);
            }
            if (mSqNum == card.seqNum) {
                holder.mCardBtn.setSelected(true);
            } else {
                holder.mCardBtn.setSelected(false);
            }

            convertView.setTag(R.id.wifipay_tag_2, position);
            convertView.setOnClickListener(SPWithdrawSelectCardActivity.this);
            return convertView;
        }


        private class ViewHolder {
            TextView mCardInfo;
            TextView mRate;
            SPImageView mCardBtn;
        }
    }

    /**
     * Orders cards by ascending seqNum, so seqNum 3 comes before 5, because compare returns lhs
     * minus rhs.
     */
    private static class DescSeqNum implements Comparator<SPPayCard> {
        @Override
        public int compare(SPPayCard lhs, SPPayCard rhs) {
            return (lhs.seqNum - rhs.seqNum);
        }
    }

    // Sorts by seqNum, moves enabled cards in front of disabled ones, then sorts each part again
    private void sort(List<SPPayCard> list) {
        if (list == null || list.size() <= 1)
            return;
        Collections.sort(list, new DescSeqNum());
        SPPayCard last = null;
        SPPayCard first = null;
        int size = list.size();
        // itr1 walks forward looking for a disabled card, and itr2 walks backward looking for an
        // enabled one. A found pair is swapped with set, which replaces the element each iterator
        // returned last and leaves the list's size unchanged.
        ListIterator<SPPayCard> itr1 = list.listIterator();
        ListIterator<SPPayCard> itr2 = list.listIterator(size);
        boolean sorted = false;
        int i1 = 0;
        int i2 = size;
        while (true) {
            // Each pointer advances only while its current card is already on the correct side, so
            // a card waiting for a partner is kept.
            if (last == null || last.isEnable()) {
                i1 = itr1.nextIndex();
                last = itr1.next();
            }
            if (first == null || !first.isEnable()) {
                i2 = itr2.previousIndex();
                first = itr2.previous();
            }
            if (!last.isEnable() && first.isEnable()) {
                itr1.set(first);
                itr2.set(last);
                sorted = true;
                SPPayCard temp = first;
                first = last;
                last = temp;
            }
            // The loop stops once the front index i1 and back index i2 meet or are adjacent. Trace
            // for seqNum order A enabled, B disabled, C enabled: the first pass reads A and C with
            // no swap. The second pass reads B at 1 and swaps it with C at 2, giving A, C, B. Then
            // i2 - i1 = 1 ends the loop.
            if (i2 - i1 <= 1) {
                break;
            }
        }
        if (sorted) {
            // offset is the first index of the disabled block. In the trace, i1 is 1 and last is
            // the enabled C, so offset becomes 2, and A, C and B are re-sorted as two parts.
            int offset = i1;
            if (last.isEnable()) {
                offset++;
            }
            Collections.sort(list.subList(0, offset), new DescSeqNum());
            Collections.sort(list.subList(offset, size), new DescSeqNum());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initView return the new extras instead of those from
        // creation.
        setIntent(intent);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Finishes with the same slide-out animation as the title-bar back button.
        finish();
        overridePendingTransition(R.anim.wifipay_activity_out_right, R.anim.wifipay_activity_in_left);
    }

    @Override
    public boolean onTitleLeftClick() {
        finish();
        overridePendingTransition(R.anim.wifipay_activity_out_right, R.anim.wifipay_activity_in_left);
        return true;
    }
}
