/*
 * Holds app credentials and payment point codes; payArray and payGoldNum match by index, so
 * payCode1 gives 200 gold and payCode6 gives 40000.
 */
package com.yg.shandianren;

public class Constant {

    public final static String appid = "YOUR_APP_ID";
    public final static String appkey = "YOUR_APP_KEY";

    /**
     * 计费点
     */
    public final static String payCode1 = "001";
    public final static String payCode2 = "002";
    public final static String payCode3 = "003";
    public final static String payCode4 = "004";
    public final static String payCode5 = "005";
    public final static String payCode6 = "006";

    /**
     * Must keep the same length and order as payGoldNum.
     */
    public final static String[] payArray = new String[] { payCode1, payCode2,
            payCode3, payCode4, payCode5, payCode6 };
    // 充值对应的金币值
    public final static int[] payGoldNum = new int[] { 200, 4800, 11200, 19200,
            28800, 40000 };
    // 记录支付点
    public static String payCode = "";
}
