/*
 * Reads the phone's contacts once in bindView into the all list, then shows a filtered copy of it
 * through the adapter. all is never changed after loading. filter rebuilds the adapter's contents
 * from all on each text change, starting with an empty key.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

/**
 * The phone-book tab: every contact of the phone as "name number". searchClick shows the search
 * box, which narrows the list to entries containing the typed text.
 */
public class MobileContactsFragment extends BaseFragment {

    /**
     * Master copy of every "name number" line; the adapter holds only the current matches.
     */
    private final List<String> all = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText search;

    @Override
    public int getContentId() {
        return R.layout.fragment_mobile_contacts;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        ListView listView = (ListView) mRootView.findViewById(R.id.mobile_listview);
        search = (EditText) mRootView.findViewById(R.id.mobile_search);
        // The adapter gets its own list, not all, so adapter.clear() in filter never empties the
        // master copy.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Asks the phone-number table for only the display name and number; a contact with several
        // numbers yields one row per number.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // query may return null, in which case the list stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                all.add(cursor.getString(0) + " " + cursor.getString(1));
            }
            cursor.close();
        }
        // An empty key shows every entry, since every string contains the empty string.
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, with surrounding spaces trimmed. Matching is a
                // case-sensitive substring test: for example, "an" keeps "Dan 555" but not "DAN
                // 555".
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void filter(String key) {
        // clear and add each notify the ListView by default, so the list refreshes without an
        // explicit notifyDataSetChanged.
        adapter.clear();
        for (String entry : all) {
            if (entry.contains(key)) {
                adapter.add(entry);
            }
        }
    }

    /**
     * Only reveals and focuses the box, since filtering is already wired in bindView; bindView
     * must run first, or search is still null.
     */
    public void searchClick() {
        search.setVisibility(View.VISIBLE);
        search.requestFocus();
    }
}
