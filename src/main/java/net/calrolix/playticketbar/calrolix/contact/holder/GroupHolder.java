/*
 * Fills one group row from a GroupBean. It inflates item_mygroup, hides the divider on the last
 * item, loads the group image or clears it, and sets the group name. setVisibility only shows the
 * iv_selected2 mark. bindData never changes that mark, so once it is shown it stays visible when
 * the row is reused.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;

public class GroupHolder extends BasicHolder<GroupBean> {

    @Bind(R.id.freco_ic)
    SimpleDraweeView mFrecoIc;
    @Bind(R.id.tv_groupname)
    TextView mTvGroupname;
    @Bind(R.id.xian)
    View xian;
    @Bind(R.id.iv_selected2)
    ImageView imageView;

    private View mView;

    @Override
    protected View inflateView() {

        // mView is assigned while the BasicHolder constructor is still running. It has no
        // initializer, so nothing resets it afterwards.
        mView = View.inflate(App.context, R.layout.item_mygroup, null);

        return mView;
    }

    @Override
    public void bindData(GroupBean groupBean, int position, List<GroupBean> dataSource) {

        // With five items, the row at position 4 hides its divider. INVISIBLE keeps the divider's
        // space, so the height of the last row is unchanged. dataSource must not be null.
        if (position == dataSource.size() - 1) {
            xian.setVisibility(View.INVISIBLE);
        } else {
            xian.setVisibility(View.VISIBLE);
        }
        // With a null image the picture view is cleared.
        if (groupBean.getImage() != null) {
            mFrecoIc.setImageURI(Uri.parse(groupBean.getImage()));
        } else {
            mFrecoIc.setImageURI((Uri) null);
        }

        mTvGroupname.setText(groupBean.getName());
    }

    /**
     * This only makes the mark visible; no method here hides it again.
     */
    public void setVisibility(){
        imageView.setVisibility(View.VISIBLE);
    }
}
