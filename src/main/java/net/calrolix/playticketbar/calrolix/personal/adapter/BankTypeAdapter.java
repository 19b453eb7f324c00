/*
 * Renders a single-choice list of bank card types. One position, held in pis, shows the selected
 * icon and every other row shows the unselected one. Callers change the choice with isType, which
 * takes effect when the list next rebinds its rows, such as after notifyDataSetChanged. The
 * divider under each row is hidden on the last row only.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;

public class BankTypeAdapter extends BaseAdapter {
    private List<BankTypeBean> l;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Index of the selected row; it starts at 0, so the first type appears selected until isType
     * is called. A value outside 0..size-1 leaves every row unselected.
     */
    private int pis = 0;

    public BankTypeAdapter(Context mContext, List<BankTypeBean> l) {
        this.l = l;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only stores the new position; it does not redraw, so the caller must refresh the list for
     * the icons to change.
     */
    public void isType(int tru) {
        this.pis = tru;
    }

    @Override
    public int getCount() {
        if (l != null && l.size() > 0) {
            return l.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return l.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankTypeAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new BankTypeAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.banktypeitm, null);
            holder.name = (TextView) convertView.findViewById(R.id.nameitm);
            holder.typeImag = (ImageView) convertView.findViewById(R.id.imgitm);
            holder.xian = convertView.findViewById(R.id.xian);
            convertView.setTag(holder);
        } else {
            holder = (BankTypeAdapter.ViewHolder) convertView.getTag();
        }
        holder.name.setText(l.get(position).getName());
        // Each branch sets an icon explicitly, so a recycled row never keeps the selected icon
        // from its previous position.
        if (pis == position) {
            holder.typeImag.setImageResource(R.drawable.selecttrue);
        } else {
            holder.typeImag.setImageResource(R.drawable.selectfalse);
        }
        // With three types, positions 0 and 1 show the divider and position 2 hides it.
        if (l != null && position == l.size() - 1) {
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        ImageView typeImag;
        View xian;
    }

}
