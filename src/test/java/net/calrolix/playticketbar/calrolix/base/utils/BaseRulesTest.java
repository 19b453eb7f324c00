package net.calrolix.playticketbar.calrolix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base rules the jobs rest on: the register/forget-password password rule and the pinyin used to
 * sort and search contacts (ICU transliteration must work on the device runtime).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void passwordNeedsLettersAndDigitsOnly() {
        assertTrue(PassWordFormatUtil.isLetterDigit("abc12345"));
        assertFalse(PassWordFormatUtil.isLetterDigit("12345678"));
        assertFalse(PassWordFormatUtil.isLetterDigit("abcdefgh"));
        assertFalse(PassWordFormatUtil.isLetterDigit("abc 1234"));
        assertFalse(PassWordFormatUtil.isLetterDigit("abc_1234"));
    }

    @Test
    public void pinyinOfChineseNames() {
        assertEquals("zhangsan", PinYinUtils.converterToSpell("张三"));
        assertEquals("zs", PinYinUtils.converterToFirstSpell("张三"));
        assertEquals("l", PinYinUtils.convertHanzi2Pinyin("李", false));
        assertEquals("abc", PinYinUtils.converterToSpell("abc"));
    }
}
