/*
 * Static helpers that validate input: blank and null checks for single values or varargs, ASCII
 * first-letter case changes, and regex checks for all-digit strings, image file names and 11-digit
 * phone numbers. Each regex check compiles its pattern on every call and stores it and its matcher
 * in two shared static fields, which every call overwrites.
 */
package net.calrolix.playticketbar.share.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsBlankUtil {
	private static Logger logger = LoggerFactory.getLogger(IsBlankUtil.class);

	/** 手机号码 **/
	public static final String REG_CELLPHONE = "[0-9]{11}";

	/**
	 * 小写字母处理
	 * @desc:  第一个字母小写处理
	 * @param name
	 * @return
	 */
	public static String firstCharToLowerCase(String name) {
		// An empty name throws StringIndexOutOfBoundsException here. Codes 65 to 90 are 'A' to
		// 'Z', and adding 32 gives the lowercase letter, so 'N' (78) becomes 'n' (110).
		char first = name.charAt(0);
		//如果属性首字母不是大写,直接返回
		if (first < 65 || first > 90) 
			return name;
		char[] chars = name.toCharArray();
		chars[0] += 32;
		return String.valueOf(chars);
	}
	
	public static String firstCharToUpperCase(String name) {
		char first = name.charAt(0);
		//如果属性首字母不是小写,直接返回
		if (first < 97 || first > 122) 
			return name;
		char[] chars = name.toCharArray();
		// Codes 97 to 122 are 'a' to 'z', and subtracting 32 gives the uppercase letter, so 'n'
		// (110) becomes 'N' (78).
		chars[0] -= 32;
		return String.valueOf(chars);
	}
	
	/**
	 * 判断字符串是否为空
	 * @param s
	 * @return
	 */
	public static boolean isBlank(String s) {
		if (s == null || "".equals(s.trim())) {
			return true;
		}
		return false;
	}
		
	public static boolean isBlank(String... s){
		if(s==null) return true;
		// The result is true only when every element is null or whitespace, and an empty array
		// yields true.
		for(String a : s){
			if(a!=null && !"".equals(a.trim())){
				return false;
			}
		}
		return true;
		
	}
		
	public static boolean notBlank(String s){
		if (s != null && !"".equals(s.trim())) {
			return true;
		}
		return false;
	}
		
	public static boolean notBlank(String... s){
		if(s==null) return false;
		// The result is false as soon as one element is null or whitespace, and an empty array
		// yields true.
		for(String a : s){
			if(a==null || "".equals(a.trim())){
				return false;
			}
		}
		return true;
	}

	/**
	 * 非空lib
	 * @param object
	 * @return
	 */
	public static boolean notNull(Object... object){
		if (object == null) return false;

		for(Object s : object) {
			if (s == null) {
				return false;
			}
		}
		return true;
	}
	//判断输入的字符是否为纯数字
	public static boolean isNumberRegStr(String str){
		// Blank text or the text "null" returns false here. A null str reaches matcher, and the
		// exception it throws is caught, which also gives false.
		if(str != null && IsBlankUtil.isNull(str)){
			return false;
		}
		boolean tag = true;
		try {
			//如果出现非数字，就返回false
			pattern = Pattern.compile("^\\d+$");// 匹配的模式
			matcher = pattern.matcher(str);
			tag = matcher.matches();
		} catch (Exception e) {
			return false;
		}
		return tag;
	}

	
	
	
	/**
	 * 判定字符串是否为空
	 * @param str
	 * @return
	 */
	public static boolean isNull(String... str){
		boolean flag = (str == null); //判断变量值是否为null
		try {
			for (String string : str) {
				// Null and whitespace-only values count as empty, and so do the literal texts
				// "null" and "NULL". One such element makes the whole call true.
				if (string == null || "".equals(string) || 
						"null".equals(string) || "NULL".equals(string)
						|| "" == string || "" == string.trim()
						|| "".equals(string.trim())) {
					// 判断变量值是否为空
					flag = true;
					break;
				}			
			}	
		} catch (Exception e) {
			return false;
		}	
		return flag;
	}
	
	public static boolean isImage(String str){
		boolean tag = false;
		try {
			if (!isNull(str)) {
				// The match is case-insensitive, covers the whole string and needs at least one
				// character before the dot, so "Photo.PNG" matches and ".png" does not.
				pattern = Pattern.compile("(?i).+?\\.(jpg|gif|bmp|png|jpeg|ico|icon)");
				matcher = pattern.matcher(str);
				tag = matcher.matches();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return tag;
	}

	private static Pattern pattern;
	private static Matcher matcher;
	
	public static void main(String[] args) {
		System.out.println(isPhone("12345678900"));
	}
	/***
	 * 手机号码
	 */
	public static boolean isPhone(String str){
		if(isNull(str)) return false;
		boolean tag = false;
		try {
			// matches() needs the entire input to be exactly 11 digits, so "12345678900" gives
			// true and "+8612345678900" gives false.
			pattern = Pattern.compile(REG_CELLPHONE);
			matcher = pattern.matcher(str);
			tag = matcher.matches();
		} catch (Exception e) {
			e.printStackTrace();	
		}
		
		return tag;
	}
}
