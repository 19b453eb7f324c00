package net.calrolix.playticketbar.calrolix.login.bean;

/**
 * Answer of users/hideMyWallet (whether the wallet entry is hidden); nothing reads its fields.
 */
public class IsHideStatus {
}
