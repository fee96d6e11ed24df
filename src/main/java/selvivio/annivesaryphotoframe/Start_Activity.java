/*
 * Launcher screen that starts MainActivity with a slide-up transition, and fills a grid through
 * Grid_Adapter from Glob.allappname1 and Glob.app_logoonline.
 */
package selvivio.annivesaryphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

/**
 * Launcher screen. Its start button opens MainActivity, which returns here with CLEAR_TOP. Below
 * it, the online app list: tapping cell i opens Glob.appurl[i].
 */
public class Start_Activity extends Activity {

    Button bstart;
    GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        bstart = (Button) findViewById(R.id.bstart);
        bstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_Activity.this, MainActivity.class));
                // Called right after startActivity, so these two animations replace the default
                // one for this transition.
                Start_Activity.this.overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
        });

        gridview = (GridView) findViewById(R.id.gridview);
        // The click handler indexes Glob.appurl with the same position the adapter uses for names
        // and logos. All three arrays must keep the same order and at least the grid's length.
        gridview.setAdapter(new Grid_Adapter(this, Glob.allappname1, Glob.app_logoonline));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // If no installed app can view the URL, ActivityNotFoundException is caught
                    // and the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.appurl[position])));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }
}
