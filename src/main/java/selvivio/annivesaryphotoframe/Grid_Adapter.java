/*
 * Fills a grid of other apps, one cell per item. Each cell gets a logo downloaded with Picasso
 * from the logo URL array and a label from Glob.allappname1 at the same position. The item count
 * comes from the name array passed to the ArrayAdapter constructor, so the logo array and
 * Glob.allappname1 need at least that many entries. With no active connection, a cell is returned
 * with neither image nor label set.
 */
package selvivio.annivesaryphotoframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Grid_Adapter extends ArrayAdapter<String> {

    private Activity context;
    private String itemname[];
    private String logourl[];
    Bitmap bitmap;

    public Grid_Adapter(Activity context, String itemname[], String logourl[]) {
        super(context, R.layout.my_grid, itemname);

        this.context = context;
        this.logourl = logourl;
        this.itemname = itemname;

    }

    /**
     * A fresh row is inflated on every call and the recycled view argument is not used. The label
     * comes from Glob.allappname1 rather than from itemname, so the two must agree by position.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowview = inflater.inflate(R.layout.my_grid, null, true);

        ImageView img = (ImageView) rowview.findViewById(R.id.iv_grid);
        TextView textView = (TextView) rowview.findViewById(R.id.textView);
        if (isOnline()) {

            try {
                // Picasso loads asynchronously, and the callback's empty handlers leave the image
                // view blank on error. Any exception thrown here is caught, and the label is then
                // skipped too.
                Picasso.with(getContext())
                        .load(logourl[position])
                        .into(img, new Callback() {

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });


                textView.setText(Glob.allappname1[position]);

            } catch (Exception e) {
            }
        }
        return rowview;

    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test has to
        // come before isConnectedOrConnecting.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
