/*
 * Builds and updates a MaterialButton background: an inset stack, with a transparent
 * surface-stroke shape under a tinted, stroked background shape, inside a RippleDrawable whose
 * mask is a fill shape. The other methods reach into that tree through getShapeDrawable and
 * getRippleLayer, so they depend on the layer order createBackground builds. They do nothing while
 * rippleDrawable is null. Stroke, inset, tint and shape fields are read at build time and again by
 * the update methods.
 */
package app.button;

import app.layout.services.ThemeColors;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.lormevik.fplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.WeakHashMap;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.Shapeable;

import androidx.core.view.ViewCompat;

public final class MaterialButtonHelper {
    public int cornerRadius;
    public MaterialShapeDrawable fillDrawable;
    public RippleDrawable rippleDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public final MaterialButton button;
    public int elevation;
    public boolean checkable;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise its stroke
     * color is 0, fully transparent.
     */
    public boolean useSurfaceColor = false;
    /**
     * updateInsets checks this to decide whether to rebuild the background.
     */
    public boolean backgroundCreated = false;
    public boolean checked = false;
    public boolean drawBackground = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns null when rippleDrawable is unset or has only its content layer. With the two-layer
     * ripple built by createBackground (content at 0, mask at 1), the result is fillDrawable;
     * index 2 is used only when more than two layers exist.
     */
    public final Shapeable getRippleLayer() {
        LayerDrawable layerDrawable = rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return rippleDrawable.getNumberOfLayers() > 2
                ? (Shapeable) rippleDrawable.getDrawable(2)
                : (Shapeable) rippleDrawable.getDrawable(1);
    }

    /**
     * Digs through ripple layer 0, the InsetDrawable, to its LayerDrawable, and returns null
     * before createBackground has run.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 of the inset layer list is the surface drawable, layer 1 the stroked background
        return (MaterialShapeDrawable)
                ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                        .getDrawable(!surface ? 1 : 0);
    }

    /**
     * Stores the model for later builds and pushes it to the background, surface and mask shapes
     * that exist, so all three share one outline.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Padding is read before createBackground, because that call replaces the view's background.
     * The new insets are stored first because createBackground reads them into its InsetDrawable.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!backgroundCreated) {
            createBackground();
        }
        // Vertical padding shifts by the inset change: paddingTop 12, old insetTop 6 and new
        // insetTop 10 give 12 + 10 - 6 = 16.
        ViewCompat.setPaddingRelative(materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    /**
     * Re-applies strokeWidth and strokeColor to the background shape. Only when that shape exists
     * does the surface shape get the same width and its surface stroke color.
     */
    public final void updateMaterialColors() {
        int noColor = 0;
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            shapeDrawable.setStrokeWidth(width);
            shapeDrawable.invalidateSelf();
            if (shapeDrawable.getStrokeColor() != colorStateList) {
                shapeDrawable.setStrokeColor(colorStateList);
            }
            if (shapeDrawable2 != null) {
                float surfaceWidth = strokeWidth;
                // noColor stays 0 (transparent) unless useSurfaceColor is set, matching the
                // surface stroke chosen in createBackground.
                if (useSurfaceColor) {
                    noColor =
                            ThemeColors.resolveColor(button, R.attr.colorSurface);
                }
                shapeDrawable2.setStrokeWidth(surfaceWidth);
                shapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(noColor);
                if (shapeDrawable2.getStrokeColor() != valueOf) {
                    shapeDrawable2.setStrokeColor(valueOf);
                }
            }
        }
    }

    /**
     * Each call builds a fresh drawable tree from the current fields and installs it as the button
     * background, replacing the earlier tree and fillDrawable.
     */
    public final void createBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        MaterialButton materialButton = button;
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        // Only the background shape receives backgroundTint; the tint mode is left at its default
        // when backgroundTintMode is null.
        DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
        PorterDuff.Mode mode = backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float width = strokeWidth;
        ColorStateList colorStateList = strokeColor;
        materialShapeDrawable.setStrokeWidth(width);
        materialShapeDrawable.invalidateSelf();
        if (materialShapeDrawable.getStrokeColor() != colorStateList) {
            materialShapeDrawable.setStrokeColor(colorStateList);
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 keeps the surface shape's fill transparent, so only its stroke shows beneath the
        // background shape.
        materialShapeDrawable2.setTint(0);
        float surfaceWidth = strokeWidth;
        int surfaceColor = useSurfaceColor ? ThemeColors.resolveColor(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.setStrokeWidth(surfaceWidth);
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        if (materialShapeDrawable2.getStrokeColor() != valueOf) {
            materialShapeDrawable2.setStrokeColor(valueOf);
        }
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(shapeAppearance);
        fillDrawable = materialShapeDrawable3;
        // The mask shape gets an opaque tint; a RippleDrawable mask bounds where the ripple draws.
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        // Layer 0 draws first, so the surface shape sits under the background shape;
        // getShapeDrawable relies on these indices.
        Drawable[] layers =
                new Drawable[] {
                    materialShapeDrawable2,
                    materialShapeDrawable
                };
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        MaterialShapeDrawable materialShapeDrawable4 = fillDrawable;
        RippleDrawable rippleDrawable2 = new RippleDrawable(sanitizedRippleColor, insetDrawable, materialShapeDrawable4);
        rippleDrawable = rippleDrawable2;
        materialButton.setBackground(rippleDrawable2);
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            // Elevation and the button's current drawable state are applied to the newly installed
            // background shape.
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }
}
