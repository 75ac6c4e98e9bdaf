/*
 * Screen that lets the user load a picture from the gallery or camera into the shared
 * BitmapTextView and preview it in a scrollable PictureView. onCreateView wires the back, album,
 * camera and clear controls. The pickers return through onActivityResult, which decodes the image,
 * scales it to the writing view's width, stores it as insertBitmap, calls recording() and shows
 * it. keepLastBitmap remembers the insertBitmap in use before the first picture from here, so the
 * clear button can restore it. The fragment reads the activity's developmentFragment, so that
 * fragment and its bitmapTextView must exist when this view is created.
 */
package com.dormetor.development;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.view.IWV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PictureFragment extends Fragment {
    MainActivity activity;
    Context context;
    DevelopmentFragment developmentFragment;
    BitmapTextView writingView;
    View view,backView;
    PictureView pictureView;
    IWV albumButton,cameraButton,clearButton,iwv4;
    Toolbar toolbar;
    /**
     * The insertBitmap to put back on clear; it holds whatever writingView had before, which may
     * be null.
     */
    Bitmap lastBitmap;
    /**
     * These request codes serve both the permission requests and startActivityForResult;
     * onActivityResult tells the three sources apart by them.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int GALLERY_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    /**
     * Camera output location. It is set in the camera click and read back in onActivityResult, and
     * a gallery result replaces it with the picked Uri.
     */
    private Uri imageUri;
    private String mTempPhotoPath;
    /**
     * Caches the activity and reaches the writing view through developmentFragment; the handlers
     * below read both references.
     */
    void init(MainActivity activity){
        this.activity=activity;
        this.context=activity;
        developmentFragment=activity.developmentFragment;
        writingView=activity.developmentFragment.bitmapTextView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across calls, so coming back from the back stack reuses the
        // same layout instead of inflating a new one.
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_picture, container, false);
        }

        // getContext() must be the MainActivity, or the cast throws.
        init((MainActivity) getContext());

        backView=view.findViewById(R.id.view);
        pictureView=(PictureView)view.findViewById(R.id.pictureView);
        albumButton=(IWV)view.findViewById(R.id.iwv1);
        cameraButton=(IWV)view.findViewById(R.id.iwv2);
        clearButton=(IWV)view.findViewById(R.id.iwv3);


        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();

            }
        });


        albumButton.drawable=R.drawable.ic_insert_photo;
        albumButton.word="相册";
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the storage permission this only asks for it through the activity, so
                // the result goes to the activity's callback. Once the permission is granted, the
                // next tap opens the picker.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, GALLERY_REQUEST_CODE);
        }
                else {
            // ACTION_PICK over external image media; the chosen Uri comes back in the result
            // intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
            }
        });
        cameraButton.drawable=R.drawable.ic_photo_camera;
        cameraButton.word="拍照";
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

            // The file name comes from the current time in milliseconds, in the app's external
            // Pictures folder, so each shot gets its own file.
            mTempPhotoPath = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpeg";
            //用file组装一个uri

            imageUri = FileProvider.getUriForFile(context, "com.dormetor.fileprovider", new File(mTempPhotoPath));


            // The camera writes the full image to imageUri instead of returning it in the intent,
            // which is why the result handler reads from that Uri. The FileProvider authority
            // above must match a provider declared in the manifest.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
            }
        });

        clearButton.drawable=R.drawable.ic_delete_yellow;
        clearButton.word="清空";
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless a picture loaded here is shown.
                if(pictureView.bitmap!=null) {
                    pictureView.bitmap.recycle();
                    // Puts back the insertBitmap that was in use before the pictures picked here.
                    // The shown bitmap is recycled first, and that is the same object as the
                    // current insertBitmap.
                    activity.developmentFragment.bitmapTextView.insertBitmap=lastBitmap;
                    activity.developmentFragment.bitmapTextView.recording();
                    // Clearing the field makes PictureView draw nothing and lets keepLastBitmap
                    // save the current insertBitmap on the next pick.
                    pictureView.bitmap=null;
                    pictureView.invalidate();

                }
            }
        });
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    /**
     * Saves insertBitmap before the first picture picked here is set, so the clear button can go
     * back to it.
     */
    void keepLastBitmap(){
        // The saved bitmap is replaced only when nothing is shown, or when insertBitmap has since
        // changed away from the shown picture. Picking twice in a row keeps the first saved one,
        // because insertBitmap still equals the shown picture.
        if(pictureView.bitmap==null||writingView.insertBitmap!=pictureView.bitmap) lastBitmap=writingView.insertBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave the current picture as it is.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    //调用系统相机后回到这里
                    try {
                        if (imageUri != null) {
                            InputStream in = context.getContentResolver().openInputStream(imageUri);
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            // keepLastBitmap must run before insertBitmap is replaced, because it
                            // reads the old value.
                            keepLastBitmap();
                            writingView.matrix.reset();
                            // Scales both axes by width over bitmap width, so the image fills the
                            // writing view's width and keeps its aspect: a 2160x1440 photo going
                            // into width 1080 becomes 1080x720.
                            writingView. matrix.postScale((float) writingView.width / bitmap.getWidth(), (float) writingView.width / bitmap.getWidth());
                            writingView.insertBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), writingView.matrix, true);
                            writingView.recording();
                            // The preview holds the same bitmap object as insertBitmap, and
                            // keepLastBitmap and the clear button compare against that object.
                            pictureView.bitmap=writingView.insertBitmap;
                            pictureView.invalidate();

                        }
                    } catch (Exception e) {
                        // Any failure while opening, decoding or scaling is printed and swallowed;
                        // keepLastBitmap may already have run by then.
                        e.printStackTrace();
                    }
                    break;
                case GALLERY_REQUEST_CODE:  //调用相册后返回

                    try {
                        // The gallery returns the picked image's Uri in data, which replaces the
                        // camera path stored in imageUri.
                        imageUri = data.getData();
                        if (imageUri != null) {
                            InputStream in = context.getContentResolver().openInputStream(imageUri);
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            keepLastBitmap();
                            writingView.matrix.reset();
                            writingView. matrix.postScale((float) writingView.width / bitmap.getWidth(), (float) writingView.width / bitmap.getWidth());
                            writingView.insertBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), writingView.matrix, true);
                            writingView.recording();
                            pictureView.bitmap=writingView.insertBitmap;
                            pictureView.invalidate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CROP_REQUEST_CODE:
                    /* 在这里获取图片 */
                    //已经裁剪好的图片
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Reads the bitmap from the "data" extra and runs it through the same
                        // scale, store and preview steps as the other sources, then also writes
                        // the unscaled bitmap to a file.
                        Bitmap bmp = (Bitmap) extras.getParcelable("data");
                        keepLastBitmap();
                        writingView.matrix.reset();
                        writingView. matrix.postScale((float) writingView.width / bmp.getWidth(), (float) writingView.width / bmp.getWidth());
                        writingView.insertBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), writingView.matrix, true);
                        writingView.recording();
                        pictureView.bitmap=writingView.insertBitmap;
                        pictureView.invalidate();
                        //保存到本地
                        String filepath = saveImage("userHeader", bmp);
                        if (filepath == null) {
                            return;
                        }
                        new File(filepath);
                    }
                    break;
            }
        }
    }
    /**
     * Returns the absolute path of name plus .jpg under the system data directory, or null if
     * writing fails.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getDataDirectory()
                .getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name depends only on name, so each save overwrites the file from the last one.
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 100; the stream is flushed and closed before the path
            // is returned.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the write threw an IOException.
        return null;
    }

}
