/*
 * Lists the gali desawar games: api.load shows an empty GReferal adapter at once and fills it when
 * the galidesawar request returns.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.os.Bundle;

import com.zenvetec.goldenmatka.ZENVETECAdapter.GReferal;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.DashboardGame;

import java.util.ArrayList;

public class ZENVETECGaliDesawar extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_desawar);
        // Per ListScreensTest, a row of this list plays in MMAPPSGGameStage, where market and
        // starline rows play in ZENVETECGameStage.
        GReferal adapter = new GReferal(this, new ArrayList<DashboardGame>(), "2");
        api.load(this, adapter, api.create(this).getGaliDesawar(), adapter::set_list);
    }
}
