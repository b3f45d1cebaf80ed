/*
 * Changes how an Android NumberPicker looks. It sets a right margin on the picker's layout params,
 * and it uses reflection on the framework's private fields to replace the selection divider
 * drawable and set the divider's height. Each method works on its own and needs no set call order.
 */
package com.evrenex.sylibrary.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class NumPickerSettingUtils {

    /**
     * 设置边距
     *
     * @param numberPicker 要设置右边距的 NumberPicker
     */
    public static void setPickerMargin(NumberPicker numberPicker) {
        // The cast needs the picker's parent to be a LinearLayout, otherwise a ClassCastException
        // is thrown; margin values are in pixels.
        LinearLayout.LayoutParams numberPickerParam = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        numberPickerParam.setMargins(0, 0, 100, 0);
        // On API 18 and above, start and end margins are also set, so layout direction does not
        // undo the 100-pixel end gap.
        if ( Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1){
            numberPickerParam.setMarginStart(0);
            numberPickerParam.setMarginEnd(100);
        }
    }


    /**
     * 设置LinePickerBar 的颜色
     * @param numberPicker
     */
    public static void setDividerColor(NumberPicker numberPicker) {
        try {
            // getDeclaredField throws NoSuchFieldException when the private field is absent, which
            // the catch below handles; when it is found, the divider becomes a solid red
            // ColorDrawable.
            Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (selectionDivider != null) {
                selectionDivider.setAccessible(true);
                selectionDivider.set(numberPicker,new ColorDrawable(Color.RED));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置numberPicker分割线的厚度
     * @param picker
     */
    public static void setNumberPickerDivider(NumberPicker picker) {
        // Scanning every declared field by name means a missing field is skipped silently and does
        // not throw; the loop stops at the first match.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 1);
                } catch (IllegalAccessException e){
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 设置字体大小
     *
     * @param editText
     * @param textSize
     */
    public static void setNumberPickerTextSize(EditText editText, int textSize) {
        // TextView.setTextSize with a single number treats it as scaled pixels (sp).
        editText.setTextSize(textSize);
    }
}
