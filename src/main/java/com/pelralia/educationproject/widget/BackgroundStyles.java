/*
 * Builds rectangular GradientDrawable backgrounds and installs them on views. There are three
 * kinds: a solid rounded fill, a rounded fill with a border, and a fill with its own radius at
 * each corner. Every dp size is turned into pixels through StringUtils.dpToPx before it reaches
 * the drawable. Colours come either from a colour resource id resolved through the context or from
 * a string parsed by Color.parseColor. Each call makes a new drawable for one view, so no state is
 * shared between views or calls, and the lower half of the class only forwards to the three
 * builders.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.utils.StringUtils;

public class BackgroundStyles {

    /**
     * With a TextView argument Java picks this overload as the more specific one; its steps match
     * the View version below, so either call gives the same background.
     */
    public static void setSolidBackground(Context context, TextView view, float radius, int resColorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius argument is in dp and is converted to pixels here, since GradientDrawable
        // works in pixels; a radius of 0 gives square corners.
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        // getColor throws Resources.NotFoundException when resColorId names no colour, so this
        // must be a colour resource id, not an ARGB value.
        gradientDrawable.setColor(context.getResources().getColor(resColorId));//填充色
        view.setBackground(gradientDrawable);
    }

    public static void setSolidBackground(Context context, View view, float radius, int resColorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        gradientDrawable.setColor(context.getResources().getColor(resColorId));//填充色
        view.setBackground(gradientDrawable);
    }

    /**
     * The colour is a string such as "#RRGGBB" or "#AARRGGBB"; Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, and the view then keeps its old
     * background because setBackground is never reached.
     */
    public static void setSolidBackground(Context context, View view, float radius, String colorHex) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        gradientDrawable.setColor(Color.parseColor(colorHex));//填充色
        view.setBackground(gradientDrawable);
    }

    /**
     * Bordered fill from two colour strings; both go through Color.parseColor, so either one being
     * malformed throws before the view is touched.
     */
    public static void setStrokedBackground(Context context, TextView view, float radius,
                                            String backgroundColor, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The stroke width is in dp and ends up as a whole pixel count, because setStroke takes an
        // int width.
        gradientDrawable.setStroke(StringUtils.dpToPx(context, strokeWidth), Color.parseColor(strokeColor));//描边宽度,描边颜色
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        gradientDrawable.setColor(Color.parseColor(backgroundColor));
        view.setBackground(gradientDrawable);
    }

    /**
     * In this version both the fill and the stroke colour are resource ids resolved through the
     * context, and the stroke width is an int in dp.
     */
    public static void setStrokedBackground(Context context, View view, float radius,
                                            int resBackgroundColor, int resStrokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(StringUtils.dpToPx(context, strokeWidth), context.getResources().getColor(resStrokeColor));//描边宽度,描边颜色
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        gradientDrawable.setColor(context.getResources().getColor(resBackgroundColor));
        view.setBackground(gradientDrawable);
    }

    /**
     * Mixed version: the fill comes from a colour resource and the stroke from a colour string,
     * and the width is a float in dp, so fractional widths such as 0.5 are accepted before
     * conversion.
     */
    public static void setStrokedBackground(Context context, View view, float radius,
                                            int resBackgroundColor, String strokeColor, float strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(StringUtils.dpToPx(context, strokeWidth), Color.parseColor(strokeColor));//描边宽度,描边颜色
        gradientDrawable.setCornerRadius(StringUtils.dpToPx(context, radius));//圆角度
        gradientDrawable.setColor(context.getResources().getColor(resBackgroundColor));
        view.setBackground(gradientDrawable);
    }

    /**
     * The parameters come in the order top-left, bottom-left, top-right, bottom-right, which
     * differs from the array order below. For example, 8, 0, 8, 0 rounds only the two top corners.
     */
    public static void setRoundedBackground(Context context, View view, int resBgColor,
                                            float topLeftRadiusDp, float bottomLeftRadiusDp,
                                            float topRightRadiusDp, float bottomRightRadiusDp) {
        float topLeftRadiusPx = StringUtils.dpToPx(context, topLeftRadiusDp);
        float bottomLeftRadiusPx = StringUtils.dpToPx(context, bottomLeftRadiusDp);
        float topRightRadiusPx = StringUtils.dpToPx(context, topRightRadiusDp);
        float bottomRightRadiusPx = StringUtils.dpToPx(context, bottomRightRadiusDp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(context.getResources().getColor(resBgColor));
        // setCornerRadii reads eight values as x/y pairs, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left. Each pixel radius is written twice, so every
        // corner is a circular arc.
        float[] cornerRadii = new float[]{
                topLeftRadiusPx,//左上
                topLeftRadiusPx,//左上
                topRightRadiusPx,//右上
                topRightRadiusPx,//右上
                bottomRightRadiusPx,//右下
                bottomRightRadiusPx,//右下
                bottomLeftRadiusPx,//左下
                bottomLeftRadiusPx//左下
        };
        gradientDrawable.setCornerRadii(cornerRadii);
        view.setBackground(gradientDrawable);
    }

    // ------------------------------------------------------------------------------------------
    // The callers reach the three styles above under several other names. Each name below only
    // hands over to the style it stands for, with the same arguments in the same order.

    // Solid fill: (radius in dp, colour resource or "#RRGGBB").

    public static void apply(Context context, View view, float radius, int resColorId) {
        // Java chooses among the apply overloads by argument types. An int colour lands here and a
        // String colour in the next one, while six or seven arguments select the bordered or
        // per-corner versions further down.
        setSolidBackground(context, view, radius, resColorId);
    }

    public static void apply(Context context, View view, float radius, String colorHex) {
        setSolidBackground(context, view, radius, colorHex);
    }

    public static void applyStyle(Context context, View view, float radius, int resColorId) {
        setSolidBackground(context, view, radius, resColorId);
    }

    public static void applyStyle(Context context, View view, float radius, String colorHex) {
        setSolidBackground(context, view, radius, colorHex);
    }

    public static void applyStyleWithColorRes(Context context, View view, float radius, int resColorId) {
        setSolidBackground(context, view, radius, resColorId);
    }

    /**
     * With four arguments setCornerBackground is a uniform solid fill; the seven-argument
     * setCornerBackground at the end is the per-corner version.
     */
    public static void setCornerBackground(Context context, View view, float radius, int resColorId) {
        setSolidBackground(context, view, radius, resColorId);
    }

    public static void setCornerBackground(Context context, View view, float radius, String colorHex) {
        setSolidBackground(context, view, radius, colorHex);
    }

    /**
     * With four arguments setRoundBackground is a solid fill; with six int-coloured arguments it
     * is the bordered version further down.
     */
    public static void setRoundBackground(Context context, View view, float radius, int resColorId) {
        setSolidBackground(context, view, radius, resColorId);
    }

    public static void setRoundBackground(Context context, View view, float radius, String colorHex) {
        setSolidBackground(context, view, radius, colorHex);
    }

    public static void setRoundBackgroundRes(Context context, View view, float radius, int resColorId) {
        setSolidBackground(context, view, radius, resColorId);
    }

    // Fill with a stroke: (radius, background colour, stroke colour, stroke width in dp).

    public static void apply(Context context, View view, float radius,
                             int resBackgroundColor, int resStrokeColor, int strokeWidth) {
        // An int stroke colour with an int width selects this all-resource overload; a String
        // stroke colour with a float width picks the mixed overload two below.
        setStrokedBackground(context, view, radius, resBackgroundColor, resStrokeColor, strokeWidth);
    }

    public static void apply(Context context, TextView view, float radius,
                             String backgroundColor, String strokeColor, int strokeWidth) {
        // Only a TextView is accepted here, because the colour-string bordered builder it calls is
        // declared for TextView.
        setStrokedBackground(context, view, radius, backgroundColor, strokeColor, strokeWidth);
    }

    public static void apply(Context context, View view, float radius,
                             int resBackgroundColor, String strokeColor, float strokeWidth) {
        setStrokedBackground(context, view, radius, resBackgroundColor, strokeColor, strokeWidth);
    }

    public static void setRoundBackground(Context context, View view, float radius,
                                          int resBackgroundColor, int resStrokeColor, int strokeWidth) {
        setStrokedBackground(context, view, radius, resBackgroundColor, resStrokeColor, strokeWidth);
    }

    public static void setRoundBorder(Context context, View view, float radius,
                                      int resBackgroundColor, int resStrokeColor, int strokeWidth) {
        setStrokedBackground(context, view, radius, resBackgroundColor, resStrokeColor, strokeWidth);
    }

    public static void setRoundStrokeBackground(Context context, TextView view, float radius,
                                                String backgroundColor, String strokeColor, int strokeWidth) {
        setStrokedBackground(context, view, radius, backgroundColor, strokeColor, strokeWidth);
    }

    // Per-corner radii: (background colour, top-left, bottom-left, top-right, bottom-right).

    public static void apply(Context context, View view, int resBgColor,
                             float topLeftRadiusDp, float bottomLeftRadiusDp,
                             float topRightRadiusDp, float bottomRightRadiusDp) {
        setRoundedBackground(context, view, resBgColor, topLeftRadiusDp, bottomLeftRadiusDp, topRightRadiusDp, bottomRightRadiusDp);
    }

    public static void applyBackground(Context context, View view, int resBgColor,
                                       float topLeftRadiusDp, float bottomLeftRadiusDp,
                                       float topRightRadiusDp, float bottomRightRadiusDp) {
        setRoundedBackground(context, view, resBgColor, topLeftRadiusDp, bottomLeftRadiusDp, topRightRadiusDp, bottomRightRadiusDp);
    }

    public static void applyCornerBackground(Context context, View view, int resBgColor,
                                             float topLeftRadiusDp, float bottomLeftRadiusDp,
                                             float topRightRadiusDp, float bottomRightRadiusDp) {
        setRoundedBackground(context, view, resBgColor, topLeftRadiusDp, bottomLeftRadiusDp, topRightRadiusDp, bottomRightRadiusDp);
    }

    public static void setCornerBackground(Context context, View view, int resBgColor,
                                           float topLeftRadiusDp, float bottomLeftRadiusDp,
                                           float topRightRadiusDp, float bottomRightRadiusDp) {
        setRoundedBackground(context, view, resBgColor, topLeftRadiusDp, bottomLeftRadiusDp, topRightRadiusDp, bottomRightRadiusDp);
    }
}
