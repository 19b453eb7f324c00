/*
 * Activity base adding toast and navigation helpers, one reusable progress dialog, and weakly
 * tracked dialogs dismissed in onDestroy. Setting content by layout id calls initViews and then
 * initData once the views exist.
 */
package cn.calbetor.module.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class BaseActivity extends Activity implements ActivityCallback {
	private ArrayList stackArr = new ArrayList();
	/**
	 * Holds WeakReference entries so listed dialogs can still be garbage-collected; cleared
	 * entries are skipped in onDestroy.
	 */
	private ArrayList autoDismiss = new ArrayList();
	private ProgressDialog progressDialog;
	
	/**
	 * A String passes through, an Integer is read as a string resource id, and anything else, null
	 * included, gives null.
	 */
	private String toText(Object param) {
		if (param instanceof String) return (String) param;
		if (param instanceof Integer) return getString((Integer) param);
		return null;
	}
	public void addAutoDismiss(Dialog dialog) {
		if (dialog == null) return;
		this.autoDismiss.add(new WeakReference(dialog));
	}
	
	public void addStackElement(StackElement stackElement) {
		if (stackElement == null) return;
		this.stackArr.add(stackElement);	
	}
	
	public void delStackElement(StackElement stackElement) {
		if (stackElement == null) return;
		this.stackArr.remove(stackElement);		
	}
	
	/**
	 * Only hides the dialog; the instance is kept for reuse by mumShow.
	 */
	public void mumDismiss() {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();	
	}
	
	/**
	 * Nothing is shown when neither text resolves. The first call creates an indeterminate,
	 * cancelable dialog and registers it for auto-dismiss; later calls reuse it, so a missing
	 * title or message then sets that text to null.
	 */
	public void mumShow(Object title, Object message, DialogInterface.OnCancelListener listener) {
		String s_title = toText(title);
		String s_message = toText(message);
		if (s_title == null && s_message == null) return;
		if (this.progressDialog == null) {
			this.progressDialog = ProgressDialog.show(this, s_title, s_message, true, true, listener);
			addAutoDismiss(this.progressDialog);
		} else {
			this.progressDialog.setOnCancelListener(listener);
			this.progressDialog.setTitle(s_title);
			this.progressDialog.setMessage(s_message);
			this.progressDialog.show();	
		}
		
	}
	
	protected void onDestroy() {
		for (int index = this.stackArr.size() - 1; index >= 0; index--) {
			this.stackArr.get(index);
		}
		
		for (Object obj : this.autoDismiss) {
			WeakReference element = (WeakReference) obj;
			Dialog dialog = (Dialog) element.get();
			if (dialog != null) dialog.dismiss();
		}
		super.onDestroy();
	}
	
	protected void onStart() {
		super.onStart();
		for (Object obj : this.stackArr) {
		}
	}
	
	protected void onStop() {
		for (int i = this.stackArr.size() - 1; i >= 0; i--) {
			this.stackArr.get(i);
		}
		super.onStop();
	}
	
	/**
	 * Only this layout-id overload runs the init hooks; the View-based overloads are inherited
	 * unchanged.
	 */
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		initViews();
		initData();
	}
	
	public void showActivity(Class toActivityClass) {
		startActivity(new Intent(this, toActivityClass));		
	}
	
	public void showLongToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}
	
	public void showLongToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	public void showShortToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}
	
	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}	
}
