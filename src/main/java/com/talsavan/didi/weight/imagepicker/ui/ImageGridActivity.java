package com.talsavan.didi.weight.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks images with Android's own content picker ("TAKE" = true: the camera), copies them into the
 * app's cache (cropped to ImagePickerHelper's aspect ratio, if one is set) and returns them with
 * result code 1004 as an ArrayList of ImageItem under "extra_result_items". The extras the caller
 * sent (e.g. its slot tag) come back with the result.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRA_TAG = "extra_tag";
    public static final String EXTRA_PICK_TYPE = "extra_pick_type";
    public static final String EXTRAS_IMAGE_KEY = "extras_image_key";
    public static final String EXTRA_PHOTO_PICK = "extra_photo_pick";
    public static final String EXTRA_UPLOAD_TYPE = "extra_upload_type";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final int REQUEST_PICK = 1, REQUEST_CAMERA = 2;

    private File photoFile;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker or camera is already open. Only the camera file is restored, so
        // its result can still be read.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photo_file");
            return;
        }
        if (getIntent().getBooleanExtra("TAKE", false)) {
            photoFile = newFile("camera_");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match the manifest's FileProvider. The write grant lets the
            // camera app save into the cache file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            start(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // Multi-select is offered only when more than one image may be returned.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePickerHelper.getSelectLimit() > 1);
            start(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", photoFile);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开相机或相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure the screen finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // The camera writes to photoFile and need not return data.
            uris.add(Uri.fromFile(photoFile));
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount() && i < ImagePickerHelper.getSelectLimit(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // Copying runs on the io thread and the result is delivered on the main thread. An empty
        // uri list still returns an empty list with code 1004. One failing uri fails the whole
        // batch.
        disposable = Observable.fromCallable(new Callable<ArrayList<ImageItem>>() {
            @Override
            public ArrayList<ImageItem> call() throws Exception {
                ArrayList<ImageItem> items = new ArrayList<>();
                for (Uri uri : uris) {
                    ImageItem item = new ImageItem();
                    item.path = copy(uri).getAbsolutePath();
                    items.add(item);
                }
                return items;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ImageItem>>() {
            @Override
            public void accept(ArrayList<ImageItem> items) {
                // Starts from the caller's extras, so its tag and types come back with the items.
                Intent result = new Intent().putExtras(getIntent());
                result.putExtra(EXTRA_RESULT_ITEMS, items);
                setResult(RESULT_CODE_ITEMS, result);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Toast.makeText(ImageGridActivity.this, "图片读取失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private File newFile(String prefix) {
        File dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        // nanoTime keeps file names distinct across calls.
        return new File(dir, prefix + System.nanoTime() + ".jpg");
    }

    /** The image as a file of its own in the cache, centre-cropped to the set aspect ratio. */
    private File copy(Uri uri) throws Exception {
        File file = newFile("pick_");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        int x = ImagePickerHelper.getAspectX(), y = ImagePickerHelper.getAspectY();
        // Only a positive ratio crops. An undecodable file stays as the raw copy.
        Bitmap source = x > 0 && y > 0 ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (source != null) {
            // This is the largest centred rectangle of ratio x:y. A 1000x800 image at 3:4 gives
            // height min(800, 1333) = 800, width 600 and a left offset of 200.
            int height = Math.min(source.getHeight(), source.getWidth() * y / x);
            int width = height * x / y;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            // The cropped JPEG, at quality 90, overwrites the copy.
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        return file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late copy from setting a result after the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
