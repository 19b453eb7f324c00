package net.calrolix.playticketbar.calrolix.message.view.impl;

import android.os.Bundle;

import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupOtherUser;

/**
 * The web page tab of a road group chat: the group's road-condition page, shown by the web page
 * fragment of the home part.
 */
public class WebViewFragment extends net.calrolix.playticketbar.calrolix.home.view.fragment.WebViewFragment {

    public static WebViewFragment newInstance(GroupOtherUser group) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("WqbUrl", "http://bs.app.example:80/appjson_road?groupID=" + group.getGroupId());
        fragment.setArguments(bundle);
        return fragment;
    }
}
