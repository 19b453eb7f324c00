/*
 * Routes handler messages for a UPSaftyKeyboard to its optional show, hide and editor-changed
 * listeners; codes 0 to 2 return true even with no listener set, and any other code returns false.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
	final UPSaftyKeyboard keyboard;

	UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// 0: keyboard shown, 1: keyboard hidden, 2: active editor changed
		switch (message.what) {
		case 0:
			if (keyboard.showListener != null) {
				keyboard.showListener.onShow();
			}
			break;
		case 1:
			if (keyboard.hideListener != null) {
				keyboard.hideListener.onHide();
			}
			UPSaftyKeyboard.access$11500(keyboard);
			break;
		case 2:
			if (keyboard.editorChangedListener != null) {
				// The index is stored only when a listener is registered; without one, the message
				// is still consumed and editorIndex keeps its old value.
				keyboard.editorIndex = message.arg1;
				keyboard.editorChangedListener.onEditorChanged(keyboard.editorIndex);
				break;
			} else {
				break;
			}
		default:
			return false;
		}
		return true;
	}
}
