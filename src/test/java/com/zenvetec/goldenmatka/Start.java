package com.zenvetec.goldenmatka;

import static com.zenvetec.goldenmatka.ChartAndStageTest.row;
import static com.zenvetec.goldenmatka.ChartAndStageTest.text;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The README's start: the launcher screen against the game's server at the app's address, printed row by row.
// Not part of the test run (surefire's default patterns leave it out).
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void mainScreen() throws Exception {
        // There is no MockWebServer here, so this reaches whatever server the subdomain string
        // names.
        Activity screen = Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get();
        // On a failed load the count stays 0, so only the toast is printed.
        int count = ListScreensTest.loaded(screen).getAdapter().getItemCount();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (int position = 0; position < count; position++) {
            View row = row(screen, position);
            System.out.println(text(row, R.id.gamename1) + " | " + text(row, R.id.availble) + " | "
                    + text(row, R.id.result) + " | " + text(row, R.id.time1) + " | " + text(row, R.id.time2));
        }
    }
}
