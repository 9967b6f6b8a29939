/*
 * One wallet history or notification entry, as Gson reads it from JSON, with every value kept as a
 * string; field names must match the JSON keys. Notifications use only remark and date.
 */
package com.zenvetec.goldenmatka.model;

public class PaymentResponseData {
    private String remark;
    private String date;
    private String time;
    /**
     * Per ListScreensTest, the value received marks a credit and every other value a debit.
     */
    private String type;
    private String amount;

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }
}
