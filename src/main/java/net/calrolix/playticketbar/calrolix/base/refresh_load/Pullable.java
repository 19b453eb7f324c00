/*
 * Tells PullToRefreshLayout whether the content sits at its top or bottom edge.
 */
package net.calrolix.playticketbar.calrolix.base.refresh_load;

/**
 * PullToRefreshLayout 的内容视图：是否已到顶（可下拉刷新）、已到底（可上拉加载）
 */
public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
