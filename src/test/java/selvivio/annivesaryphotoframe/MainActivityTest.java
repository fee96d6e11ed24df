/*
 * Robolectric tests of MainActivity, each on a fresh activity taken through setupActivity. They
 * check the header's text and asset font, the two banner slots online and offline, and that each
 * of three exits returns to Start_Activity.
 */
package selvivio.annivesaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void headerShowsAppNameInAssetFont() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView header = (TextView) activity.findViewById(R.id.textheader);

        assertEquals(Glob.app_name, header.getText().toString());
        // The expected family name is the asset file name itself, so renaming that font file in
        // assets fails this check.
        assertEquals("LittleLordFontleroyNF.otf",
                shadowOf(header.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void onlineBothAdSlotsHoldABanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Each slot must be visible and hold, as its first child, an AdView whose unit id is
        // Glob.banner. The ad stub only keeps the id, so this proves what MainActivity set, not
        // that an ad was served.
        for (int id : new int[]{R.id.adView, R.id.adView1}) {
            RelativeLayout slot = (RelativeLayout) activity.findViewById(id);
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertEquals(Glob.banner, ((AdView) slot.getChildAt(0)).getAdUnitId());
        }
    }

    @Test
    public void offlineBothAdSlotsAreGone() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for offline. It is set before the activity is built,
        // because the slots are read straight after setup with no further step.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void homeIconBackArrowAndBackKeyReturnToStart() {
        // Pass 0 clicks the home icon, pass 1 the back arrow, pass 2 calls onBackPressed. Each
        // pass builds a new activity, since the previous one is already finishing.
        for (int way = 0; way < 3; way++) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            if (way == 2) {
                activity.onBackPressed();
            } else {
                activity.findViewById(way == 0 ? R.id.ivmianhome : R.id.backmain).performClick();
            }

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, Start_Activity.class), next.getComponent());
            // Both the flag and the finishing state are required, so MainActivity does not stay on
            // the back stack under the start screen.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }
}
