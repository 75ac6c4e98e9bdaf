/*
 * Turns taps on a five-slot menu bar into actions on a DevelopmentFragment and its bitmapTextView.
 * The constructor fills an Action array with anonymous handlers, and selected maps the tap's x
 * offset to one slot and calls that slot's click. Handlers read and change state held by the view:
 * colour arrays, shaders, the inserted and text bitmaps, and the line layout arrays rows, wps and
 * lineHs. Some handlers change that state and call recording() to redraw. Others draw the laid-out
 * text onto a new bitmap, then save it through the media store or to app storage and open a viewer
 * or show a toast. The Random field is shared by every colour-randomising handler.
 */
package com.dormetor.development;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FolderCreate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Holds the menu handlers and dispatches taps to them; every handler gets the fragment on each
 * call rather than keeping a reference to it.
 */
public class MenubarSelected {
    /**
     * Shared by the colour handlers; each call to nextInt(255) gives one channel value from 0 to
     * 254.
     */
    Random random = new Random();
    /**
     * Indexed by the slot number computed in selected; with the `< 5` check there, only indices 0
     * to 4 are reached.
     */
    Action[] actions = new Action[6];
    /**
     * In the constructor, a later assignment to the same index replaces the earlier handler, so
     * the array keeps the last handler written to each slot.
     */
    MenubarSelected() { actions[0] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            // Hides the toolbar and menu bar and passes a system UI flag to the text view, leaving
            // the text view to fill the screen.
            fragment.toolbar.setVisibility(View.GONE);
            fragment.bitmapTextView.setSystemUiVisibility(View.INVISIBLE);
            fragment.menubar.setVisibility(View.GONE);
        }
    };
    actions[1] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            // Recycling frees the native pixel memory; the null checks skip bitmaps that were
            // never set.
            if (fragment.bitmapTextView.insertBitmap != null) {
                fragment.bitmapTextView.insertBitmap.recycle();
            }
            if (fragment.bitmapTextView.textBitmap != null) {
                fragment.bitmapTextView.textBitmap.recycle();
            }
            // Nulling after recycle matters: the export handlers test these fields for null before
            // drawing, so a recycled but non-null bitmap would reach a draw call.
            fragment.bitmapTextView.insertBitmap = null;
            fragment.bitmapTextView.textBitmap = null;
            // Asks the view to rebuild its rendering from the now-cleared state.
            fragment.bitmapTextView.recording();
        }
    };
    actions[1] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            // Writes into the view's own array, so the new colours persist for later exports that
            // read tColors.
            int[] tColors = fragment.bitmapTextView.tColors;
            for (int i = 0; i < 128; i++) {
                // Packs opaque ARGB: full alpha, then red, green and blue shifted into place; e.g.
                // 16, 32, 64 give 0xFF102040. The loop assumes the array holds at least 128
                // entries.
                tColors[i] = 0xFF000000 | random.nextInt(255) << 16 | random.nextInt(255) << 8 | random.nextInt(255);
            }
            // multiGradient.select builds a shader from the chosen gradient style, the colours,
            // the view size and the blend mode; here it uses the text selection and text blend
            // mode.
            fragment.bitmapTextView.shader = fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectText, tColors, fragment.bitmapTextView.width, fragment.bitmapTextView.h, fragment.bitmapTextView.textPorterDuff);
            fragment.bitmapTextView.recording();
        }
    };
    actions[1] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            int[] tColors = fragment.bitmapTextView.tColors;
            for (int i = 0; i < 128; i++) {
                tColors[i] = 0xFF000000 | random.nextInt(255) << 16 | random.nextInt(255) << 8 | random.nextInt(255);
            }
            // Rebuilds the text shader from the fresh text colours before the background colours
            // are regenerated.
            fragment.bitmapTextView.textShader = fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectText, tColors, fragment.bitmapTextView.width, fragment.bitmapTextView.h, fragment.bitmapTextView.textPorterDuff);

            // Same packing as above, filling the background colour array independently of the text
            // colours.
            int[] bColors = fragment.bitmapTextView.bColors;
            for (int i = 0; i < 128; i++) {
                bColors[i] = 0xFF000000 | random.nextInt(255) << 16 | random.nextInt(255) << 8 | random.nextInt(255);
            }
            // Uses the background's own gradient style and blend mode, so text and background can
            // differ in style and in colour.
            fragment.bitmapTextView.shader = fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectBitmap, bColors, fragment.bitmapTextView.width, fragment.bitmapTextView.h, fragment.bitmapTextView.porterDuff);
            // Redraws once, after both shaders are replaced.
            fragment.bitmapTextView.recording();
        }
    };
    actions[2] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            // Renders the whole text layout off-screen, stores it as a gallery image and opens it
            // in a viewer.
            Bitmap bitmap = null;
            // 使用Intent.ACTION_VIEW调用系统图片浏览器
            int h = fragment.bitmapTextView.screenHeight;
            int w = fragment.bitmapTextView.width;
            Bitmap scaleBitmap = null;
            // lineHs[lineCount] is the bottom of the last line, i.e. the full text height. The
            // bitmap is at least one screen tall and grows to fit taller text.
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, h, Bitmap.Config.ARGB_8888);
            }else{
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, (int)fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(fragment.bitmapTextView.bitmapColor);
            // The gradient is sized to the screen height h, not to the bitmap height.
            fragment.bitmapTextView.bPaint.setShader(fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectBitmap, fragment.bitmapTextView.bColors, fragment.bitmapTextView.width, h, fragment.bitmapTextView.porterDuff));
            if(fragment.bitmapTextView.insertBitmap != null) {
                Matrix matrix = new Matrix();
                // Uniform scale that makes the inserted image exactly h tall; e.g. a 500 px image
                // with h = 2000 is scaled by 4 in both directions.
                matrix.postScale(h / (float)fragment.bitmapTextView.insertBitmap.getHeight(), h / (float)fragment.bitmapTextView.insertBitmap.getHeight());
                scaleBitmap = Bitmap.createBitmap(fragment.bitmapTextView.insertBitmap, 0, 0, fragment.bitmapTextView.insertBitmap.getWidth(), fragment.bitmapTextView.insertBitmap.getHeight(), matrix, true);
            }
            fragment.bitmapTextView.bPaint.setAlpha(fragment.bitmapTextView.bitmapAlpha);
            // The rectangle reaches h plus the text height, which covers the bitmap in both height
            // cases; Canvas clips the excess.
            canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
            if (fragment.bitmapTextView.insertBitmap != null) {
                // Text taller than the screen gets the image tiled over the whole bitmap;
                // otherwise the image is drawn once, centred.
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                    fragment.bitmapTextView.bPaint.setShader(new BitmapShader(scaleBitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT));
                    canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
                } else {
                    // Centre offsets are integer divisions; e.g. width 1080 and image width 800
                    // give x = 140.
                    canvas.drawBitmap(scaleBitmap, (fragment.bitmapTextView.width - scaleBitmap.getWidth()) / 2, (h - scaleBitmap.getHeight()) / 2, fragment.bitmapTextView.bPaint);
                }
                // Since the scaled image is already about h tall, this subtracts roughly zero and
                // h stays near the screen height.
                h -= (h - scaleBitmap.getHeight()) / 2;
                int insertLeft = (w - scaleBitmap.getWidth()) / 2;
            }

            //文字部分
            fragment.bitmapTextView.wPaint.setShader(new ComposeShader(fragment.bitmapTextView.wPaint.getShader(), new LinearGradient(1, 1, 1, 1, fragment.bitmapTextView.textColor, fragment.bitmapTextView.textColor, Shader.TileMode.MIRROR), fragment.bitmapTextView.textPorterDuff));

            // Character offset into textChars where the next line starts; it advances by each
            // line's count, so rows {5, 3} draw chars 0–4, then 5–7.
            int textLimit = 0;
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    // Tall text starts at the top; each baseline sits a fifth of a line height
                    // above that line's bottom edge, lineHs[i + 1].
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            } else {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    // Short text is centred vertically; e.g. h = 1000, total 400, lineHs[1] = 100,
                    // lineH = 100 gives 500 − 200 + 100 − 20 = 380.
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], h / 2 - fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] /2 + fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            }
            // When paidExpireDate lies before the current time, a fixed label is stamped near the
            // bottom-right corner.
            if (fragment.ma.user.paidExpireDate < System.currentTimeMillis()) {
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                    // Offsets scale with density so the label keeps the same physical spacing on
                    // any screen; the y value follows whichever height the bitmap was given.
                    canvas.drawText("全屏文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 95), h - (fragment.bitmapTextView.density * 21), fragment.bitmapTextView.textPaint);
                } else {
                    canvas.drawText("全屏文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 95), fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] - (fragment.bitmapTextView.density * 21), fragment.bitmapTextView.textPaint);
                }
            }
            canvas.save();
            canvas.restore();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = dateFormat.format(new Date());//获取当前系统时间
            // insertImage writes the bitmap to the media store, titled with the timestamp, and
            // returns the new item's URI as a string.
            String s = MediaStore.Images.Media.insertImage(fragment.ma.getContentResolver(), bitmap, fileName, null);
            System.out.println(s);
            // The parsed URI is handed to an ACTION_VIEW intent so the system viewer opens the
            // saved image.
            Uri photoUri = Uri.parse(s);
            intent.setDataAndType(photoUri, "image/*");
            fragment.startActivity(intent);
        }
    };
    actions[2] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            // Same render as the screen-height version, except that an inserted image sets the
            // reference height and is drawn unscaled.
            Bitmap bitmap = null;
            int h = fragment.bitmapTextView.screenHeight;
            int w = fragment.bitmapTextView.width;
            // With an inserted image, its own pixel height becomes h, so the bitmap is at least as
            // tall as the image.
            if (fragment.bitmapTextView.insertBitmap != null) {
                h = fragment.bitmapTextView.insertBitmap.getHeight();
            }
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, h, Bitmap.Config.ARGB_8888);
            }else{
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, (int)fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(fragment.bitmapTextView.bitmapColor);
            // Gradient height follows h, which here may be the inserted image's height.
            fragment.bitmapTextView.bPaint.setShader(fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectBitmap, fragment.bitmapTextView.bColors, fragment.bitmapTextView.width, h, fragment.bitmapTextView.porterDuff));
            fragment.bitmapTextView.bPaint.setAlpha(fragment.bitmapTextView.bitmapAlpha);
            canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
            if (fragment.bitmapTextView.insertBitmap != null) {
                // Mirror tiling on both axes fills the bitmap when the text is taller than the
                // image.
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                    fragment.bitmapTextView.bPaint.setShader(new BitmapShader(fragment.bitmapTextView.insertBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                    canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
                } else {
                    // Drawn at native size, centred in the width and in h; because h equals the
                    // image height here, y is 0.
                    canvas.drawBitmap(fragment.bitmapTextView.insertBitmap, (fragment.bitmapTextView.width - fragment.bitmapTextView.insertBitmap.getWidth()) / 2, (h - fragment.bitmapTextView.insertBitmap.getHeight()) / 2, fragment.bitmapTextView.bPaint);
                }
            }
            // A text bitmap, when set, replaces the text paint's shader so glyphs are filled with
            // that image.
            if (fragment.bitmapTextView.textBitmap != null) {
                fragment.bitmapTextView.wPaint.setShader(new BitmapShader(fragment.bitmapTextView.textBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            }

            //文字部分
            fragment.bitmapTextView.wPaint.setShader(new ComposeShader(fragment.bitmapTextView.wPaint.getShader(), new LinearGradient(1, 1, 1, 1, fragment.bitmapTextView.textColor, fragment.bitmapTextView.textColor, Shader.TileMode.MIRROR), fragment.bitmapTextView.textPorterDuff));
            // The text layout loops below work the same way as in the screen-height version.
            int textLimit = 0;
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            } else {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], h / 2 - fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] / 2 + fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            }
            if (fragment.ma.user.paidExpireDate < System.currentTimeMillis()) {
                // The label takes the text's composed shader, so it matches the text fill.
                fragment.bitmapTextView.textPaint.setShader(fragment.bitmapTextView.wPaint.getShader());
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                    // The label sits 21 dp above the bitmap bottom; the bitmap is h tall when the
                    // text is shorter than h.
                    canvas.drawText("色彩文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 95), h - (fragment.bitmapTextView.density * 21), fragment.bitmapTextView.textPaint);
                } else {
                    canvas.drawText("色彩文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 95), fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] - (fragment.bitmapTextView.density * 21), fragment.bitmapTextView.textPaint);
                }
            }
            canvas.save();
            canvas.restore();
            // 判断手机版本号
            if (Build.VERSION.SDK_INT >= 29) {
                // 创建文件夹路径
                String folderPaths = Environment.DIRECTORY_DCIM + File.separator + "com.fullscreenwriting" ;
                // The timestamp is used as title, display name and file name.
                String fileNames = DateFormat.format("yyyyMMdd_hhmmss", new Date()).toString();
                String filePath = folderPaths + File.separator + fileNames + ".png";
                // 创建文件夹
                FolderCreate.creates(folderPaths);
                ContentValues values = new ContentValues();
                // Built on the calling thread, so the toast appears from that thread's queue after
                // the message is posted; what 1 is success and 2 is failure.
                final Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        String msgFilePath = (String) msg.obj;
                        if (msg.what == 1) {
                            Toast.makeText(fragment.ma, "保存的地址：" + msgFilePath, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(fragment.ma, "保存失败：" + msgFilePath, Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                });
                OutputStream outputStream = null;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = null;
                // RELATIVE_PATH places the entry under the DCIM subfolder, where the gallery lists
                // it on API 29 and later.
                values.put(MediaStore.Images.Media.TITLE, fileNames);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileNames);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.DATE_TAKEN, fileNames);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPaths);
                ContentResolver resolver = fragment.ma.getContentResolver();
                try {
                    // 拿到 uri 进行插入此时值在 data 中
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The output stream is on the media store entry just inserted; the PNG bytes
                    // become that item's content.
                    outputStream = resolver.openOutputStream(uri);// 打开输出流
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// 输出到文件
                    outputStream.flush();
                    outputStream.close();
                    // Reports the relative path built above, not the content URI.
                    handler.obtainMessage(1, filePath).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes the row inserted before the failure so no empty entry stays in the
                    // gallery.
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                    }
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }finally {
                    // The bitmap is recycled here in every case, so it cannot be drawn or
                    // compressed after this block.
                    bitmap.recycle();
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Opens the saved item in a viewer with the URI returned by the insert.
                intent.setDataAndType(uri, "image/*");
                fragment.startActivity(intent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Adding milliseconds keeps titles distinct when two saves happen within the same
                // second.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSSS");
                String fileName = dateFormat.format(new Date());//获取当前系统时间
                String s = MediaStore.Images.Media.insertImage(fragment.ma.getContentResolver(), bitmap, fileName, null);
                System.out.println(s);
                // insertImage gives null when the insert fails; then there is nothing to view.
                if (s != null) {
                    Uri photoUri = Uri.parse(s);
                    intent.setDataAndType(photoUri, "image/*");
                    fragment.startActivity(intent);
                }
            }
        }
    };

    // Renders the same image as the handler above but writes it as a PNG file in app storage and
    // reports the path in a toast instead of opening a viewer.
    actions[3] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            Bitmap bitmap = null;
            int h = fragment.bitmapTextView.screenHeight;
            int w = fragment.bitmapTextView.width;
            if (fragment.bitmapTextView.insertBitmap != null) {
                h = fragment.bitmapTextView.insertBitmap.getHeight();
            }
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, h, Bitmap.Config.ARGB_8888);
            }else{
                bitmap = Bitmap.createBitmap(fragment.bitmapTextView.width, (int)fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(fragment.bitmapTextView.bitmapColor);
            // Background and text passes follow the handler above; only the label offsets and the
            // save target differ.
            fragment.bitmapTextView.bPaint.setShader(fragment.bitmapTextView.multiGradient.select(fragment.bitmapTextView.selectBitmap, fragment.bitmapTextView.bColors, fragment.bitmapTextView.width, h, fragment.bitmapTextView.porterDuff));
            fragment.bitmapTextView.bPaint.setAlpha(fragment.bitmapTextView.bitmapAlpha);
            canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
            if (fragment.bitmapTextView.insertBitmap != null) {
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                    fragment.bitmapTextView.bPaint.setShader(new BitmapShader(fragment.bitmapTextView.insertBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                    canvas.drawRect(0, 0, fragment.bitmapTextView.width, h + fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount], fragment.bitmapTextView.bPaint);
                } else {
                    canvas.drawBitmap(fragment.bitmapTextView.insertBitmap, (fragment.bitmapTextView.width - fragment.bitmapTextView.insertBitmap.getWidth()) / 2, (h - fragment.bitmapTextView.insertBitmap.getHeight()) / 2, fragment.bitmapTextView.bPaint);
                }
            }
            if (fragment.bitmapTextView.textBitmap != null) {
                fragment.bitmapTextView.wPaint.setShader(new BitmapShader(fragment.bitmapTextView.textBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            }

            //文字部分
            fragment.bitmapTextView.wPaint.setShader(new ComposeShader(fragment.bitmapTextView.wPaint.getShader(), new LinearGradient(1, 1, 1, 1, fragment.bitmapTextView.textColor, fragment.bitmapTextView.textColor, Shader.TileMode.MIRROR), fragment.bitmapTextView.textPorterDuff));
            int textLimit = 0;
            if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] > h) {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            } else {
                for (int i = 0; i < fragment.bitmapTextView.lineCount; i++) {
                    canvas.drawText(fragment.bitmapTextView.textChars, textLimit, fragment.bitmapTextView.rows[i], fragment.bitmapTextView.wps[i], h / 2 - fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] / 2 + fragment.bitmapTextView.lineHs[i + 1] - fragment.bitmapTextView.lineH / 5, fragment.bitmapTextView.wPaint);
                    textLimit += fragment.bitmapTextView.rows[i];
                }
            }
            if (fragment.ma.user.paidExpireDate < System.currentTimeMillis()) {
                // Label spacing here is 100 dp from the right edge and 25 dp from the bottom.
                fragment.bitmapTextView.textPaint.setShader(fragment.bitmapTextView.wPaint.getShader());
                if (fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] < h) {
                    canvas.drawText("色彩文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 100), h - (fragment.bitmapTextView.density * 25), fragment.bitmapTextView.textPaint);
                } else {
                    canvas.drawText("色彩文字", fragment.bitmapTextView.width - (fragment.bitmapTextView.density * 100), fragment.bitmapTextView.lineHs[fragment.bitmapTextView.lineCount] - (fragment.bitmapTextView.density * 25), fragment.bitmapTextView.textPaint);
                }
            }
            canvas.save();
            canvas.restore();

            // Files go under the activity's path field, in a Pictures subfolder.
            String storePath = fragment.ma.path+"/Pictures/";
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                // mkdir creates one level only, so the directory in path must already exist.
                appDir.mkdir();
            }
            // The name is the time in milliseconds, a number that the gallery sorts by.
            String fileName = String.valueOf(System.currentTimeMillis());//获取当前系统时间
            File file = new File(storePath, fileName + ".png");
            String abPath = null;
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // abPath is set only after the write and close succeed, so it stays null on any
                // IOException and drives the toast below.
                abPath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Scanning makes the new file visible to gallery apps; the completion callback does
            // nothing.
            MediaScannerConnection.scanFile(fragment.ma, new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                        }
                    });
            // The toast reports either failure or the absolute path of the saved file.
            if(abPath == null) {

                Toast.makeText(fragment.context, "失败保存图片", Toast.LENGTH_LONG).show();

            }else{
                Toast.makeText(fragment.context, "成功保存图片,请看保存路径\n"+abPath, Toast.LENGTH_LONG).show();
            }
        }
    };
    // Opens the device's gallery app through a main intent with the gallery category, so the user
    // can view saved images.
    actions[4] = new Action() {
        @Override
        public void click(DevelopmentFragment fragment) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_GALLERY);
            fragment.startActivity(intent);
        }
    };
}
    /**
     * Maps the tap position to a slot and runs its handler; menubar.s also keeps the chosen slot
     * on the menu bar.
     */
    public void selected(Menubar menubar, DevelopmentFragment fragment) {
        // The offset from mX is truncated to int and divided by a fifth of the width; e.g. width
        // 500 gives 100 px slots, so an offset of 250 selects slot 2.
        menubar.s = (int) (menubar.x - menubar.mX) / (menubar.width / 5);
        // Offsets at or past the full width give 5 or more and are ignored, which keeps the index
        // inside the handled slots.
        if (menubar.s < 5) {
            actions[menubar.s].click(fragment);
        }
    }
}
