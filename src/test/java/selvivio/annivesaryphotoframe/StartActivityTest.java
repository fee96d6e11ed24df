/*
 * Robolectric tests of Start_Activity. The manifest's launcher entry must resolve to it, and its
 * button must start MainActivity. Online, the grid must show Glob.allappname1 and open Glob.appurl
 * by position; offline, the first cell's name is blank.
 */
package selvivio.annivesaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensStartWhoseButtonOpensMain() throws Exception {
        // The launch Intent is resolved from the package manager as Android does, so changing the
        // manifest's launcher activity fails the class check below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("selvivio.annivesaryphotoframe");
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals(Start_Activity.class, start.getClass());

        start.findViewById(R.id.bstart).performClick();

        assertEquals(new ComponentName(start, MainActivity.class),
                shadowOf(start).getNextStartedActivity().getComponent());
    }

    /**
     * Reads the name TextView of a laid-out child. The position must be below getChildCount, or
     * getChildAt gives null.
     */
    private static String cellName(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void gridShowsOnlineAppsAndOpensTheirUrl() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        GridView grid = (GridView) start.findViewById(R.id.gridview);
        // Idling the main looper lets pending layout run, so the grid's cells exist before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // At least five cells must be laid out so that cell 4 exists for the click below. The loop
        // compares only laid-out cells, not the whole name array.
        assertTrue(grid.getChildCount() > 4);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(Glob.allappname1[i], cellName(grid, i));
        }
        // Position 4 goes to the item listener, which must send ACTION_VIEW with Glob.appurl[4] as
        // its data.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Glob.appurl[4], view.getDataString());
    }

    @Test
    public void gridRowsAreBlankOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        GridView grid = (GridView) Robolectric.setupActivity(Start_Activity.class).findViewById(R.id.gridview);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(grid.getChildCount() > 0);
        // Offline, cells are still laid out, but the first one's name must be the empty string.
        assertEquals("", cellName(grid, 0));
    }
}
