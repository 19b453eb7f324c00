package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The system accounts bound to the app user, as openCdApi answers them.
 */
public class SystemUser implements Serializable {
    private List<SysUserBindApp> data;

    public List<SysUserBindApp> getData() {
        return data;
    }
}
