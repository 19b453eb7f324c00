package net.calrolix.playticketbar.calrolix.store.home.bean;

/**
 * The user's store home (the answer of getStore_Home_Detail); the app reads none of its fields.
 */
public class StoreHomeBean {
}
