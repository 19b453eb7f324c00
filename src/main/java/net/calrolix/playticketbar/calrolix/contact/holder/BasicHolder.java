/*
 * Base for list-row holders. The constructor builds the row through the subclass's inflateView,
 * binds its annotated fields with ButterKnife, and tags the view with the holder so an adapter can
 * get the holder back from a recycled view. bindData then refills the same views for each item.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BasicHolder<T> {

    View convertView;

    public BasicHolder() {
        // This runs inside the superclass constructor, so any subclass field initializer runs
        // afterwards and would overwrite a value that inflateView had set.
        convertView = inflateView();
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }

    protected abstract View inflateView();

    public abstract void bindData(T t, int position, List<T> dataSource);

    public View getConvertView() {
        return convertView;
    }
}
