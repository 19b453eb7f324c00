/*
 * View holder for one child row of the industry list; it looks up the name TextView and selection
 * ImageView once so a recycled row can reuse them through its tag.
 */
package net.calrolix.playticketbar.calrolix.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

class Holder {
    ImageView imgitm;
    TextView name;
    public Holder(View view) {
        name = (TextView) view.findViewById(R.id.nameitm);
        imgitm = (ImageView) view.findViewById(R.id.imgitm);
    }
}
