package com.evrenex.sylibrary;

import android.support.v7.app.AppCompatActivity;

/**
 * 基础Activity，库中其他Activity的父类
 */
public class BaseActivity extends AppCompatActivity {
}
