/*
 * Filters in-memory lists of customers, sorted contacts, imported phone contacts, cards, recent
 * chat items and groups by a typed key. Most search methods clear the caller's result list, walk
 * the full source list in order, and add an item when their contains-helper finds the key in the
 * PinYinUtils spelling of the item's name. Items that fail that test get a second, raw substring
 * check against the name. Hits keep source order, and the returned list is the same object passed
 * in as searchList. searchGroup alone skips the spelling step.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ImportContactBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;

public class ContactSearchUtils {
    /**
     * The key is spelled out through PinYinUtils for each item before contains compares it. Items
     * that the spelled form misses get an exact-case check of the raw key against the real name.
     */
    public static ArrayList<CustomerBean> search(String key, ArrayList<CustomerBean> mAllCustomerBeans,ArrayList<CustomerBean> searchList) {
        // searchList must be a different list from mAllCustomerBeans: clearing it first would
        // otherwise leave nothing to scan.
        searchList.clear();
        for (CustomerBean ContactBean : mAllCustomerBeans) {
            boolean isContain = false;
            isContain = contains(ContactBean, PinYinUtils.converterToSpell(key));
            if (isContain) {
                searchList.add(ContactBean);
            } else {
                // String.contains is true for an empty key, so in this fallback an empty key keeps
                // every item whose real name is non-null.
                if (ContactBean.getRealName().contains(key)) {
                    searchList.add(ContactBean);
                }
            }
        }
        return searchList;
    }
    /**
     * A null or empty real name returns false without calling PinYinUtils. Otherwise the name is
     * spelled out and searched for key as a literal, case-insensitive substring. Pattern.quote
     * keeps characters such as '.' or '+' in the key from acting as regex syntax. For example, if
     * a name spells out as "ZhangSan", the key "san" is found starting at index 5, so the result
     * is true.
     */
    public static boolean contains(CustomerBean ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getRealName())) {
            return isContain;
        }
        // The six-character limit applies only to this first attempt. A key of six or more
        // characters is matched by the block below instead.
        if (key.length() < 6) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getRealName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        if (!isContain) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getRealName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        return isContain;
    }


    /**
     * Follows the same flow as search, but for SortContactBean. Its raw-key fallback also accepts
     * a hit in the mobile number, so typed digits can match a phone number even when the spelled
     * name does not.
     */
    public static ArrayList<SortContactBean> searchContact(String key, ArrayList<SortContactBean> mAllCustomerBeans,ArrayList<SortContactBean> searchList) {
        searchList.clear();
        for (SortContactBean ContactBean : mAllCustomerBeans) {
            boolean isContain = false;
            isContain = containsContact(ContactBean, PinYinUtils.converterToSpell(key));
            if (isContain) {
                searchList.add(ContactBean);
            } else {
                // Both parts are exact-case substring tests. An item is added when either its true
                // name or its mobile contains the raw key.
                if (ContactBean.getTrueName().contains(key) ||ContactBean.getMobile().contains(key) ) {
                    searchList.add(ContactBean);
                }
            }
        }
        return searchList;
    }
    /**
     * Uses the same literal, case-insensitive spelled-name match as contains, applied to the true
     * name. An empty true name returns false here, though searchContact can still match that item
     * on its mobile.
     */
    public static boolean containsContact(SortContactBean ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getTrueName())) {
            return isContain;
        }
        if (key.length() < 6) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getTrueName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        if (!isContain) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getTrueName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        return isContain;
    }


    /**
     * Searches imported phone contacts by contact name only: first the spelled-name match through
     * containsPhone, then an exact substring test of the raw key.
     */
    public static ArrayList<ImportContactBean> searchPhone(String key, ArrayList<ImportContactBean> mAllCustomerBeans,ArrayList<ImportContactBean> searchList) {
        searchList.clear();
        for (ImportContactBean ContactBean : mAllCustomerBeans) {
            boolean isContain = false;
            isContain = containsPhone(ContactBean, PinYinUtils.converterToSpell(key));
            if (isContain) {
                searchList.add(ContactBean);
            } else {
                if (ContactBean.getContactName().contains(key)) {
                    searchList.add(ContactBean);
                }
            }
        }
        return searchList;
    }
    /**
     * Spells out the contact name and looks for the key in it as a literal, case-insensitive
     * substring. A null or empty name gives false.
     */
    public static boolean containsPhone(ImportContactBean ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getContactName())) {
            return isContain;
        }
        if (key.length() < 6) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getContactName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        if (!isContain) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getContactName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        return isContain;
    }


    /**
     * Searches cards by their name, using the same two-step test: the spelled-name match in
     * containsCard, then the raw key as a substring.
     */
    public static ArrayList<MyCardBean> searchCard(String key, ArrayList<MyCardBean> mAllCustomerBeans,ArrayList<MyCardBean> searchList) {
        searchList.clear();
        for (MyCardBean ContactBean : mAllCustomerBeans) {
            boolean isContain = false;
            isContain = containsCard(ContactBean, PinYinUtils.converterToSpell(key));
            if (isContain) {
                searchList.add(ContactBean);
            } else {
                if (ContactBean.getName().contains(key)) {
                    searchList.add(ContactBean);
                }
            }
        }
        return searchList;
    }
    /**
     * Uses the same literal, case-insensitive find as the other helpers, on the card's name. A
     * null or empty name returns false.
     */
    public static boolean containsCard(MyCardBean ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getName())) {
            return isContain;
        }
        if (key.length() < 6) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        if (!isContain) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        return isContain;
    }


    /**
     * Searches recent chat items by name. containsCard2 does the spelled-name test, and the raw
     * key is checked against the name when that test fails.
     */
    public static ArrayList<RecentItem> searchMessage(String key, ArrayList<RecentItem> mAllCustomerBeans,ArrayList<RecentItem> searchList) {
        searchList.clear();
        for (RecentItem ContactBean : mAllCustomerBeans) {
            boolean isContain = false;
            isContain = containsCard2(ContactBean, PinYinUtils.converterToSpell(key));
            if (isContain) {
                searchList.add(ContactBean);
            } else {
                if (ContactBean.getName().contains(key)) {
                    searchList.add(ContactBean);
                }
            }
        }
        return searchList;
    }
    /**
     * Applies the same case-insensitive literal match to a RecentItem's name. A null or empty name
     * returns false before any spelling conversion.
     */
    public static boolean containsCard2(RecentItem ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getName())) {
            return isContain;
        }
        if (key.length() < 6) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        if (!isContain) {
            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();
        }
        return isContain;
    }


    /**
     * Unlike the other searches, a group is kept only when its name contains the raw key as an
     * exact-case substring. No spelling conversion is done.
     */
    public static ArrayList<GroupBean> searchGroup(String key, ArrayList<GroupBean> mAllCustomerBeans,ArrayList<GroupBean> searchList) {
        searchList.clear();
        for (GroupBean ContactBean : mAllCustomerBeans) {
            if (ContactBean.getName().contains(key)) {
                searchList.add(ContactBean);
            }
        }
        return searchList;
    }
    /**
     * Spells out the group name and makes a single case-insensitive literal find of key, with no
     * length limit. A null or empty name returns false.
     */
    public static boolean containsGroup(GroupBean ContactBean, String key) {
        boolean isContain = false;
        if (TextUtils.isEmpty(ContactBean.getName())) {
            return isContain;
        }

            String allPinYin = PinYinUtils.converterToSpell(ContactBean.getName());
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(allPinYin);
            isContain = matcher.find();

        return isContain;
    }
}
