/*
 * Swaps the children declared in XML for an inflated placeholder layout, and back again. noData
 * and networkError both go through showEmptyView. It removes any earlier placeholder, hides the
 * other children, inflates the given layout into a new full-size container and hands that
 * container to the listener. dismissEmptyView removes the placeholder and shows the other children
 * again.
 */
package com.evrenex.sylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包裹一个数据视图（XML中的子View），无数据或网络异常时显示对应的空页面
 */
public class FEmptyView extends FrameLayout {

    private EmptyViewListener emptyViewListener;
    private FrameLayout emptyView;

    public FEmptyView(Context context) {
        super(context);
    }

    public FEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyViewListener(EmptyViewListener emptyViewListener) {
        this.emptyViewListener = emptyViewListener;
    }

    public void noData(int layoutRes) {
        // Behaves the same as networkError; only the layout passed in differs.
        showEmptyView(layoutRes);
    }

    public void networkError(int layoutRes) {
        showEmptyView(layoutRes);
    }

    /**
     * 隐藏空页面，显示数据视图
     */
    public void dismissEmptyView() {
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        setDataViewVisibility(VISIBLE);
    }

    private void showEmptyView(int layoutRes) {
        // Clearing first keeps at most one placeholder, so repeated calls never stack them.
        dismissEmptyView();
        setDataViewVisibility(GONE);
        emptyView = new FrameLayout(getContext());
        LayoutInflater.from(getContext()).inflate(layoutRes, emptyView, true);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (emptyViewListener != null) {
            // The listener runs after the container is attached, so it can find views in the
            // layout and set handlers, for example on a retry button.
            emptyViewListener.getEmptyView(emptyView, layoutRes);
        }
    }

    private void setDataViewVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }

    public interface EmptyViewListener {
        /**
         * @param emptyView 空页面所在的容器
         * @param layoutId  显示的空页面布局
         */
        void getEmptyView(ViewGroup emptyView, int layoutId);
    }
}
