/*
 * Checks the app's own QR code. The first test stores version settings under VERSION_RESULT whose
 * "cli_gzdowloadurl" entry holds a download address. It then opens ZxinActivity and decodes the
 * shown bitmap with ZXing to get the same address back. The class runs on its own Robolectric
 * runner without JobSupport. It uses NATIVE graphics so the bitmap has real pixels that ZXing can
 * read. The second test calls QRCodeUtil directly with zero sizes.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.CoordinateResult;
import com.evrenex.sylibrary.utils.QRCodeUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's QR code: the download URL from the version settings, drawn so that a reader gets it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxinActivityTest {

    @Test
    public void showsTheDownloadUrlAsQrCode() throws Exception {
        String url = "http://localhost/files/app/dwssp.apk";
        // Each settings entry is keyed by syscfg_no, and the value sits in the nested SysmSyscfg's
        // syscfg_value.
        CoordinateResult settings = new Gson().fromJson("{\"success\":true,\"object\":[{\"syscfg_no\":\"cli_gzdowloadurl\","
                + "\"SysmSyscfg\":{\"syscfg_no\":\"cli_gzdowloadurl\",\"syscfg_value\":\"" + url + "\"}}]}", CoordinateResult.class);
        new SPutil<CoordinateResult>(SPutil.VERSION_RESULT, RuntimeEnvironment.getApplication()).putBean(SPutil.VERSION_RESULT, settings);

        ZxinActivity activity = Robolectric.setupActivity(ZxinActivity.class);

        // The cast chain expects the ImageView to hold a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.zxingImg)).getDrawable()).getBitmap();
        // getPixels fills the array row by row with width as the stride. RGBLuminanceSource turns
        // these ARGB ints into luminance, and HybridBinarizer thresholds it for the reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }

    /** A size read before layout is 0: no code is drawn. */
    @Test
    public void noQrCodeForAZeroSize() {
        assertNull(QRCodeUtil.createQRCodeBitmap("http://localhost/files/app/dwssp.apk", 0, 0));
        // A single zero side is enough for no bitmap to be returned.
        assertNull(QRCodeUtil.createQRCodeBitmap("http://localhost/files/app/dwssp.apk", 300, 0));
    }
}
