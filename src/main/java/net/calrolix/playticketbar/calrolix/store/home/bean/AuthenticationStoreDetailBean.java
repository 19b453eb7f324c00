package net.calrolix.playticketbar.calrolix.store.home.bean;

/**
 * The authentication pictures and company details of the user's store (the answer of getAuthImgWithCompayInfoRequest); the app reads none of its fields.
 */
public class AuthenticationStoreDetailBean {
}
