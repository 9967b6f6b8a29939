/*
 * Checks the chart screen and both game stage screens under Robolectric, starting each one with
 * the extras the list screens send. The helpers text and row are shared with ListScreensTest and
 * Start.
 */
package com.zenvetec.goldenmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.goldenmatka.ZENVETECAdapter.GameResult;
import com.zenvetec.goldenmatka.model.DashboardGameResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChartAndStageTest {
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls to the position and idles the main looper so that the RecyclerView lays the row out.
     * findViewHolderForAdapterPosition gives null for a row that is not bound, so a position past
     * the list throws here.
     */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chartShowsEachResultWithTheListedJodisInRed() {
        // Gson's fromJson reads leniently and so accepts the single quotes. The third entry has
        // empty results, standing for a day with no results declared.
        ArrayList<DashboardGameResult> chart = new Gson().fromJson(
                "[{'date':'01-12-2026','one':'123','two':'38','three':'458'},"
                        + "{'date':'02-12-2026','one':'236','two':'12','three':'147'},"
                        + "{'date':'03-12-2026','one':'','two':'','three':''}]",
                new TypeToken<ArrayList<DashboardGameResult>>() {}.getType());
        // The same three extras are sent by a row's chart button, as ListScreensTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZENVETECChart.class)
                .putExtra("ins", "1").putExtra("list", chart).putExtra("gamename", "KALYAN");
        Activity chartScreen = Robolectric.buildActivity(ZENVETECChart.class, intent).setup().get();

        assertEquals("KALYAN", text(chartScreen.getWindow().getDecorView(), R.id.gamename1));
        View first = row(chartScreen, 0);
        assertEquals("01-12-2026", text(first, R.id.date));
        // Three-digit results are expected one digit per line, so "123" shows as "1\n2\n3".
        assertEquals("1\n2\n3", text(first, R.id.one));
        assertEquals("4\n5\n8", text(first, R.id.three));
        assertEquals("38", text(first, R.id.two));
        // The first day's jodi 38 is expected in red #D81010.
        assertEquals(Color.parseColor("#D81010"), ((TextView) first.findViewById(R.id.two)).getCurrentTextColor());
        View second = row(chartScreen, 1);
        assertEquals("12", text(second, R.id.two));
        // The second day's jodi 12 is not expected in red.
        assertNotEquals(Color.parseColor("#D81010"), ((TextView) second.findViewById(R.id.two)).getCurrentTextColor());

        // Rows bound again to other results show those alone: no red left over, no digits of a day without results.
        ((GameResult) ((RecyclerView) chartScreen.findViewById(R.id.recycler_view)).getAdapter()).set_list(chart.subList(1, 3));
        // After set_list with the second and third entries, position 0 holds the entry with jodi
        // 12, where a red jodi was drawn before, so the colour must be reset.
        assertNotEquals(Color.parseColor("#D81010"), ((TextView) row(chartScreen, 0).findViewById(R.id.two)).getCurrentTextColor());
        View pending = row(chartScreen, 1);
        assertEquals("03-12-2026", text(pending, R.id.date));
        // Empty strings for the day without results must give empty cells, not digits left from
        // the earlier binding.
        assertEquals("", text(pending, R.id.one) + text(pending, R.id.two) + text(pending, R.id.three));
    }

    @Test
    public void gameStagesShowTheGameAndItsTimes() {
        // Both stages get the same extras; MMAPPSGGameStage differs only in its layout, so this
        // checks that its layout has the same three ids.
        for (Class<? extends Activity> stage : new Class[] {ZENVETECGameStage.class, MMAPPSGGameStage.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), stage)
                    .putExtra("gamename", "DISAWAR").putExtra("opentime", "10:00").putExtra("closetime", "23:30");
            View screen = Robolectric.buildActivity(stage, intent).setup().get().getWindow().getDecorView();
            assertEquals("DISAWAR", text(screen, R.id.gamename1));
            assertEquals("Open : 10:00", text(screen, R.id.time1));
            assertEquals("Close : 23:30", text(screen, R.id.time2));
        }
    }
}
