/*
 * Adds three optional home-page customization strings to the base wallet parameters.
 */
package com.velvilor.wallet.api;

public final class SPWalletParamCloud extends SPBaseWalletParam {
    /**====================以下为进入钱包首页可定制扩展参数=======*/
    public String customThemeJson;
    public String loadingText;
    public String homeTitle;
}
