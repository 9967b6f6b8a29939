/*
 * Shows a game's name and its open and close times, taken from the starting Intent's gamename,
 * opentime and closetime extras. The layout is fixed at construction. The public no-argument
 * constructor, which Android uses to create the activity, picks activity_game_stage, while
 * subclasses pass their own layout to the protected constructor, and onCreate inflates whichever
 * was set.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ZENVETECGameStage extends Activity {
    private final int layout;

    public ZENVETECGameStage() {
        this(R.layout.activity_game_stage);
    }

    protected ZENVETECGameStage(int layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // The chosen layout must contain gamename1, time1 and time2. A missing time extra shows as
        // "Open : null", because string concatenation turns null into "null".
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.gamename1)).setText(intent.getStringExtra("gamename"));
        ((TextView) findViewById(R.id.time1)).setText("Open : " + intent.getStringExtra("opentime"));
        ((TextView) findViewById(R.id.time2)).setText("Close : " + intent.getStringExtra("closetime"));
    }
}
