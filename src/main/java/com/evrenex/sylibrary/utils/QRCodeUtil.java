package com.evrenex.sylibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

/**
 * 功能：二维码工具类
 */
public class QRCodeUtil {

    /**
     * 创建默认二维码
     * @param content
     * @param widthPix
     * @param heightPix
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix){
        // Defaults pass level "H" and a two-module quiet zone; hint values are strings and ZXing
        // parses them itself.
        return createQRCodeBitmap(content, widthPix,heightPix,
                "UTF-8","H", "2",
                Color.BLACK, Color.WHITE);
    }

    /**
     * 创建二维码
     * @param content 内容
     * @param widthPix 宽度
     * @param heightPix 高度
     * @param character_set 编码字符集
     * @param error_correction 容错级别
     * @param margin 白边大小
     * @param foregroud_color 前景颜色
     * @param background_color 背景颜色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction, String margin, int foregroud_color, int background_color){
        if (TextUtils.isEmpty(content)){
            return null;
        }
        // A size of zero (e.g. read before layout) can't make a bitmap either.
        if (widthPix <= 0 || heightPix <= 0){
            return null;
        }
        try {
            //配置参数
            Map<EncodeHintType,Object> hintMap = new Hashtable();
            //字符集编码
            if (!TextUtils.isEmpty(character_set)) {
                hintMap.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //容错级别
            if (!TextUtils.isEmpty(error_correction)) {
                hintMap.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //白边大小
            if (!TextUtils.isEmpty(margin)) {
                hintMap.put(EncodeHintType.MARGIN, margin);
            }

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            //生成二维码
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix,heightPix, hintMap);
            // ZXing scales the matrix up to the requested size, so the matrix is read at (x, y) =
            // (cols, row) for every output pixel.
            int[] pixels = new int[widthPix * heightPix];
            for (int row = 0; row < heightPix; row++){
                for (int cols = 0; cols < widthPix; cols++){
                    if (bitMatrix.get(cols, row)){
                        // Row-major index: for a 200-wide bitmap, pixel (cols 5, row 2) lands at
                        // 2*200 + 5 = 405.
                        pixels[row*widthPix + cols] = foregroud_color;
                    }else{
                        pixels[row*widthPix + cols] = background_color;
                    }
                }
            }
            //生成位图
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Stride equals widthPix because the array holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, widthPix, 0,0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures are swallowed; callers get null for empty content, a size below 1
            // or an encoder error alike.
            e.printStackTrace();
        }
        return null;

    }

}
