/*
 * Static table from bracketed emotion names to drawable resource ids, filled once by the static
 * block. The LinkedHashMap keeps insertion order, and the panel uses that order for its grid.
 * getImgByName looks only in the classic map, whatever emotionType is passed.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils;

import java.util.LinkedHashMap;

import net.calrolix.playticketbar.R;

/**
 * 表情：文字 "[名称]" 与图片的对应
 */
public class EmotionUtils {

    /**
     * 经典表情（类型 1）
     */
    public static final int EMOTION_CLASSIC_TYPE = 1;

    public static final LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    static {
        // The keys include the brackets, because callers look up the whole token such as "[微笑]",
        // not the bare word.
        EMOTION_CLASSIC_MAP.put("[微笑]", R.drawable.emotion_weixiao);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.drawable.emotion_daxiao);
        EMOTION_CLASSIC_MAP.put("[流泪]", R.drawable.emotion_liulei);
        EMOTION_CLASSIC_MAP.put("[发怒]", R.drawable.emotion_fanu);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.drawable.emotion_jingya);
        EMOTION_CLASSIC_MAP.put("[爱心]", R.drawable.emotion_aixin);
        EMOTION_CLASSIC_MAP.put("[强]", R.drawable.emotion_qiang);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.drawable.emotion_guzhang);
    }

    /**
     * 表情名称对应的图片，没有时为 0
     */
    public static int getImgByName(int emotionType, String imgName) {
        Integer res = EMOTION_CLASSIC_MAP.get(imgName);
        // An unknown name gives 0, which callers treat as "not an emotion"; 0 is never a valid
        // resource id.
        return res == null ? 0 : res;
    }
}
