/*
 * One eagerly created instance; getSpelling passes its input straight to
 * PinYinUtils.converterToSpell and returns that result unchanged.
 */
package net.calrolix.playticketbar.server.pinyin;

import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

/**
 * 汉字转拼音，用于按拼音搜索联系人
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSpelling(String chs) {
        return PinYinUtils.converterToSpell(chs);
    }
}
