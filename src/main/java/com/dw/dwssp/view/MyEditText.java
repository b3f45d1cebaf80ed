/*
 * A labelled input row made of a key label, a marker view, an EditText for the value and a tip
 * text, inflated from my_edittext2. It is configured from MyEditText XML attributes or the public
 * setters. A text watcher installed in init restyles the value whenever its content changes, and
 * setValue applies the same styling directly. Editability is controlled through valueEtEnabled and
 * isOnlyShow, and clicks on the value can be routed to an OnClickListeners callback.
 */
package com.dw.dwssp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.StringUtils;

public class MyEditText extends LinearLayout {
    private Context context;
    private View layout;
    private ViewHolder viewHolder;
    private String keyName;
    private String valueName;
    private String valueTip;
    private String valueEtHint;
    private boolean xingIsShow;
    private boolean hasInput;
    /**
     * Filled from the valueEtDisabled attribute, default true, yet passed straight to
     * valueEtEnabled, so true leaves the value editable.
     */
    private boolean valueEtCanInput;
    private int valueInputType;

    public MyEditText(Context context) {
        super(context);
        init(context);
    }

    /**
     * This two-argument constructor is the one used for XML inflation and applies every attribute,
     * including the tip and hasInput.
     */
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);

        xingIsShow = a.getBoolean(R.styleable.MyEditText_xingisShow, true);
        hasInput = a.getBoolean(R.styleable.MyEditText_hasInput, true);
        valueEtCanInput = a.getBoolean(R.styleable.MyEditText_valueEtDisabled, true);
        valueEtHint = a.getString(R.styleable.MyEditText_valueHint);
        keyName = a.getString(R.styleable.MyEditText_keyName);
        valueName = a.getString(R.styleable.MyEditText_valueName);
        valueTip=a.getString(R.styleable.MyEditText_valueTip);
        // Without the attribute the value takes plain text input.
        valueInputType = a.getInteger(R.styleable.MyEditText_valueInputType, InputType.TYPE_CLASS_TEXT);

        //回收attrs
        a.recycle();

        // The values were copied out before recycle, so the setters can use them. valueEtEnabled
        // runs after setValueInputType because setting an input type installs a key listener
        // again, which would undo a disabled value.
        setKey(keyName);
        setValue(valueName);
        // setTip makes the tip visible even when no valueTip attribute was given.
        setTip(valueTip);
        setValueHint(valueEtHint);
        setValueInputType(valueInputType);
        showXing(xingIsShow);
        hasInput(hasInput);
        valueEtEnabled(valueEtCanInput);
    }

    /**
     * Unlike the two-argument constructor, this one reads no hasInput attribute and calls neither
     * setTip nor hasInput, so the tip and value visibility stay as the layout defines them.
     */
    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        xingIsShow = a.getBoolean(R.styleable.MyEditText_xingisShow, true);
        valueEtCanInput = a.getBoolean(R.styleable.MyEditText_valueEtDisabled, true);
        valueEtHint = a.getString(R.styleable.MyEditText_valueHint);
        keyName = a.getString(R.styleable.MyEditText_keyName);
        valueName = a.getString(R.styleable.MyEditText_valueName);
        valueTip = a.getString(R.styleable.MyEditText_valueTip);
        valueInputType = a.getInteger(R.styleable.MyEditText_valueInputType, InputType.TYPE_CLASS_TEXT);

        //回收attrs
        a.recycle();

        setKey(keyName);
        setValue(valueName);
        setValueHint(valueEtHint);
        setValueInputType(valueInputType);
        showXing(xingIsShow);
        valueEtEnabled(valueEtCanInput);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout = inflater.inflate(R.layout.my_edittext2, null);
        addView(layout, params);
        viewHolder = new ViewHolder(layout);
        viewHolder.valueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty: "  " gets the 14sp normal style and "a"
                // gets the 16sp bold one.
                if(!StringUtils.isBlank(viewHolder.valueTv.getText().toString().trim())){
                    textIsNotEmpty();
                }else{
                    textIsEmpty();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

    }

    /**
     * Also forces the value box visible if hasInput had hidden it; a null callback is ignored at
     * click time.
     */
    public void setValueClick(final  OnClickListeners click){
        if(viewHolder.valueTv.getVisibility()==GONE){
            viewHolder.valueTv.setVisibility(VISIBLE);
        }
        viewHolder.valueTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.OnClick(v,MyEditText.this);
                }
            }
        });
    }

    /**
     * Only adds when flag is true; every such call adds another watcher beside the styling one,
     * and none are removed.
     */
    public void setValueChangeListener(boolean flag, final TextWatcher listener) {
       if(flag){
           viewHolder.valueTv.addTextChangedListener(listener);
       }
    }

    public String getValue() {
        return viewHolder.valueTv.getText().toString();
    }

    public void setValueHint(String valueEtHint) {
        this.valueEtHint=valueEtHint;
        viewHolder.valueTv.setHint(valueEtHint);
    }

    public void setValueInputType(int type) {
        viewHolder.valueTv.setInputType(type);
    }

    public void setValueMaxLength(int maxLength) {

        // setFilters replaces any filters already on the value, not just a previous length limit.
        viewHolder.valueTv.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength) });
    }

    public void setValue(String valueName) {
        this.valueName = valueName;
        viewHolder.valueTv.setText(this.valueName);
        // setText has already triggered the watcher's styling; this applies the style again from
        // the new value.
        if(StringUtil.isBlank(valueName)){
            textIsEmpty();
        }else{
            textIsNotEmpty();
        }
    }

    public void setKey(String keyName) {
        this.keyName = keyName;
        viewHolder.keyTv.setText(this.keyName);
    }

    public void setTip(String valueTip) {
        this.valueTip=valueTip;
        // The tip view is shown for any value, including null.
        viewHolder.tipTv.setVisibility(VISIBLE);
        viewHolder.tipTv.setText(valueTip);
    }

    public void showXing(boolean isShow) {
        xingIsShow = isShow;
        if (xingIsShow) {
            viewHolder.xing.setVisibility(VISIBLE);
        } else {
            // INVISIBLE hides the marker but keeps its space in the row.
            viewHolder.xing.setVisibility(INVISIBLE);
        }
    }

    public void hasInput(boolean hasInput) {
        this.hasInput=hasInput;
        if (hasInput) {
            viewHolder.valueTv.setVisibility(VISIBLE);
        } else {
            // GONE removes the value box from the layout entirely.
            viewHolder.valueTv.setVisibility(GONE);
        }
    }

    public void valueEtEnabled(boolean canInput) {
        valueEtCanInput = canInput;
        // When input is off, the value becomes clickable but not focusable, so taps go to the
        // setValueClick handler instead of starting text entry.
        viewHolder.valueTv.setClickable(!valueEtCanInput);
        viewHolder.valueTv.setFocusable(valueEtCanInput);
        if (!valueEtCanInput){
            // The key listener is removed only here; passing true later restores focus but not
            // typing, unless setValueInputType installs a new key listener.
            viewHolder.valueTv.setKeyListener(null);
        }
        viewHolder.valueTv.setFocusableInTouchMode(valueEtCanInput);
    }
    public void textIsEmpty(){
        viewHolder.valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        viewHolder.valueTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }
    public void textIsNotEmpty(){
        viewHolder.valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewHolder.valueTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }
    //是否只做展示
    public void isOnlyShow() {
        valueEtEnabled(false);
        // Disabling the view also stops clicks, unlike valueEtEnabled(false) alone.
        viewHolder.valueTv.setEnabled(false);
    }

    public class ViewHolder {
        TextView keyTv;
        EditText valueTv;
        TextView xing;
        TextView tipTv;

        public ViewHolder(View view) {
            keyTv = view.findViewById(R.id.key);
            valueTv = view.findViewById(R.id.value);
            xing = view.findViewById(R.id.xing);
            tipTv = view.findViewById(R.id.tip);
        }
    }

    public interface OnClickListeners {
        public void OnClick(View v, MyEditText item);
    }
}
