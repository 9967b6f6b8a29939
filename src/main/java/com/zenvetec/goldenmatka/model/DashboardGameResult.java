/*
 * One dated chart entry with three result strings. It implements Serializable so that a list of
 * these can be sent as an Intent extra to ZENVETECChart.
 */
package com.zenvetec.goldenmatka.model;

import java.io.Serializable;

public class DashboardGameResult implements Serializable {
    private String date;
    private String one;
    private String two;
    private String three;

    public String getDate() {
        return date;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }
}
