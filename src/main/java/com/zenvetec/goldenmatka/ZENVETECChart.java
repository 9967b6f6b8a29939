/*
 * Shows one game's result chart from data the caller puts in the starting Intent. The gamename
 * extra fills the title, and the list extra of DashboardGameResult entries goes, with the ins
 * extra, to a GameResult adapter in recycler_view. Nothing is fetched here, so the chart holds
 * only what the sending row carried.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.goldenmatka.ZENVETECAdapter.GameResult;
import com.zenvetec.goldenmatka.model.DashboardGameResult;

import java.util.List;

public class ZENVETECChart extends Activity {
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.gamename1)).setText(intent.getStringExtra("gamename"));
        // The list travels as a Serializable extra and the cast is unchecked; an Intent without it
        // gives null here.
        List<DashboardGameResult> list = (List<DashboardGameResult>) intent.getSerializableExtra("list");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Per ListScreensTest, main-screen rows send ins "1" and starline rows send "0".
        recyclerView.setAdapter(new GameResult(this, list, intent.getStringExtra("ins")));
    }
}
