/*
 * Request for /saveTmp.htm that carries a temporary password value. app and type are fixed, and
 * Builder sets only value. It does not override the encryption hooks, so it keeps
 * SPBaseNetRequest's defaults.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 保存临时密码
 */
public class SPSaveTmpPwdReq extends SPBaseNetRequest{

    @Override
    public String getOperation() {
        return "/saveTmp.htm";
    }

    /**
     * These two stay the same for every instance; Builder cannot change them.
     */
    private String app = "ZF733";
    private String type = "1";
    private String value;


    private SPSaveTmpPwdReq(Builder builder) {
        this.value = builder.value;
    }


    public static final class Builder {
        private String value;

        public Builder(){}

        public Builder value(String val){
            value = val;
            return this;
        }

        public SPSaveTmpPwdReq build(){
            return new SPSaveTmpPwdReq(this);
        }

    }
}
