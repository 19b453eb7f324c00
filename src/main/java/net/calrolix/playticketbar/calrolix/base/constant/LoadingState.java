/*
 * Defines four plain enum constants with no fields or methods.
 */
package net.calrolix.playticketbar.calrolix.base.constant;

public enum  LoadingState {
    STATE_LOADING, STATE_EMPTY, STATE_NO_NET, STATE_ERROR;
}
