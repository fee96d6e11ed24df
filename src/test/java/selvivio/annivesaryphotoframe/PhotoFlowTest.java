/*
 * Robolectric tests, with native graphics, that walk the photo path: a gallery pick is copied into
 * the temp file, sent to CropImage, and the crop result is loaded into Glob.bmp before the frame
 * pager opens. A camera request's output target depends on the external storage state. Results are
 * delivered with receiveResult on the very Intent the activity started. Started activities are
 * read with getNextStartedActivity, and each read consumes one queue entry. The pager test sets
 * the static Glob fields itself, since other tests also write them.
 */
package selvivio.annivesaryphotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {

    /** Clicks a photo button and waits out MainActivity's one-second rotation for its request. */
    private static Intent click(MainActivity activity, int button) throws InterruptedException {
        // Gives null after about five seconds (100 polls, 50 ms apart) if no request was started.
        activity.findViewById(button).performClick();
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Intent nextStarted(MainActivity activity) {
        // Idling the main looper first runs posted work, so an activity started from a result
        // handler is already queued when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void galleryPhotoIsCopiedCroppedAndOpensFrames() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        File picked = new File(activity.getCacheDir(), "picked.png");
        OutputStream out = new FileOutputStream(picked);
        // A 30x20 PNG, so its size can be recognised after the round trip; the same 30 and 20 are
        // asserted on Glob.bmp below.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        File temp = new File(activity.getFilesDir(), MainActivity.TEMP_PHOTO_FILE_NAME);

        Intent pick = click(activity, R.id.bgallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The picked bytes must arrive unchanged in the internal temp file before the crop starts,
        // because the crop request carries only the temp file's path.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(temp.toPath()));
        Intent crop = nextStarted(activity);
        assertEquals(new ComponentName(activity, CropImage.class), crop.getComponent());
        assertEquals(temp.getPath(), crop.getStringExtra(CropImage.IMAGE_PATH));

        // Neither a cancel nor an OK result without an IMAGE_PATH extra may start anything. The
        // single null check after both covers the two cases.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertNull(nextStarted(activity));

        // The crop screen is never run, so the loaded bitmap is still the picked 30x20 image.
        // Glob.original must be the very same object as Glob.bmp.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.IMAGE_PATH, temp.getPath()));
        assertEquals(30, Glob.bmp.getWidth());
        assertEquals(20, Glob.bmp.getHeight());
        assertSame(Glob.bmp, Glob.original);
        assertEquals(new ComponentName(activity, ViewPager_Activity.class), nextStarted(activity).getComponent());
    }

    @Test
    public void cameraWritesThroughProviderWhenStorageIsRemoved() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Intent capture = click(activity, R.id.bcamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Unlike the next test, this one leaves the external storage state unset, and the output
        // must be the provider's URI.
        assertEquals(InternalStorageContentProvider.CONTENT_URI, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writing through the content resolver goes to the registered provider. The three bytes
        // must then sit in the temp file under getFilesDir.
        OutputStream out = activity.getContentResolver().openOutputStream(InternalStorageContentProvider.CONTENT_URI);
        out.write(new byte[]{1, 2, 3});
        out.close();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(
                new File(activity.getFilesDir(), MainActivity.TEMP_PHOTO_FILE_NAME).toPath()));

        // The camera returns no data Intent. A null result must still open the crop screen, since
        // the photo is already in the temp file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(new ComponentName(activity, CropImage.class), nextStarted(activity).getComponent());
    }

    @Test
    public void cameraWritesTheTempFileWhenStorageIsMounted() throws Exception {
        // With storage mounted, the output becomes a file URI for the same temp name in external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Intent capture = click(activity, R.id.bcamera);
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), MainActivity.TEMP_PHOTO_FILE_NAME)),
                capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** The page that the pager scrolls into view: the child whose left edge is at its scroll. */
    private static View pageInView(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // After an unanimated setCurrentItem, the selected page's left edge equals the pager's
            // scrollX, while other live pages sit a page width away. The looper is idled first so
            // layout and scroll are done.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void framesPageShowsPhotoUnderFrameAndKeepsPosition() {
        // These statics may hold values left by other tests, so both are set before the activity
        // reads them.
        Glob.bmp = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Glob.frame_pos = 0;
        ViewPager pager = (ViewPager) Robolectric.setupActivity(ViewPager_Activity.class).findViewById(R.id.pager);

        // Page 0 is the opening page. Page 3 lies outside the pages kept around page 0, so it is
        // built fresh on the jump. Glob.frame needs at least four entries.
        for (int page : new int[]{0, 3}) {
            pager.setCurrentItem(page, false);
            View view = pageInView(pager);
            assertSame(Glob.bmp, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.iv_photo)).getDrawable()).getBitmap());
            // getCreatedFromResId gives the resource id the frame drawable was loaded from.
            // intValue unboxes the Integer held in Glob.frame.
            assertEquals(Glob.frame[page].intValue(),
                    shadowOf(((ImageView) view.findViewById(R.id.iv_frame)).getDrawable()).getCreatedFromResId());
            // onPageSelected must have written each selected page into Glob.frame_pos.
            assertEquals(page, Glob.frame_pos);
        }
    }
}
