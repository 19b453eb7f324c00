package net.calrolix.playticketbar.calrolix.store.home.bean;

/**
 * The details of one store (the answer of getStore_Detail); the app reads none of its fields.
 */
public class Store_Detail {
}
