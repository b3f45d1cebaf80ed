/*
 * Shows a QR code for the app's download address, read from ProjectSetting, and closes on the back
 * tap. The code is drawn as a bitmap 300 dp square, converted to pixels for the screen density.
 * bitmap2Path is a static helper that writes a bitmap to a file as PNG.
 */
package com.dw.dwssp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.dwssp.R;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.DisplayUtil;
import com.dw.dwssp.utils.ProjectSetting;
import com.evrenex.sylibrary.utils.QRCodeUtil;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class ZxinActivity extends AppCompatActivity {

    @BindView(R.id.zxingImg)
    ImageView zxingImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxin);
        ButterKnife.bind(this);
        CloseActivityClass.activityList.add(this);
        // 下载地址
        String downloadUrl = new ProjectSetting(this).getCli_gzdowloadurl();
        // 将下载地址生成二维码
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(downloadUrl, DisplayUtil.dp2px(this, 300), DisplayUtil.dp2px
                (this, 300));
        // 设置二维码
        zxingImg.setImageBitmap(bitmap);
    }

    @OnClick(R.id.dw_my_zxin_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Writes the bitmap as PNG to path and returns that same path. Any exception is only logged,
     * so the returned path does not show whether the write worked.
     */
    public static String bitmap2Path(Bitmap bitmap, String path) {
        try {
            OutputStream stream = new FileOutputStream(path);
            // PNG is lossless; the quality value 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
        return path;
    }
}
