/*
 * Lets the user pick a transfer payee by typing an account or tapping a recent one, then asks the
 * server who owns that account and opens the amount screen with the account and the returned name.
 * onViewCreated wires the input, the next button and the contacts list, then starts the contacts
 * query, which fills the shared adapter when it returns. Both the button and a list tap end in
 * queryPayee, whose progress shows before the call and is dismissed after it, whatever the
 * outcome. When the amount screen returns result code 50002, the hosting activity is finished with
 * RESULT_OK.
 */
package com.velvilor.wallet.charge_transfer_withdraw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPTransferAmountInputActivity;
import com.velvilor.wallet.charge_transfer_withdraw.adapter.SPTransferContactsAdapter;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPContactsDetail;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransUserInfoReq;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择收款人: the payee's wallet account (mobile or email), typed or picked from recent payees.
 * The server names the payee, then the amount screen follows; a finished transfer closes this
 * screen too.
 */
public class SPTransferInputNumberFragment extends SPBaseFragment {
    private EditText mNumber;
    private SPTransferContactsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_transfer_input_number);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNumber = (EditText) view.findViewById(R.id.wifipay_transfer_number_input);
        Button next = (Button) view.findViewById(R.id.wifipay_transfer_number_next);
        SPThemeHelper.setButtonBackGround(next);
        // The checker is handed the number input and the next button together; nothing else here
        // changes the button's enabled state.
        SPEditTextNullChecker checker = new SPEditTextNullChecker();
        checker.addNeedCheckView(mNumber);
        checker.addNeedEnabledView(next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed here, so " abc " is queried as "abc";
                // the contact path below sends the stored name untrimmed.
                queryPayee(mNumber.getText().toString().trim());
            }
        });
        ListView contacts = (ListView) view.findViewById(R.id.wifipay_transfer_contacts_list);
        mAdapter = new SPTransferContactsAdapter(getActivity());
        contacts.setAdapter(mAdapter);
        contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                SPContactsDetail contact = (SPContactsDetail) mAdapter.getItem(position);
                // The tapped account is copied into the input first, so the field shows what is
                // being queried and a later tap on next repeats the same name.
                mNumber.setText(contact.payeeLoginName);
                queryPayee(contact.payeeLoginName);
            }
        });
        // Runs after mAdapter is created, since the success callback writes into it.
        queryContacts();
    }

    private void queryContacts() {
        new ContactsReq().buildNetCall().sendAsync(new SPGenericNetCallback<ContactsResp>() {
            @Override
            public void onSuccess(@NonNull ContactsResp resp, Object tag) {
                // Either level may be absent; the list then keeps what it had, which on first load
                // is nothing.
                if (resp.resultObject != null && resp.resultObject.contacts != null) {
                    mAdapter.refreshAdapter(resp.resultObject.contacts);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // A failed contacts query is dropped silently; typing an account still works.
                return true;
            }
        });
    }

    private void queryPayee(final String loginName) {
        SPTransUserInfoReq req = new SPTransUserInfoReq();
        req.addParam("payeeLoginName", loginName);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<PayeeResp>() {
            @Override
            public void onBefore(Object tag) {
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull PayeeResp resp, Object tag) {
                Intent intent = new Intent(getActivity(), SPTransferAmountInputActivity.class);
                intent.putExtra("loginname", loginName);
                // A response without a result object passes a null payee name rather than failing;
                // the login name always comes from the caller's argument, not from the response.
                intent.putExtra("payeename", resp.resultObject == null ? null : resp.resultObject.trueName);
                // Request code 0 is not checked on return; onActivityResult acts on the result
                // code alone.
                startActivityForResult(intent, 0);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // Any failure is shown as an alert with the server's message, and the user stays
                // on this screen.
                alert(error.getMessage());
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code closes the flow; any other code, such as RESULT_CANCELED, leaves
        // this screen open for another payee.
        if (resultCode == 50002) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    static class ContactsReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/trans/v3/queryContacts.htm";
        }
    }

    static class ContactsResp extends SPBaseNetResponse {
        ContactsResult resultObject;
    }

    static class ContactsResult implements Serializable {
        ArrayList<SPContactsDetail> contacts;
    }

    /** The payee of an account: their real name (empty when not real-named). */
    static class PayeeResp extends SPBaseNetResponse {
        PayeeResult resultObject;
    }

    static class PayeeResult implements Serializable {
        String trueName;
    }
}
