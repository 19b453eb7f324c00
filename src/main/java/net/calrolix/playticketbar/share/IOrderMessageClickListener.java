/*
 * Callback for a tap on an order message, given the view and the message.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

public interface IOrderMessageClickListener {
    void onOrderMessageClickLister(View view,OrderMarketMsg orderMarketMsg);


}
