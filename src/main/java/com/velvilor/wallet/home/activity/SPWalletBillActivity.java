/*
 * Lists the member's bills. onCreate inflates the layout and calls queryBills, which sends BillReq
 * and shows a progress indicator from onBefore to onAfter. On success each Bill becomes a two-line
 * row, "title  amount" above the time, in the order the response lists them. The empty text shows
 * when there are no bills or the request fails.
 */
package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单：the member's deposits, withdrawals, transfers and payments, newest first.
 */
public class SPWalletBillActivity extends SPBaseActivity {
    private ListView mList;
    private TextView mEmpty;

    /**
     * Built on the application context from SPContextProvider, so callers need no context of their
     * own.
     */
    public static Intent getActivityIntent() {
        return new Intent(SPContextProvider.getInstance().getApplication(), SPWalletBillActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_bill);
        setTitleContent(getString(R.string.wifipay_bill_title));
        mList = (ListView) findViewById(R.id.wifipay_bill_list);
        mEmpty = (TextView) findViewById(R.id.wifipay_bill_empty);
        queryBills();
    }

    private void queryBills() {
        new BillReq().buildNetCall().sendAsync(new SPGenericNetCallback<BillResp>() {
            @Override
            public void onBefore(Object tag) {
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull BillResp resp, Object tag) {
                List<Map<String, String>> rows = new ArrayList<>();
                // A missing resultObject or bill list leaves rows empty, which shows the empty
                // text.
                if (resp.resultObject != null && resp.resultObject.bills != null) {
                    for (Bill bill : resp.resultObject.bills) {
                        Map<String, String> row = new HashMap<>();
                        // Two spaces join title and amount, for example "Transfer  +100.00".
                        row.put("title", bill.title + "  " + bill.amount);
                        row.put("time", bill.time);
                        rows.add(row);
                    }
                }
                mEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                // The keys "title" and "time" fill text1 and text2 of the platform's two-line
                // item; a new adapter replaces the list each time.
                mList.setAdapter(new SimpleAdapter(SPWalletBillActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // On failure only the empty text changes; any list already shown stays.
                mEmpty.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    static class BillReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            // Relative path of the bill query operation sent by SPBaseNetRequest.
            return "/bill/v3/queryBills.htm";
        }
    }

    static class BillResp extends SPBaseNetResponse {
        /**
         * The field name matches the response's result object, as SPBaseNetResponse subclasses
         * here do.
         */
        Result resultObject;
    }

    static class Result implements Serializable {
        List<Bill> bills;
    }

    static class Bill implements Serializable {
        String title;
        /** Signed yuan text, e.g. "+100.00". */
        String amount;
        String time;
    }
}
