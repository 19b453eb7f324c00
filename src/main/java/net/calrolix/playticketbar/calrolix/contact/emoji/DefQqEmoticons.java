/*
 * Builds, once when the class is first loaded, a shared lookup table from bracketed text tokens to
 * drawable resource ids. The static block runs before any code can read the map, so readers always
 * see all 78 entries. Keys are matched exactly and whole: get("[微笑]") gives R.drawable.emoji001,
 * but get("微笑") without brackets gives null.
 */
package net.calrolix.playticketbar.calrolix.contact.emoji;

import java.util.HashMap;

import net.calrolix.playticketbar.R;

/**
 * 表情字符串
 * 
 */
public class DefQqEmoticons {
	/**
	 * The reference is final but the HashMap is not wrapped, so callers can still add, replace or
	 * remove entries. A HashMap does not keep insertion order, so iterating it does not list
	 * emoji001 through emoji078 in sequence.
	 */
	public static final HashMap<String, Integer> sQqEmoticonHashMap;

	static {
		// The map is created here rather than at the declaration, so the static block below fills
		// it before any reader can reach the field.
		sQqEmoticonHashMap = new HashMap<>();

		// Each key is a name inside square brackets, and each value is a drawable id numbered in
		// the same order the entries are listed, from emoji001 up. Every key below is distinct, so
		// no later put overwrites an earlier one.
		sQqEmoticonHashMap.put("[微笑]", R.drawable.emoji001);
		sQqEmoticonHashMap.put("[撇嘴]", R.drawable.emoji002);
		sQqEmoticonHashMap.put("[色]", R.drawable.emoji003);
		sQqEmoticonHashMap.put("[发呆]", R.drawable.emoji004);
		sQqEmoticonHashMap.put("[得意]", R.drawable.emoji005);
		sQqEmoticonHashMap.put("[流泪]", R.drawable.emoji006);
		sQqEmoticonHashMap.put("[害羞]", R.drawable.emoji007);
		sQqEmoticonHashMap.put("[闭嘴]", R.drawable.emoji008);
		sQqEmoticonHashMap.put("[睡]", R.drawable.emoji009);
		sQqEmoticonHashMap.put("[大哭]", R.drawable.emoji010);
		sQqEmoticonHashMap.put("[尴尬]", R.drawable.emoji011);
		sQqEmoticonHashMap.put("[发怒]", R.drawable.emoji012);
		sQqEmoticonHashMap.put("[调皮]", R.drawable.emoji013);
		sQqEmoticonHashMap.put("[呲牙]", R.drawable.emoji014);
		sQqEmoticonHashMap.put("[惊讶]", R.drawable.emoji015);
		sQqEmoticonHashMap.put("[难过]", R.drawable.emoji016);
		sQqEmoticonHashMap.put("[囧]", R.drawable.emoji017);
		sQqEmoticonHashMap.put("[抓狂]", R.drawable.emoji018);
		sQqEmoticonHashMap.put("[吐]", R.drawable.emoji019);
		sQqEmoticonHashMap.put("[偷笑]", R.drawable.emoji020);
		sQqEmoticonHashMap.put("[愉快]", R.drawable.emoji021);
		sQqEmoticonHashMap.put("[白眼]", R.drawable.emoji022);
		sQqEmoticonHashMap.put("[傲慢]", R.drawable.emoji023);
		sQqEmoticonHashMap.put("[困]", R.drawable.emoji024);
		sQqEmoticonHashMap.put("[惊恐]", R.drawable.emoji025);
		sQqEmoticonHashMap.put("[流汗]", R.drawable.emoji026);
		sQqEmoticonHashMap.put("[憨笑]", R.drawable.emoji027);
		sQqEmoticonHashMap.put("[悠闲]", R.drawable.emoji028);
		sQqEmoticonHashMap.put("[奋斗]", R.drawable.emoji029);
		sQqEmoticonHashMap.put("[咒骂]", R.drawable.emoji030);
		sQqEmoticonHashMap.put("[疑问]", R.drawable.emoji031);
		sQqEmoticonHashMap.put("[嘘]", R.drawable.emoji032);
		sQqEmoticonHashMap.put("[晕]", R.drawable.emoji033);
		sQqEmoticonHashMap.put("[衰]", R.drawable.emoji034);
		sQqEmoticonHashMap.put("[骷髅]", R.drawable.emoji035);
		sQqEmoticonHashMap.put("[敲打]", R.drawable.emoji036);
		sQqEmoticonHashMap.put("[再见]", R.drawable.emoji037);
		sQqEmoticonHashMap.put("[擦汗]", R.drawable.emoji038);
		sQqEmoticonHashMap.put("[抠鼻]", R.drawable.emoji039);
		sQqEmoticonHashMap.put("[鼓掌]", R.drawable.emoji040);
		sQqEmoticonHashMap.put("[坏笑]", R.drawable.emoji041);
		// The names inside the brackets differ in length, from one character as in "[色]" to three
		// as in "[左哼哼]", so a lookup needs the whole token, brackets included, and a fixed-width
		// slice of text would not find all of them.
		sQqEmoticonHashMap.put("[左哼哼]", R.drawable.emoji042);
		sQqEmoticonHashMap.put("[右哼哼]", R.drawable.emoji043);
		sQqEmoticonHashMap.put("[哈欠]", R.drawable.emoji044);
		sQqEmoticonHashMap.put("[鄙视]", R.drawable.emoji045);
		sQqEmoticonHashMap.put("[委屈]", R.drawable.emoji046);
		sQqEmoticonHashMap.put("[快哭了]", R.drawable.emoji047);
		sQqEmoticonHashMap.put("[阴险]", R.drawable.emoji048);
		sQqEmoticonHashMap.put("[亲亲]", R.drawable.emoji049);
		sQqEmoticonHashMap.put("[可怜]", R.drawable.emoji050);
		sQqEmoticonHashMap.put("[菜刀]", R.drawable.emoji051);
		sQqEmoticonHashMap.put("[西瓜]", R.drawable.emoji052);
		sQqEmoticonHashMap.put("[啤酒]", R.drawable.emoji053);
		sQqEmoticonHashMap.put("[咖啡]", R.drawable.emoji054);
		sQqEmoticonHashMap.put("[猪头]", R.drawable.emoji055);
		sQqEmoticonHashMap.put("[玫瑰]", R.drawable.emoji056);
		sQqEmoticonHashMap.put("[凋谢]", R.drawable.emoji057);
		sQqEmoticonHashMap.put("[嘴唇]", R.drawable.emoji058);
		sQqEmoticonHashMap.put("[爱心]", R.drawable.emoji059);
		sQqEmoticonHashMap.put("[心碎]", R.drawable.emoji060);
		sQqEmoticonHashMap.put("[蛋糕]", R.drawable.emoji061);
		sQqEmoticonHashMap.put("[炸弹]", R.drawable.emoji062);
		sQqEmoticonHashMap.put("[便便]", R.drawable.emoji063);
		sQqEmoticonHashMap.put("[月亮]", R.drawable.emoji064);
		sQqEmoticonHashMap.put("[太阳]", R.drawable.emoji065);
		sQqEmoticonHashMap.put("[抱抱]", R.drawable.emoji066);
		sQqEmoticonHashMap.put("[强]", R.drawable.emoji067);
		sQqEmoticonHashMap.put("[弱]", R.drawable.emoji068);
		sQqEmoticonHashMap.put("[握手]", R.drawable.emoji069);
		sQqEmoticonHashMap.put("[胜利]", R.drawable.emoji070);
		sQqEmoticonHashMap.put("[抱拳]", R.drawable.emoji071);
		sQqEmoticonHashMap.put("[勾引]", R.drawable.emoji072);
		sQqEmoticonHashMap.put("[拳头]", R.drawable.emoji073);
		// This is the only key in Latin letters, and HashMap matching is case-sensitive, so "[ok]"
		// returns null while "[OK]" returns R.drawable.emoji074.
		sQqEmoticonHashMap.put("[OK]", R.drawable.emoji074);
		sQqEmoticonHashMap.put("[跳跳]", R.drawable.emoji075);
		sQqEmoticonHashMap.put("[发抖]", R.drawable.emoji076);
		sQqEmoticonHashMap.put("[怄火]", R.drawable.emoji077);
		// This last entry, emoji078, brings the map to 78 entries, one for each put in this block.
		sQqEmoticonHashMap.put("[转圈]", R.drawable.emoji078);

	}

}
