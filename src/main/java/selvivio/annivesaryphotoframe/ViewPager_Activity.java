/*
 * Builds a ViewPager with one page per entry of Glob.frame. Each page inflates frame_page and puts
 * the shared Glob.bmp in iv_photo, under that entry's drawable in iv_frame. Glob.frame_pos is read
 * once to choose the opening page and written on every page selection, so the static field holds
 * the chosen frame after this screen closes.
 */
package selvivio.annivesaryphotoframe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages through Glob.frame: each page shows the cropped photo Glob.bmp under one frame. The page
 * in view is kept in Glob.frame_pos.
 */
public class ViewPager_Activity extends Activity {

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Glob.frame.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page is inflated without attaching and then added by hand, because
                // instantiateItem must add its view itself. The view is also returned as its own
                // key, which isViewFromObject matches by identity.
                View page = getLayoutInflater().inflate(R.layout.frame_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_photo)).setImageBitmap(Glob.bmp);
                ((ImageView) page.findViewById(R.id.iv_frame)).setImageResource(Glob.frame[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // ViewPager keeps only pages near the current one. Dropped pages are rebuilt from
                // Glob.bmp when scrolled back into range.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Glob.frame_pos = position;
            }
        });
        // Opens on the frame chosen last. ViewPager clamps a value outside 0 to Glob.frame.length
        // - 1 to the nearest page.
        pager.setCurrentItem(Glob.frame_pos);
    }
}
