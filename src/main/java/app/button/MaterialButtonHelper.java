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

import drawable.DrawableSupport;

import ripple.RippleColors;

import shape.ShapeAppearanceHolder;

import views.ViewAnimation;
import views.ViewSupport;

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
    public boolean useSurfaceColor = false;
    public boolean backgroundCreated = false;
    public boolean checked = false;
    public boolean drawBackground = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The ripple holds the inset background as content and fillDrawable as its mask. This returns
     * null until createBackground has run, or when there is no layer after the content.
     */
    public final ShapeAppearanceHolder getRippleLayer() {
        LayerDrawable layerDrawable = rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return rippleDrawable.getNumberOfLayers() > 2
                ? (ShapeAppearanceHolder) rippleDrawable.getDrawable(2)
                : (ShapeAppearanceHolder) rippleDrawable.getDrawable(1);
    }

    /**
     * Returns null until createBackground has assigned rippleDrawable. Pass true for the surface
     * layer and false for the stroked, tinted background.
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

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // Stored first so that a later createBackground builds its drawables with this model.
        // Drawables that already exist are updated in place.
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

    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animatorMap;
        MaterialButton materialButton = button;
        int paddingStart = ViewSupport.Paddings.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewSupport.Paddings.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = insetTop;
        // Insets are stored before createBackground runs, so a first build uses the new values.
        int oldInsetBottom = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!backgroundCreated) {
            createBackground();
        }
        // Padding moves by the change in inset so content keeps its place. For example, paddingTop
        // 20 with the top inset going from 6 to 10 gives 24.
        ViewSupport.Paddings.setPaddingRelative(materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void updateMaterialColors() {
        // Zero is a transparent stroke. The surface layer shows an outline only when
        // useSurfaceColor is set.
        int noColor = 0;
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            shapeDrawable.drawableState.strokeWidth = width;
            shapeDrawable.invalidateSelf();
            MaterialShapeDrawable.MaterialShapeDrawableState state = shapeDrawable.drawableState;
            // onStateChange runs only when the list is a different object, so the stroke color is
            // re-resolved for the current state.
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            // The surface layer is updated only when the background layer exists.
            if (shapeDrawable2 != null) {
                float surfaceWidth = strokeWidth;
                if (useSurfaceColor) {
                    noColor =
                            ThemeColors.resolveColor(button, R.attr.colorSurface);
                }
                shapeDrawable2.drawableState.strokeWidth = surfaceWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(noColor);
                MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = shapeDrawable2.drawableState;
                if (surfaceState.strokeColor != valueOf) {
                    surfaceState.strokeColor = valueOf;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }

    public final void createBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        MaterialButton materialButton = button;
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableSupport.Tinting.setTintList(materialShapeDrawable, backgroundTint);
        PorterDuff.Mode mode = backgroundTintMode;
        if (mode != null) {
            DrawableSupport.Tinting.setTintMode(materialShapeDrawable, mode);
        }
        float width = strokeWidth;
        ColorStateList colorStateList = strokeColor;
        materialShapeDrawable.drawableState.strokeWidth = width;
        materialShapeDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState state = materialShapeDrawable.drawableState;
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearance);
        // Transparent fill, so only the surface-colored stroke of this layer can show.
        materialShapeDrawable2.setTint(0);
        float surfaceWidth = strokeWidth;
        int surfaceColor = useSurfaceColor ? ThemeColors.resolveColor(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.drawableState.strokeWidth = surfaceWidth;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = materialShapeDrawable2.drawableState;
        if (surfaceState.strokeColor != valueOf) {
            surfaceState.strokeColor = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(shapeAppearance);
        fillDrawable = materialShapeDrawable3;
        // -1 is 0xFFFFFFFF, opaque white. As the ripple mask, its shape bounds where the ripple
        // draws.
        DrawableSupport.Tinting.setTint(materialShapeDrawable3, -1);
        ColorStateList sanitizedRippleColor = RippleColors.sanitize(rippleColor);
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
        // The field must be set before getShapeDrawable below, which reads rippleDrawable.
        rippleDrawable = rippleDrawable2;
        materialButton.setInternalBackground(rippleDrawable2);
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            // Applied after installation so the new background starts in the button's current
            // drawable state.
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }
}
