/*
 * Drives every list screen through its real network path. A MockWebServer bound at the subdomain
 * address answers each request path with the JSON a test registered through serve, and with 404
 * otherwise. Tests open screens from the main screen's buttons, wait in loaded for the list or an
 * error toast, and read rows with the helpers from ChartAndStageTest. Refresh cases call an
 * adapter's set_list directly, checking that rebound rows drop old colours and keep one speech
 * engine. at builds times relative to the clock, so open and closed states hold at any hour.
 */
package com.zenvetec.goldenmatka;

import static com.zenvetec.goldenmatka.ChartAndStageTest.row;
import static com.zenvetec.goldenmatka.ChartAndStageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.goldenmatka.ZENVETECAdapter.GReferal;
import com.zenvetec.goldenmatka.ZENVETECAdapter.Referal;
import com.zenvetec.goldenmatka.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.goldenmatka.model.DashboardGame;
import com.zenvetec.goldenmatka.model.DashboardGameResult;
import com.zenvetec.goldenmatka.model.PaymentResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// The screens as a user opens them, against the game's server replaced by MockWebServer at the app's address.
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and startServer
     * and stopServer run once per test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Maps a request path such as "/markets" to its reply. Tests fill it through serve or
     * directly, and the server's dispatcher reads it.
     */
    private final Map<String, MockResponse> responses = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The lookup uses the full path, query string included. Unregistered paths get
                // 404, which api.load turns into a toast.
                MockResponse response = responses.get(request.getPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        Uri address = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.subdomain));
        // Binding at the host and port of subdomain lets api.create reach this server with no
        // other hook. The string needs an explicit port, since Uri.getPort gives -1 when there is
        // none.
        server.start(InetAddress.getByName(address.getHost()), address.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void serve(String path, String json) {
        // Single quotes are swapped for double quotes so that JSON can be written inline; values
        // must therefore contain no apostrophe.
        responses.put(path, new MockResponse().setBody(json.replace('\'', '"')));
    }

    // "HH:mm" the given minutes from now; the app's lenient parser takes hours past either end of the day.
    private static String at(int minutesFromNow) {
        Calendar now = Calendar.getInstance();
        // Counts minutes since midnight. At 22:30, at(60) gives 1410 minutes, "23:30"; at 23:30 it
        // gives 1470, "24:30". At 00:00, at(-1) gives -1: floorDiv and floorMod make "-1:59",
        // where / and % would make "0:-1".
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + minutesFromNow;
        return Math.floorDiv(minutes, 60) + ":" + String.format("%02d", Math.floorMod(minutes, 60));
    }

    // A list as the server sends it, for an adapter's set_list.
    private static <T> List<T> list(String json, Class<T> type) {
        // getParameterized builds List<type> at run time, so Gson creates real model objects and
        // not maps.
        return new Gson().fromJson(json.replace('\'', '"'), TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * Every market shares the same result, display times and single chart entry. Only the name,
     * market_status and open and close times vary, and the tests set these to make a market open,
     * closed or on holiday.
     */
    private static String market(String name, String status, String open, String close) {
        return "{'game_name':'" + name + "','result':'123-68-459','time1':'10:00 AM','time2':'11:00 PM',"
                + "'market_status':'" + status + "','open_time':'" + open + "','close_time':'" + close + "',"
                + "'chart':[{'date':'01-12-2026','one':'123','two':'68','three':'459'}]}";
    }

    // Waits for the screen's list to load, or for a toast.
    static RecyclerView loaded(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // that posted Retrofit callbacks run. It stops early once the adapter has rows or any
        // toast exists, and it returns the list even on timeout, so an empty successful reply
        // costs the full wait.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * The caller must register /markets first; otherwise the screen gets the dispatcher's 404 and
     * a toast.
     */
    private Activity mainScreen() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get();
        loaded(screen);
        return screen;
    }

    // Opens the screen that the main screen's button starts, and waits for its list.
    private Activity openFromMain(int button, Class<? extends Activity> screen) throws InterruptedException {
        // An empty markets list lets the main screen load without a toast. A toast would make
        // loaded on the opened screen return before that screen's list arrives.
        serve("/markets", "[]");
        // Robolectric records startActivity instead of launching the activity, so the click only
        // queues an Intent for nextStarted.
        Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get().findViewById(button).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target screen is built from the recorded Intent, so it sees exactly the extras the
        // click sent.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        loaded(opened);
        return opened;
    }

    private static Intent nextStarted() {
        // Takes the oldest started Intent not yet read, or gives null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks text and colour together, since closed and holiday rows share one red.
     */
    private static void assertStatus(View row, String text, String color) {
        TextView status = row.findViewById(R.id.availble);
        assertEquals(text, status.getText().toString());
        assertEquals(Color.parseColor(color), status.getCurrentTextColor());
    }

    @Test
    public void mainScreenShowsEachMarketWithItsStatus() throws Exception {
        // KALYAN closes in an hour. MILAN DAY closed a minute ago, though the server still says
        // Market Open. SRIDEVI's status is "0". The expected statuses show the close time and the
        // "0" status taking precedence over the server's text.
        serve("/markets", "[" + market("KALYAN", "Market Open", "0:00", at(60)) + ","
                + market("MILAN DAY", "Market Open", "0:00", at(-1)) + ","
                + market("SRIDEVI", "0", "0:00", at(60)) + "]");
        Activity screen = mainScreen();

        View open = row(screen, 0);
        assertEquals("KALYAN", text(open, R.id.gamename1));
        assertEquals("123-68-459", text(open, R.id.result));
        assertEquals("Open : 10:00 AM", text(open, R.id.time1));
        assertEquals("Close : 11:00 PM", text(open, R.id.time2));
        // Only an open market is green, #4CAF50; Market Close and Holiday both use #BD2014.
        assertStatus(open, "Market Open", "#4CAF50");
        assertStatus(row(screen, 1), "Market Close", "#BD2014");
        assertStatus(row(screen, 2), "Holiday", "#BD2014");
    }

    @Test
    public void marketRowOpensItsChartAndPlaysOnlyWhileOpen() throws Exception {
        // The close time is kept so it can be compared with the closetime extra later.
        String close = at(60);
        serve("/markets", "[" + market("KALYAN", "Market Open", "0:00", close) + ","
                + market("MILAN DAY", "Market Open", "0:00", at(-1)) + "]");
        Activity screen = mainScreen();

        // The chart button sends the row's own chart list, with ins "1" because this is a
        // main-screen row.
        row(screen, 0).findViewById(R.id.chart).performClick();
        Intent chart = nextStarted();
        assertEquals(ZENVETECChart.class.getName(), chart.getComponent().getClassName());
        assertEquals("1", chart.getStringExtra("ins"));
        assertEquals("KALYAN", chart.getStringExtra("gamename"));
        List<?> results = (List<?>) chart.getSerializableExtra("list");
        assertEquals("68", ((DashboardGameResult) results.get(0)).getTwo());

        // Play on an open market starts ZENVETECGameStage with the times exactly as the server
        // sent them, and with para "0".
        row(screen, 0).findViewById(R.id.play).performClick();
        Intent play = nextStarted();
        assertEquals(ZENVETECGameStage.class.getName(), play.getComponent().getClassName());
        assertEquals("KALYAN", play.getStringExtra("gamename"));
        assertEquals("0:00", play.getStringExtra("opentime"));
        assertEquals(close, play.getStringExtra("closetime"));
        assertEquals("0", play.getStringExtra("para"));

        View closed = row(screen, 1);
        // A market past its close starts nothing. Instead it shows a "Market Close" toast, makes
        // the close view visible and hides play.
        closed.findViewById(R.id.play).performClick();
        assertNull(nextStarted());
        assertEquals("Market Close", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.close).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.play).getVisibility());

        // The list comes again with that market open: its row plays again, with the same speech engine.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((Referal) loaded(screen).getAdapter()).set_list(list("[" + market("KALYAN", "Market Open", "0:00", close) + ","
                + market("MILAN DAY", "Market Open", "0:00", close) + "]", DashboardGame.class));
        // Row 1 is rebound with a close an hour ahead, so play must be visible again and not stay
        // GONE from the earlier binding.
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.play).getVisibility());
        // Rebinding must reuse the existing TextToSpeech and not create another.
        assertSame(speech, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void starlinePlaysAnOpenGameAndChartsIt() throws Exception {
        // The starline game opened an hour ago and closed a minute ago, so its first binding shows
        // Market Close.
        serve("/starline", "[" + market("STARLINE 10 AM", "Market Open", at(-60), at(-1)) + "]");
        Activity starline = openFromMain(R.id.starline, ZENVETECStarline.class);
        assertStatus(row(starline, 0), "Market Close", "#BD2014");

        // The list comes again with the game open: its row is rebound to play, with the same speech engine.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((GReferal) loaded(starline).getAdapter()).set_list(
                list("[" + market("STARLINE 10 AM", "Market Open", at(-60), at(60)) + "]", DashboardGame.class));
        // After set_list with a close an hour ahead, the same position must show open, with play
        // visible and close hidden.
        View row = row(starline, 0);
        assertStatus(row, "Market Open", "#4CAF50");
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.close).getVisibility());
        assertSame(speech, ShadowTextToSpeech.getLastTextToSpeechInstance());
        row.findViewById(R.id.play).performClick();
        Intent play = nextStarted();
        assertEquals(ZENVETECGameStage.class.getName(), play.getComponent().getClassName());
        // Starline play sends para "1" and its chart sends ins "0", the reverse of main-screen
        // rows, which send "0" and "1".
        assertEquals("1", play.getStringExtra("para"));
        row.findViewById(R.id.chart).performClick();
        assertEquals("0", nextStarted().getStringExtra("ins"));
    }

    @Test
    public void galiDesawarPlaysInItsOwnGameStage() throws Exception {
        serve("/galidesawar", "[" + market("DISAWAR", "Market Open", at(-60), at(60)) + "]");
        Activity galiDesawar = openFromMain(R.id.galidesawar, ZENVETECGaliDesawar.class);

        row(galiDesawar, 0).findViewById(R.id.play).performClick();
        Intent play = nextStarted();
        // Gali desawar rows play in MMAPPSGGameStage, not in the ZENVETECGameStage used by market
        // and starline rows.
        assertEquals(MMAPPSGGameStage.class.getName(), play.getComponent().getClassName());
        assertEquals("DISAWAR", play.getStringExtra("gamename"));
    }

    @Test
    public void notificationsRenderTheirHtmlRemarks() throws Exception {
        serve("/notifications", "[{'remark':'<b>Kalyan</b> result declared','date':'01-12-2026'}]");
        View row = row(openFromMain(R.id.notifications, ZENVETECNoti.class), 0);
        // The b tags are applied as formatting, so the text holds only the words.
        assertEquals("Kalyan result declared", text(row, R.id.remark));
        assertEquals("01-12-2026", text(row, R.id.date));
    }

    @Test
    public void walletHistoryShowsReceivedInGreenAndOthersAsDebits() throws Exception {
        serve("/wallet", "[{'remark':'Deposit','date':'01-12-2026','time':'10:15','type':'received','amount':'500'},"
                + "{'remark':'Bid','date':'01-12-2026','time':'11:00','type':'bid','amount':'50'}]");
        Activity wallet = openFromMain(R.id.wallet, ZENVETECHistory.class);

        View received = row(wallet, 0);
        assertEquals("Deposit", text(received, R.id.remark));
        // Date and time are joined with " , ". A received entry shows "+ amount" in green #349738,
        // and any other type shows "- amount".
        assertEquals("01-12-2026 , 10:15", text(received, R.id.date));
        assertEquals("+ 500", text(received, R.id.amount));
        assertEquals(Color.parseColor("#349738"), ((TextView) received.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals("- 50", text(row(wallet, 1), R.id.amount));

        // Refreshed, a row that turns into a debit loses the green.
        ((WalletHistoryAdapter) loaded(wallet).getAdapter()).set_list(list(
                "[{'remark':'Bid','date':'02-12-2026','time':'09:00','type':'bid','amount':'20'}]", PaymentResponseData.class));
        // The refreshed list puts a debit at position 0, where a green credit was drawn before, so
        // the colour must be reset when the row is rebound.
        TextView debit = row(wallet, 0).findViewById(R.id.amount);
        assertEquals("- 20", debit.getText().toString());
        assertNotEquals(Color.parseColor("#349738"), debit.getCurrentTextColor());
    }

    @Test
    public void failedLoadShowsAToastAndLeavesTheListEmpty() throws Exception {
        // A 500 reply makes response.isSuccessful() false in api.load.
        responses.put("/markets", new MockResponse().setResponseCode(500));
        RecyclerView list = mainScreen().findViewById(R.id.recycler_view);
        // loaded returns as soon as the toast appears, and the adapter keeps its empty starting
        // list.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
