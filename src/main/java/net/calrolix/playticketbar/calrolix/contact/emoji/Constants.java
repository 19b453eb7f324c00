/*
 * Holds two click-action type codes, 1 and 2, as public static ints.
 */
package net.calrolix.playticketbar.calrolix.contact.emoji;

public class Constants {

	/** 点击动作类型:点击表情显示成文字 */
	public static int EMOTICON_CLICK_TEXT = 1;
	
	/** 点击动作类型:点击表情显示成大图 */
	public static int EMOTICON_CLICK_BIGIMAGE = 2;
	
}
