package net.calrolix.playticketbar.calrolix.store.tongcheng.bean;

/**
 * The announcements of a city (the answer of getAnnouncementList); the app reads none of its fields.
 */
public class ProclamBean {
}
