// Stand-in for the youth Banner 1.4 "rotate down" page animation: pages swing about their bottom centre.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = -15f;

    @Override
    public void transformPage(View page, float position) {
        // Clamped here, so pages tilt at most 15 degrees; the library rotates by the unclamped
        // position.
        float clamped = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * clamped);
    }
}
