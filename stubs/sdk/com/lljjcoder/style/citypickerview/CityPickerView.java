// Stand-in for the lljjcoder CityPicker dialog: three linked NumberPickers (province, city,
// district) over the bundled data file com/lljjcoder/citypicker.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityPickerView {
    private static final String DATA = "/com/lljjcoder/citypicker.json";

    private Context context;
    private JSONArray provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = getClass().getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IOException("missing from the classpath");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            provinces = new JSONArray(bytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city data " + DATA + " not readable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final NumberPicker provincePicker = picker(config.provinceCyclic);
        final NumberPicker cityPicker = picker(config.cityCyclic);
        final NumberPicker districtPicker = picker(config.districtCyclic);
        final boolean showCity = config.wheelType != CityConfig.WheelType.PRO;
        final boolean showDistrict = config.wheelType == CityConfig.WheelType.PRO_CITY_DIS;

        fill(provincePicker, provinces, config.defaultProvinceName);
        fill(cityPicker, cities(provincePicker), config.defaultCityName);
        fill(districtPicker, districts(provincePicker, cityPicker), config.defaultDistrict);
        provincePicker.setOnValueChangedListener((p, oldValue, newValue) -> {
            fill(cityPicker, cities(provincePicker), null);
            fill(districtPicker, districts(provincePicker, cityPicker), null);
        });
        cityPicker.setOnValueChangedListener((p, oldValue, newValue) ->
                fill(districtPicker, districts(provincePicker, cityPicker), null));

        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provincePicker, column());
        if (showCity) {
            wheels.addView(cityPicker, column());
        }
        if (showDistrict) {
            wheels.addView(districtPicker, column());
        }
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setView(wheels)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    JSONObject province = provinces.optJSONObject(provincePicker.getValue());
                    JSONObject city = cities(provincePicker).optJSONObject(cityPicker.getValue());
                    JSONObject district = districts(provincePicker, cityPicker)
                            .optJSONObject(districtPicker.getValue());
                    listener.onSelected(new ProvinceBean(province.optString("name")),
                            showCity ? new CityBean(city.optString("name")) : null,
                            showDistrict ? new DistrictBean(district.optString("id"), district.optString("name"))
                                    : null);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private NumberPicker picker(boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTag(cyclic);
        return picker;
    }

    private static LinearLayout.LayoutParams column() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private JSONArray cities(NumberPicker provincePicker) {
        return provinces.optJSONObject(provincePicker.getValue()).optJSONArray("cities");
    }

    private JSONArray districts(NumberPicker provincePicker, NumberPicker cityPicker) {
        return cities(provincePicker).optJSONObject(cityPicker.getValue()).optJSONArray("districts");
    }

    /** Shows the names in items and selects the first one starting with preferred (or the first). */
    private static void fill(NumberPicker picker, JSONArray items, String preferred) {
        String[] names = new String[items.length()];
        int selected = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.optJSONObject(i).optString("name");
            if (selected < 0 && preferred != null && !preferred.isEmpty() && names[i].startsWith(preferred)) {
                selected = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(selected, 0));
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
    }
}
