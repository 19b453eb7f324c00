/*
 * Plain data holder for one list entry: counts and times held as strings, a detail URL, and a list
 * of picture URLs. The two picture accessor pairs share a single field.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import java.util.List;

/**
 * 车秘
 */

public class FindBean {

    /**
     * The counts are held as Strings, so any arithmetic or numeric comparison must parse them
     * first, and it has to cope with null when a count was never set.
     */
    private String view_nums;
    private String type;
    private String release_time;
    private String forward_nums;
    private String title;
    private String time_txt;
    private String parise_nums;
    private String comment_nums;
    private String view_url;//车盟列表和车盟详情加载详情
    /**
     * Backs both getPic_urls/setPic_urls and getPicUrlList/setPicUrlList. The list is null until
     * one of the two setters is called.
     */
    private List<String> pic_urls;

    public String getView_nums() {
        return view_nums;
    }

    public void setView_nums(String view_nums) {
        this.view_nums = view_nums;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public List<String> getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(List<String> pic_urls) {
        this.pic_urls = pic_urls;
    }

    public String getForward_nums() {
        return forward_nums;
    }

    public void setForward_nums(String forward_nums) {
        this.forward_nums = forward_nums;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime_txt() {
        return time_txt;
    }

    public void setTime_txt(String time_txt) {
        this.time_txt = time_txt;
    }

    public String getParise_nums() {
        return parise_nums;
    }

    public void setParise_nums(String parise_nums) {
        this.parise_nums = parise_nums;
    }

    public String getComment_nums() {
        return comment_nums;
    }

    public void setComment_nums(String comment_nums) {
        this.comment_nums = comment_nums;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    /**
     * Returns the same pic_urls reference as getPic_urls, so either getter reflects a change made
     * through either setter.
     */
    public List<String> getPicUrlList() {
        return pic_urls;
    }

    /**
     * Replaces pic_urls just as setPic_urls does; whichever of the two setters is called last
     * decides what both getters return.
     */
    public void setPicUrlList(List<String> pic_urls) {
        this.pic_urls = pic_urls;
    }
}
