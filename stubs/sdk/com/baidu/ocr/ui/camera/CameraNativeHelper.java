// Stand-in for the Baidu OCR UI native camera helper: no native library here, so nothing to release.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {
    public static void release() {
    }
}
