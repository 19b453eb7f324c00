/*
 * Builds an AlertDialog around an inflated custom layout that holds a title, a message, up to two
 * buttons and an optional list. The with... methods only record values and return the same
 * instance for chaining. create() then inflates a fresh layout, fills in only the parts whose
 * values were set, makes those parts visible, and wraps the result in a dialog themed through a
 * ContextThemeWrapper. show() is create() followed by showing, so each call yields a new dialog.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;

/**
 * 自定义的alert dialog, 给dialog加个title
 *
 */
public class CusAlert {

	private Context context;

	private String message;


	private String title;


	private String positiveText;


	private View.OnClickListener mPositiveClicker;


	private String negativeText;

	private View.OnClickListener mNegativeClicker;

	private CharSequence[] items;


	private AdapterView.OnItemClickListener mOnClicker;


	/**
	 * Holds a color resource id, not a color value; 0 means no custom color and keeps the layout's
	 * own text color.
	 */
	private int MessageColor= 0;

	public CusAlert(Context context) {
	    super();
	    this.context = context;
    }

	/**
	 * 设置大Message的字体颜色，是一种可选策略
	 */
	public CusAlert withMessageColor(int MessageColor) {
		this.MessageColor = MessageColor;
		return this;
	}

	/**
	 * 设置大Message的内容
	 */
	public CusAlert withMessage(String message) {
	    this.message = message;
        return this;
    }

	public CusAlert withMessage(int resId) {
		// The resource overloads resolve text through the constructor's context at call time, so
		// that context must be able to resolve these ids.
		this.message = (String) context.getText(resId);
		return this;
	}

	/**
	 * 设置Title的内容
	 */
	public CusAlert withTitle(int resId) {
		this.title = (String) context.getText(resId);
		return this;
	}

    public CusAlert withTitle(String title) {
        this.title = title;
        return this;
    }


    public CusAlert withPositiveButton(int resId, final View.OnClickListener clicker) {
    	this.positiveText = (String) context.getText(resId);
        this.mPositiveClicker = clicker;
        return this;
    }

    public CusAlert withPositiveButton(String positiveText, final View.OnClickListener clicker) {
        this.positiveText = positiveText;
        this.mPositiveClicker = clicker;
        return this;
    }

	public CusAlert withNegativeButton(int resId, final View.OnClickListener clicker) {
		this.negativeText = (String) context.getText(resId);
		this.mNegativeClicker = clicker;
		return this;
	}

    public CusAlert withNegativeButton(String negativeText, final View.OnClickListener clicker) {
        this.negativeText = negativeText;
        this.mNegativeClicker = clicker;
        return this;
    }


    public CusAlert withItems(CharSequence[] strings, AdapterView.OnItemClickListener onClickListener) {
    	this.items = strings;
        this.mOnClicker = onClickListener;
        return this;
    }


    public AlertDialog create() {

        AlertDialog.Builder  builder = new AlertDialog.Builder(
				new ContextThemeWrapper(context, R.style.Theme_Transparent1));

        // A new view tree is inflated on every create(), so dialogs built from one CusAlert share
        // no views.
        ViewGroup viewGroup = (ViewGroup) ContextUtils.inflate(context, R.layout.dialog_custom);

        builder.setView(viewGroup);

        TextView messageView = (TextView) viewGroup.findViewById(R.id.message);
        // A null field leaves its view untouched; only values that were set switch a view to
        // VISIBLE.
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);

            if (MessageColor != 0) {

            	// MessageColor is passed through getColor, so it must name a color resource.
            	messageView.setTextColor(context.getResources().getColor(MessageColor));
			}
        }

        TextView titleView = (TextView) viewGroup.findViewById(R.id.title);


        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);

        }

        LinearLayout buttonPanel = (LinearLayout) viewGroup.findViewById(R.id.buttons);

        Button negativeButton = (Button) viewGroup.findViewById(R.id.negative);
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            // Either button having text is enough to make the shared button panel visible.
            buttonPanel.setVisibility(View.VISIBLE);
            // The listeners are plain View click listeners. Nothing in this class dismisses the
            // dialog on a click, so a listener has to do that itself if needed.
            negativeButton.setOnClickListener(mNegativeClicker);
        }
        Button positiveButton = (Button) viewGroup.findViewById(R.id.positive);
        if (positiveText != null) {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(mPositiveClicker);
        }
		ListView lv = (ListView) viewGroup
				.findViewById(R.id.select_dialog_listview);
        if (items != null) {

			// When a list is shown, the view with id line is hidden.
			viewGroup.findViewById(R.id.line).setVisibility(View.GONE);
			// The items are copied into a List for the ArrayAdapter, one row per entry in array
			// order, each row using simple_dialog_item_text.
			List<Object> list = new ArrayList<>();
			for (int i = 0; i < items.length; i++) {
				list.add(items[i]);
			}

			ListAdapter adapter = new ArrayAdapter(context,
					R.layout.simple_dialog_item_text, list);
			lv.setAdapter(adapter);
			lv.setVisibility(View.VISIBLE);
			// mOnClicker receives the position of the tapped row; as with the buttons, the dialog
			// is not closed here.
			lv.setOnItemClickListener(mOnClicker);
        }



		return builder.create();
    }

    public AlertDialog show() {
    	final AlertDialog alert = create();
        alert.show();
        return alert;
    }


}
