/*
 * onMeasure and onLayout share placeChildren, which applies one wrapping rule, so the measured
 * height always matches where children are laid out. Children must be measured before it runs,
 * since it reads their measured sizes.
 */
package com.calvetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit the
 * row.
 */
public class FlowLayout extends ViewGroup {
    
    private int spacing;
    
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp between elements and between lines
        spacing = (int) (2 * getResources().getDisplayMetrics().density);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec's size whatever its mode; height is the rows' total, which resolveSize
        // caps or overrides according to the height spec.
        setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Walk the rows for a width, laying the children out when layout is set, and return the height they take
    // ----------------------------------------------------------------------------------------------------------------------------
    
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Wraps only a child that is not first on its row, so one wider than the row sits
            // alone rather than leaving an empty row. Example: row width 100, no padding, spacing
            // 2, children 30 wide: x reaches 96 after three, and 96 + 30 > 100 sends the fourth to
            // a new row.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + childWidth, y + childHeight);
            }
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // No spacing is added below the last row; with no children the height is just the vertical
        // padding.
        return y + lineHeight + getPaddingBottom();
    }
}
