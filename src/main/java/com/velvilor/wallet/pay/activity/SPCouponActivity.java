/*
 * Coupon picker. The order's coupons are shown one per row as title and amount off, with a final
 * "no coupon" row. Tapping a row marks that coupon as the chosen one in the list and sends the
 * whole list back with RESULT_OK; "select_coupon_index" is true only when the last row was tapped.
 */
package com.velvilor.wallet.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券: the order's coupons and "no coupon"; the list goes back with the chosen one marked,
 * and "select_coupon_index" true when none is used.
 */
public class SPCouponActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_withdraw_select_card);
        setTitleContent(getString(R.string.wifipay_coupon_title));
        final List<SPVoucherBO> coupons = (List<SPVoucherBO>) getIntent().getSerializableExtra("coupon_list");
        // A missing extra gives an empty list, so the screen still shows the "no coupon" row
        // alone.
        final List<SPVoucherBO> list = coupons == null ? new ArrayList<SPVoucherBO>() : coupons;
        List<String> names = new ArrayList<>();
        for (SPVoucherBO coupon : list) {
            // Amounts arrive in fen and are shown in yuan after the title.
            names.add(coupon.getTitle() + "  -¥" + SPAmountUtil.fenToYuan(coupon.getReduceAmount()));
        }
        // The "no coupon" row always comes last, so its position equals the number of coupons.
        names.add(getString(R.string.wifipay_coupon_none));
        ListView view = (ListView) findViewById(R.id.wifipay_withdraw_select_card_list);
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Exactly one coupon ends up checked, or none when the last row is tapped. For
                // example, with two coupons, tapping row 1 checks only the second coupon, and
                // tapping row 2 clears both.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setDefaultChecked(i == position);
                }
                Intent data = new Intent();
                data.putExtra("coupon_list", (Serializable) list);
                // With two coupons, position 2 gives true (no coupon used) and positions 0 and 1
                // give false.
                data.putExtra("select_coupon_index", position >= list.size());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
