package com.dw.dwssp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the album (request 111) or takes one with the camera (request 110); the
 * host passes the results back and gets a local file path.
 */
public class CameraAlbumUtils {

    private static final int REQUEST_CAMERA = 110;
    private static final int REQUEST_ALBUM = 111;

    private Activity activity;
    private File cameraFile;

    public CameraAlbumUtils(Activity activity) {
        this.activity = activity;
    }

    public void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void fromCamera() {
        // The name is fixed, so each photo overwrites the last. The path must be covered by this
        // authority's FileProvider paths, or getUriForFile throws.
        cameraFile = new File(activity.getFilesDir(), "camera.jpg");
        Uri uri = FileProvider.getUriForFile(activity, "com.dw.dwssp.fileProvider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Copies the picked picture into the app's files directory and returns that copy's path
     * (null if it cannot be read).
     */
    public String onActivityResultAlbum(int requestCode, int resultCode, Intent data) {
        // The name is fixed, so each pick overwrites the previous copy.
        File file = new File(activity.getFilesDir(), "album.jpg");
        // Neither code is checked here. data and its URI must be non-null, so callers check for
        // RESULT_OK first.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public String onActivityResultCamera(int requestCode, int resultCode, Intent data) {
        // Returns the path whether or not the camera wrote anything. cameraFile is set only by
        // fromCamera.
        return cameraFile.getAbsolutePath();
    }
}
