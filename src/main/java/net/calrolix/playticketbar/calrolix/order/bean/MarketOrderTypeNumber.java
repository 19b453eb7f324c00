/*
 * Holds per-category order counts as seven int fields with plain accessors. The fields start at 0,
 * so a count that was never set reads as 0, the same as a real zero. allNum is stored on its own
 * rather than summed from the other six.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

/**订单的 分类数量
 */
public class MarketOrderTypeNumber {
  /**
   * Package-private, so classes in this package can read or write the counts without going through
   * the accessors.
   */
  int flyNum;
  int platformNum;
  int bringGoodsNum;
  int moneyNum;
  int qqNum;
  int allNum;
  int nocarNum;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getBringGoodsNum() {
        return bringGoodsNum;
    }

    public void setBringGoodsNum(int bringGoodsNum) {
        this.bringGoodsNum = bringGoodsNum;
    }

    public int getFlyNum() {
        return flyNum;
    }

    public void setFlyNum(int flyNum) {
        this.flyNum = flyNum;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public int getNocarNum() {
        return nocarNum;
    }

    public void setNocarNum(int nocarNum) {
        this.nocarNum = nocarNum;
    }

    public int getPlatformNum() {
        return platformNum;
    }

    public void setPlatformNum(int platformNum) {
        this.platformNum = platformNum;
    }

    public int getQqNum() {
        return qqNum;
    }

    public void setQqNum(int qqNum) {
        this.qqNum = qqNum;
    }
}
