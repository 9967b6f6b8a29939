/*
 * Holds one game row as Gson fills it from the markets, starline or galidesawar JSON. Fields are
 * matched to JSON keys by name, so renaming a field stops that key from loading. Every value is a
 * string, and chart carries the game's result history for the chart screen.
 */
package com.zenvetec.goldenmatka.model;

import java.util.List;

public class DashboardGame {
    /**
     * Per ListScreensTest, a market_status of "0" shows as Holiday.
     */
    private String game_name;
    private String result;
    private String time1;
    private String time2;
    private String market_status;
    private String open_time;
    private String close_time;
    /**
     * Not Serializable itself; its DashboardGameResult items are, which lets this list travel as
     * an Intent extra to ZENVETECChart.
     */
    private List<DashboardGameResult> chart;

    public String getGame_name() {
        return game_name;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }
}
