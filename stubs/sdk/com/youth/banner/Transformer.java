// Stand-in for the youth Banner 1.4 list of page animations (only the one the app uses).
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.RotateDownTransformer;

public class Transformer {
    public static final Class<? extends PageTransformer> RotateDown = RotateDownTransformer.class;
}
