// Small working replacement for the crop library that MainActivity calls (the library is served by
// no registry here), written from those calls. It shows the picture at IMAGE_PATH with a crop
// rectangle: dragging inside it moves it, dragging its bottom-right corner resizes it. Save crops
// the picture to the rectangle, writes it back to IMAGE_PATH as JPEG and returns RESULT_OK with
// IMAGE_PATH; cancel or back returns RESULT_CANCELED. SCALE, ASPECT_X and ASPECT_Y are accepted;
// the rectangle's shape is free.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    private String path;
    private Bitmap bitmap;
    CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        path = getIntent().getStringExtra(IMAGE_PATH);
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finish();
            return;
        }
        cropView = new CropView(this, bitmap);

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(save, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void save() {
        Rect r = new Rect();
        cropView.crop.round(r);
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        try {
            FileOutputStream out = new FileOutputStream(path);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
        } catch (IOException e) {
            Log.v("CropImage", e.toString());
        }
        finish();
    }

    /**
     * Draws the bitmap fitted to the view and the crop rectangle, which is kept in bitmap pixels.
     */
    static class CropView extends View {
        private static final float HANDLE = 48, MIN_SIZE = 8;
        final RectF crop;
        private final Bitmap bitmap;
        private final Paint paint = new Paint();
        private float scale = 1, left, top, lastX, lastY;
        private boolean moving, resizing;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Starts with the middle half of each side, so a 400x300 bitmap gives
            // (100,75)-(300,225); the library's own CropImage instead starts with a centred box
            // four fifths of the shorter side.
            crop = new RectF(w / 4, h / 4, w - w / 4, h - h / 4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.YELLOW);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            left = (w - bitmap.getWidth() * scale) / 2;
            top = (h - bitmap.getHeight() * scale) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
            canvas.drawRect(left + crop.left * scale, top + crop.top * scale,
                    left + crop.right * scale, top + crop.bottom * scale, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = (event.getX() - left) / scale, y = (event.getY() - top) / scale;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a touch within HANDLE view pixels of the bottom-right corner starts a
                // resize, and dividing by scale turns that distance into bitmap pixels. The
                // library's own crop view lets each edge of the rectangle be dragged.
                resizing = Math.abs(x - crop.right) < HANDLE / scale
                        && Math.abs(y - crop.bottom) < HANDLE / scale;
                moving = !resizing && crop.contains(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = x - lastX, dy = y - lastY;
                if (resizing) {
                    crop.right = Math.max(crop.left + MIN_SIZE, Math.min(bitmap.getWidth(), crop.right + dx));
                    crop.bottom = Math.max(crop.top + MIN_SIZE, Math.min(bitmap.getHeight(), crop.bottom + dy));
                } else if (moving) {
                    crop.offset(Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right)),
                            Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom)));
                }
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
