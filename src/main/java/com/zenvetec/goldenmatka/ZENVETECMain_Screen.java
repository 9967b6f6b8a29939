/*
 * Main screen: lists the markets from the markets request in a Referal adapter and wires four
 * buttons that open the starline, gali desawar, notifications and wallet screens. The list loads
 * asynchronously, while the buttons work as soon as onCreate returns.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvetec.goldenmatka.ZENVETECAdapter.Referal;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.DashboardGame;

import java.util.ArrayList;

public class ZENVETECMain_Screen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        // Per ListScreensTest, these rows play in ZENVETECGameStage with para "0" and open charts
        // with ins "1".
        Referal adapter = new Referal(this, new ArrayList<DashboardGame>(), "0");
        api.load(this, adapter, api.create(this).getMarkets(), adapter::set_list);
        open(R.id.starline, ZENVETECStarline.class);
        open(R.id.galidesawar, ZENVETECGaliDesawar.class);
        open(R.id.notifications, ZENVETECNoti.class);
        open(R.id.wallet, ZENVETECHistory.class);
    }

    /**
     * Each button gets its own listener, which starts the screen with a plain Intent carrying no
     * extras. The id must exist in activity_main_screen, or findViewById gives null and setting
     * the listener throws.
     */
    private void open(int button, final Class<? extends Activity> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZENVETECMain_Screen.this, screen));
            }
        });
    }
}
