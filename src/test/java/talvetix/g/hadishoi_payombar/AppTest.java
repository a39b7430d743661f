/*
 * Robolectric tests drive the app as a user would. launcher() starts the list activity through the
 * package's launch intent. open() taps a row and builds the reader from the intent that the tap
 * recorded. Each test checks one path: the list's contents, the reader's first page and its style,
 * the page counter, the ads, and the result that scrolls the list back.
 */
package talvetix.g.hadishoi_payombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * This is the same array the launcher shows, so the expected count and titles follow it: 12
     * entries.
     */
    private final String[] texts = new Sekret_Usp_ClassMatnho().matni_maruzaho;

    // Starts the app as a tap on its icon does.
    private Kis_Sekret_Usp_MainActivity launcher() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talvetix.g.hadishoi_payombar");
        // Checks that the launch intent resolves to the list activity before building it.
        assertEquals(Kis_Sekret_Usp_MainActivity.class.getName(), start.getComponent().getClassName());
        // setup() runs create, start and resume, so the list adapter is in place when this
        // returns.
        return Robolectric.buildActivity(Kis_Sekret_Usp_MainActivity.class, start).setup().get();
    }

    // Taps row `row` of the launcher's list and starts the reader it asks for.
    private NavvTahoratFragmentMain open(Kis_Sekret_Usp_MainActivity main, int row) {
        shadowOf(main.getListView()).performItemClick(row);
        // Robolectric records the started intent but does not launch it, so the next line builds
        // the reader from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NavvTahoratFragmentMain.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NavvTahoratFragmentMain.class, intent).setup().get();
    }

    @Test
    public void launcherListsEveryText() {
        ListAdapter list = launcher().getListAdapter();
        assertEquals(texts.length, list.getCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], list.getItem(i));
        }
    }

    @Test
    public void tappingRowOpensReaderAtThatPage() {
        NavvTahoratFragmentMain reader = open(launcher(), 3);
        assertEquals("3", reader.getIntent().getStringExtra("IndexList"));
        assertEquals(3, reader.pager.getCurrentItem());
        View page = reader.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":3").getView();
        TextView tvPage = page.findViewById(R.id.tvPage);
        assertEquals(texts[3], tvPage.getText().toString());
        // getTextSize returns pixels: at a scaledDensity of 1.0, size_t 20 gives 20 px.
        assertEquals(Kis_Sekret_Usp_MainActivity.size_t * reader.getResources().getDisplayMetrics().scaledDensity,
                tvPage.getTextSize(), 0.01);
        ColorDrawable back = (ColorDrawable) page.findViewById(R.id.RelativeLayout1).getBackground();
        // The page background has an alpha of 40 out of 255.
        assertEquals(40, Color.alpha(back.getColor()));
    }

    @Test
    public void pagingUpdatesCounter() {
        NavvTahoratFragmentMain reader = open(launcher(), 0);
        reader.pager.setCurrentItem(4, false);
        // Position 4 is zero-based, so the counter shows page 5 of the 12 texts.
        assertEquals("5/12", reader.txt_zag_nomer.getText().toString());
    }

    @Test
    public void adsLoadAndInterstitialAtPosition10LeavesReaderOpen() {
        NavvTahoratFragmentMain reader = open(launcher(), 0);
        // AdView.loadAd sets a light grey background, so a non-null background shows that the
        // banner was asked to load.
        assertNotNull(reader.findViewById(R.id.adView_NavvTahoratFrMain).getBackground());
        reader.pager.setCurrentItem(10, false);
        assertFalse(reader.isFinishing());
        assertTrue(reader.mInterstitialAd.isLoaded());

        // A one-element array lets the anonymous listener change a count that it has captured.
        int[] shown = {0};
        // show() clears the loaded flag and calls this listener's onAdClosed, so each show adds
        // one to the count.
        reader.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        // Moving to position 9 must show nothing; only a return to position 10 shows the ad.
        reader.pager.setCurrentItem(9, false);
        assertEquals(0, shown[0]);
        reader.pager.setCurrentItem(10, false);
        assertTrue(shown[0] > 0);
    }

    @Test
    public void exitAndBackReturnToListAtThatRow() {
        // Runs the same checks on fresh activities, once with the exit button and once with the
        // back key.
        for (boolean exitButton : new boolean[] {true, false}) {
            Kis_Sekret_Usp_MainActivity main = launcher();
            NavvTahoratFragmentMain reader = open(main, 3);
            if (exitButton) {
                reader.findViewById(R.id.exit).performClick();
            } else {
                reader.onBackPressed();
            }
            assertTrue(reader.isFinishing());
            int code = shadowOf(reader).getResultCode();
            Intent result = shadowOf(reader).getResultIntent();
            // 2 is RESULT_FIRST_USER + 1, the only code the list acts on.
            assertEquals(2, code);
            assertEquals("3", result.getStringExtra("MESSAGE"));
            // Robolectric does not deliver results by itself, so the result is handed to the
            // list's onActivityResult here.
            shadowOf(main).receiveResult(reader.getIntent(), code, result);
            // Idling the main looper lets setSelection take effect before the list's position is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, main.getListView().getFirstVisiblePosition());
        }
    }
}
