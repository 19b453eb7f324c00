/*
 * Groups the wallet's three amounts with a list of account detail records. The fields are
 * read-only, and the class is Serializable so it can travel in an Intent.
 */
package net.calrolix.playticketbar.calrolix.ocean.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The wallet's balance, available and frozen amounts, with one page of account records.
 */
public class FrozenFunds implements Serializable {
    /**
     * Amounts are kept as strings exactly as received, so parse them before any arithmetic.
     */
    private String balance;
    private String availableBalance;
    private String frozenCapital;
    private List<net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO.AccountDetailRecord> records;

    public String getBalance() {
        return balance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getFrozenCapital() {
        return frozenCapital;
    }

    public List<net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO.AccountDetailRecord> getRecords() {
        return records;
    }
}
