/*
 * Lets the user replace the writing view's text bitmap with a photo from the gallery, the camera
 * or a crop result, and restore the earlier bitmap afterwards. Each button first checks the
 * storage permission and either requests it or starts the matching activity. The result comes back
 * in onActivityResult, which decodes the image, scales it to the writing view's width and installs
 * it as textBitmap. It then rerecords the writing view and shows the same bitmap in the
 * PictureView. keepLastBitmap runs before each install, so the clear button can put back the
 * bitmap that was there before the first picture.
 */
package com.dormetor.development;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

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

public class TextPictureFragment extends Fragment {
    /**
     * Each code is used both for the permission request and for the activity result of the same
     * button.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int GALLERY_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    MainActivity activity;
    Context context;
    View view;
    Toolbar toolbar;
    /**
     * The shared instance held by the development fragment; it is what the changes here alter.
     */
    BitmapTextView writingView;
    PictureView pictureView;
    IWV galleryButton;
    IWV cameraButton;
    IWV clearButton;
    IWV extraButton;
    View dismissView;
    DevelopmentFragment developmentFragment;
    /**
     * Path of the file the camera writes to, made fresh for each capture.
     */
    private String mTempPhotoPath;
    /**
     * Kept as a field because the result arrives in a later callback; the gallery branch
     * overwrites it with the picked image's URI.
     */
    private Uri imageUri;
    /**
     * Text bitmap to return to on clear; only keepLastBitmap sets it.
     */
    Bitmap lastBitmap;

    void init(MainActivity activity) {
        this.activity = activity;
        context = activity;
        writingView = activity.developmentFragment.bitmapTextView;
        developmentFragment = activity.developmentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused when the fragment's view is created again; the lookups and
        // listeners below run each time and replace the earlier ones.
        if (view == null) view = inflater.inflate(R.layout.fragment_picture, container, false);
        // Reads the shared writing view from the activity again on each view creation.
        init((MainActivity) getContext());
        dismissView = view.findViewById(R.id.view);
        pictureView = (PictureView) view.findViewById(R.id.pictureView);
        galleryButton = (IWV) view.findViewById(R.id.iwv1);
        cameraButton = (IWV) view.findViewById(R.id.iwv2);
        clearButton = (IWV) view.findViewById(R.id.iwv3);

        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        galleryButton.drawable = R.drawable.ic_insert_photo;
        galleryButton.word = "相册";
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission, the tap only asks for it and does not open the gallery.
                if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    //申请写SD卡权限
                    ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE},
                            GALLERY_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, GALLERY_REQUEST_CODE);
                }
            }
        });
        cameraButton.drawable = R.drawable.ic_photo_camera;
        cameraButton.word = "拍照";
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    //申请写SD卡权限
                    ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE},
                            CAMERA_REQUEST_CODE);
                } else {
                    //拍照
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A millisecond timestamp names each capture, so successive photos go to
                    // separate files in the app's own pictures folder.
                    mTempPhotoPath = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + "/" + System.currentTimeMillis() + ".jpeg";
                    // The camera app writes through a content URI from FileProvider; the authority
                    // string must match the provider the app declares.
                    imageUri = FileProvider.getUriForFile(context, "com.dormetor.fileprovider",
                            new File(mTempPhotoPath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });

        clearButton.drawable = R.drawable.ic_delete_yellow;
        clearButton.word = "清空";
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the text bitmap saved before the first of the pictures picked here was
                // applied; with no picture loaded the tap does nothing.
                if (pictureView.bitmap != null) {
                    // pictureView.bitmap is the same object that was installed as textBitmap, so
                    // textBitmap is pointed back at lastBitmap right after and the view
                    // rerecorded.
                    pictureView.bitmap.recycle();
                    activity.developmentFragment.bitmapTextView.textBitmap = lastBitmap;
                    activity.developmentFragment.bitmapTextView.recording();
                    // With this null, the next keepLastBitmap saves the restored bitmap.
                    pictureView.bitmap = null;
                    pictureView.invalidate();
                }
            }
        });

        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }

    /**
     * Saves textBitmap before the first picture picked here is applied, so the clear button can go
     * back to it.
     */
    void keepLastBitmap() {
        // With no picture loaded, or with textBitmap replaced since then, the current textBitmap
        // is saved. If this fragment's picture is still installed, lastBitmap keeps the older
        // bitmap, so after two picks in a row clear still returns to the first text bitmap.
        if (pictureView.bitmap == null || writingView.textBitmap != pictureView.bitmap) lastBitmap = writingView.textBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves everything as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case CROP_REQUEST_CODE:
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The cropped bitmap comes back inline in the result under the "data"
                            // extra.
                            Bitmap bmap = extras.getParcelable("data");
                            keepLastBitmap();
                            writingView.matrix.reset();
                            // One factor on both axes scales the image to the writing view's width
                            // and keeps its aspect: a 2000x1500 image on a 1000-pixel-wide view
                            // gets 0.5 and becomes 1000x750.
                            writingView.matrix.postScale((float) writingView.width / bmap.getWidth(),
                                    (float) writingView.width / bmap.getWidth());
                            writingView.textBitmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(),
                                    bmap.getHeight(), writingView.matrix, true);
                            // recording() must follow the new textBitmap so the writing view draws
                            // it; the picture view then shows that same object.
                            writingView.recording();
                            pictureView.bitmap = writingView.textBitmap;
                            pictureView.invalidate();

                            String fileName = "userHeader";
                            // Also writes the cropped bitmap as userHeader.jpg at the external
                            // storage root, replacing any earlier file with that name.
                            String filePath = saveImage(fileName, bmap);
                            new File(filePath);
                        }
                        break;
                    case CAMERA_REQUEST_CODE:
                        try {
                            // imageUri was set when the camera was started; the full-size photo is
                            // read from that file, not from the result intent.
                            if (imageUri != null) {
                                InputStream in = context.getContentResolver().openInputStream(imageUri);
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                keepLastBitmap();
                                writingView.matrix.reset();
                                writingView.matrix.postScale((float) writingView.width / bitmap.getWidth(),
                                        (float) writingView.width / bitmap.getWidth());
                                writingView.textBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), writingView.matrix, true);
                                writingView.recording();
                                pictureView.bitmap = writingView.textBitmap;
                                pictureView.invalidate();
                            }
                        } catch (Exception e) {
                            // Any exception while opening, decoding or scaling is only printed.
                            e.printStackTrace();
                        }
                        break;
                    case GALLERY_REQUEST_CODE:
                        try {
                            // The picked image's URI replaces the camera URI kept in the field.
                            imageUri = data.getData();
                            if (imageUri != null) {
                                InputStream in = context.getContentResolver().openInputStream(imageUri);
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                keepLastBitmap();
                                writingView.matrix.reset();
                                writingView.matrix.postScale((float) writingView.width / bitmap.getWidth(),
                                        (float) writingView.width / bitmap.getWidth());
                                writingView.textBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), writingView.matrix, true);
                                writingView.recording();
                                pictureView.bitmap = writingView.textBitmap;
                                pictureView.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 保存方法
     */
    public String saveImage(String bitName, Bitmap mBitmap) {
        String fileName;
        File file;
        // The target folder is the external storage root; mkdir runs only if it is missing.
        String strDirectory = Environment.getExternalStorageDirectory().getPath();
        File f = new File(strDirectory);
        if (!f.exists()) {
            f.mkdir();
        }
        // The same name means the same file: FileOutputStream truncates and overwrites it.
        fileName = strDirectory + "/" + bitName + ".jpg";
        file = new File(fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100; the path is returned only when compress, flush and close finish
            // without an IOException, and null otherwise.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
