/*
 * Lets the user pick a photo from the gallery or take one with the camera, then crops it and hands
 * it to ViewPager_Activity through Glob. Both sources end up in the same file, mFileTemp: a
 * gallery pick is copied into it, the camera is told to write there, and the crop screen is given
 * its path. onActivityResult chains the steps by request code: a gallery or camera result starts
 * the crop, and a crop result decodes mFileTemp into Glob.bmp and Glob.original. onCreate also
 * shows two banner ads when online, plus an interstitial that appears as soon as it loads.
 */
package selvivio.annivesaryphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

    /**
     * The Constant REQUEST_CODE_GALLERY.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;

    /**
     * The Constant REQUEST_CODE_TAKE_PICTURE.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;

    /**
     * The Constant REQUEST_CODE_CROP_IMAGE.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    /**
     * The Constant TEMP_PHOTO_FILE_NAME.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * The m file temp.
     */
    File mFileTemp;
    ImageView ivhome, backmain;
    TextView header;
    /**
     * Holds the most recent decoded crop result before it is copied into Glob.
     */
    Bitmap bitmap;
    Uri fileUri;
    Button bgallery, bcamera;
    ImageView example;
    /**
     * Rotation played on the gallery or camera button while the worker thread waits to open the
     * picker.
     */
    Animation imagerotation;
    /**
     * Containers for the two banners. layout's banner shares adRequest with the interstitial,
     * while layout1 gets its own adRequest1.
     */
    RelativeLayout layout;
    RelativeLayout layout1;
    AdRequest adRequest;
    AdRequest adRequest1;
    private InterstitialAd interstitial;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        header = (TextView) findViewById(R.id.textheader);
        // createFromAsset throws if the font file is absent from assets, so this name must match
        // the asset exactly.
        Typeface type = Typeface.createFromAsset(getAssets(),
                "LittleLordFontleroyNF.otf");

        header.setTypeface(type);
        header.setText(Glob.app_name);
        imagerotation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.image_rotate);

        layout = (RelativeLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        layout1 = (RelativeLayout) findViewById(R.id.adView1);
        adRequest1 = new AdRequest.Builder().build();
        try {

            // When offline, the top banner container is set to GONE so it takes no space. When
            // online, a smart-banner AdView is created in code and added to it.
            if (!isOnline()) {
                layout1.setVisibility(View.GONE);
            } else {

                layout1.setVisibility(View.VISIBLE);

                try {
                    AdView adView = new AdView(MainActivity.this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(Glob.banner);
                    layout1.addView(adView);
                    adView.loadAd(adRequest1);
                } catch (Exception e) {
                }

            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        try {

            interstitial = new InterstitialAd(MainActivity.this);
            interstitial.setAdUnitId(Glob.full);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The interstitial covers this screen the moment it loads, with no user
                    // action; a failed load is silently ignored.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });


        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception ignored) {

        }
        try {

            // Same handling as the top banner, except this container reuses adRequest, the request
            // already passed to the interstitial.
            if (!isOnline()) {
                layout.setVisibility(View.GONE);
            } else {

                layout.setVisibility(View.VISIBLE);

                try {
                    AdView adView = new AdView(MainActivity.this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(Glob.banner);
                    layout.addView(adView);
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                }

            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }


        bgallery = (Button) findViewById(R.id.bgallery);

        bcamera = (Button) findViewById(R.id.bcamera);

        backmain = (ImageView) findViewById(R.id.backmain);
        ivhome = (ImageView) findViewById(R.id.ivmianhome);
        ivhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clear-top brings an existing Start_Activity to the front and removes activities
                // above it, instead of stacking a new copy. The back arrow below does the same.
                Intent i = new Intent(getApplicationContext(), Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.overridePendingTransition(R.anim.lefttoright,
                        R.anim.righttoleft);
                finish();
                startActivity(i);
                MainActivity.this.overridePendingTransition(R.anim.push_down_in,
                        R.anim.push_down_out);
            }
        });
        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.overridePendingTransition(R.anim.lefttoright,
                        R.anim.righttoleft);
                finish();
                startActivity(i);
                MainActivity.this.overridePendingTransition(R.anim.push_down_in,
                        R.anim.push_down_out);
            }
        });
        bgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation lasts 1000 ms and the worker below sleeps 1000 ms; changing one
                // without the other makes the picker open before or after the animation ends.
                imagerotation.setDuration(1000);
                bgallery.startAnimation(imagerotation);
                MainActivity.this.overridePendingTransition(R.anim.lefttoright,
                        R.anim.righttoleft);
                // Waits for the rotation animation before opening the picker
                Thread background = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                            photoPickerIntent.setType("image/*");
                            // The result comes back to onActivityResult under
                            // REQUEST_CODE_GALLERY. Any exception in this thread is swallowed, so
                            // a failed launch shows nothing.
                            startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
                            MainActivity.this.overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                        } catch (Exception e) {
                        }
                    }

                };

                background.start();
            }

        });
        bcamera.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                imagerotation.setDuration(1000);
                bcamera.startAnimation(imagerotation);
                Thread background = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Same 1000 ms delay as the gallery button, matching the rotation
                            // duration set just above.
                            sleep(1000);

                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            try {
                                String state = Environment
                                        .getExternalStorageState();
                                Uri mImageCaptureUri;
                                // With external storage mounted, the camera writes straight into
                                // mFileTemp; otherwise it writes through
                                // InternalStorageContentProvider.CONTENT_URI. Either way, the crop
                                // step reads mFileTemp.
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    mImageCaptureUri = Uri
                                            .fromFile(mFileTemp);
                                } else {
                                    mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        mImageCaptureUri);
                                intent.putExtra("return-data", true);

                                // If no camera app handles the intent, the resulting
                                // ActivityNotFoundException is caught and nothing happens.
                                startActivityForResult(intent,
                                        REQUEST_CODE_TAKE_PICTURE);
                                MainActivity.this.overridePendingTransition(R.anim.push_up_in,
                                        R.anim.push_up_out);

                            } catch (ActivityNotFoundException e) {
                            }

                        } catch (Exception e) {
                        }
                    }

                };

                background.start();

            }

        });
        // mFileTemp is chosen after the listeners are set, but they read it only on click, so it
        // is ready by then. It uses the same storage-state test as the camera branch.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    MainActivity.TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), MainActivity.TEMP_PHOTO_FILE_NAME);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the user on this screen.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    try {

                        // The picked content is copied byte for byte into mFileTemp, overwriting
                        // any earlier photo, because startCropImage gives the crop screen only
                        // that file's path.
                        InputStream inputStream = getContentResolver()
                                .openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(
                                mFileTemp);
                        try {
                            copyStream(inputStream, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                            inputStream.close();
                        }

                        startCropImage();
                        MainActivity.this.overridePendingTransition(R.anim.push_up_in,
                                R.anim.push_up_out);

                    } catch (Exception e) {

                    }
                    break;
                case REQUEST_CODE_TAKE_PICTURE:
                    // No copy is needed because the camera intent named mFileTemp's location
                    // through EXTRA_OUTPUT.
                    startCropImage();
                    MainActivity.this.overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                    break;

                case REQUEST_CODE_CROP_IMAGE:

                    try {
                        Intent i = new Intent(this, ViewPager_Activity.class);
                        // The returned path serves only as a success signal: when it is null,
                        // handling stops without opening the next screen. The bitmap itself is
                        // decoded from mFileTemp, the file the crop activity was given.
                        String path = data.getStringExtra(CropImage.IMAGE_PATH);

                        if (path == null) {

                            return;
                        }

                        // decodeFile returns null when the file cannot be decoded, and that null
                        // is stored into Glob unchanged.
                        bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());

                        Glob.bmp = bitmap;
                        Glob.original = bitmap;

                        startActivity(i);
                        MainActivity.this.overridePendingTransition(R.anim.push_up_in,
                                R.anim.push_up_out);
                    } catch (ArrayIndexOutOfBoundsException e) {

                    } catch (IndexOutOfBoundsException e) {
                    } catch (OutOfMemoryError e) {
                        // An OutOfMemoryError while decoding a large photo is logged here, and
                        // ViewPager_Activity is not started.
                        Log.v("error", e.toString());
                    } catch (NullPointerException ignored) {

                    } catch (NumberFormatException ignored) {

                    } catch (Exception ignored) {
                    }


                    break;
            }

        }
    }

    /**
     * Starts the crop image activity for the temp photo file.
     */
    private void startCropImage() {

        // Sends mFileTemp's path to the crop screen with scaling on; its result returns under
        // REQUEST_CODE_CROP_IMAGE.
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);

        intent.putExtra(CropImage.ASPECT_X, 0);
        intent.putExtra(CropImage.ASPECT_Y, 0);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Reports whether the system package manager declares a camera feature.
     */
    private boolean isDeviceSupportCamera() {
        return getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * Reads 1024-byte chunks until read returns -1, and writes only bytesRead bytes of each chunk
     * so a short final read adds no stale data. For example, 2500 bytes are copied as 1024, 1024
     * and 452. Neither stream is closed here; the caller owns them.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Same null-safe check as Grid_Adapter.isOnline; onCreate calls it once per banner.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The code then starts Start_Activity
        // with clear-top, matching the home and back icons.
        super.onBackPressed();

        MainActivity.this.overridePendingTransition(R.anim.lefttoright,
                R.anim.righttoleft);
        Intent i1 = new Intent(getApplicationContext(), Start_Activity.class);
        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i1);
        MainActivity.this.overridePendingTransition(R.anim.push_down_in,
                R.anim.push_down_out);
    }


}
