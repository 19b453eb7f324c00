package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * Answer of the electronic-seal upload: whether it succeeded and the stored file's URL.
 */
public class returnYGTCode implements Serializable {
    private boolean success;
    private String fileUrl;

    public boolean isSuccess() {
        return success;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
