package color.transfer;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import command.ViewCommand;

import checks.ArgChecks;

import java.lang.reflect.Field;

/**
 * The target must be a ParametricCurve for apply and a BottomSheetDragHandleView for perform, or
 * the cast throws.
 */
public final class BottomSheetDragCommand implements TransferFunction, AccessibilityViewCommand, ViewCommand {

   public final Object target;

   public BottomSheetDragCommand(Object target) {
      this.target = target;
   }

   @Override
   public final double apply(double value) {
      ParametricCurve curve = (ParametricCurve)this.target;
      ArgChecks.checkNotNullParameter(curve, "$function");
      // Same curve as the default kind of ParametricTransferFunction, but without the e and f
      // offsets.
      return value >= curve.d?Math.pow(curve.a * value + curve.b, curve.gamma):value * curve.c;
   }

   @Override
   public final boolean perform(View view) {
      BottomSheetDragHandleView handleView = (BottomSheetDragHandleView)this.target;
      // If the handle is not clickable, the command reports not handled and leaves the state unchanged.
      if(!handleView.isClickable()) {
         return false;
      } else {
         BottomSheetBehavior behavior = (BottomSheetBehavior)handleField(handleView, "bottomSheetBehavior");
         boolean useHalfExpanded;
         if(!behavior.isFitToContents()) {
            useHalfExpanded = true;
         } else {
            useHalfExpanded = false;
         }

         // State 4 goes to 6 or 3, and state 3 goes to 6 or 4. Any other state goes to 4, or to 3
         // when clickToExpand is set.
         int currentState = behavior.getState();
         int newState = 3;
         if(currentState == 4) {
            if(!useHalfExpanded) {
               newState = 3;
            } else {
               newState = 6;
            }
         } else if(currentState != 3) {
            if(!(Boolean)handleField(handleView, "clickToExpand")) {
               newState = 4;
            }
         } else if(useHalfExpanded) {
            newState = 6;
         } else {
            newState = 4;
         }

         behavior.setState(newState);
         return true;
      }
   }

   // The handle keeps its behavior and its clickToExpand private: read them as its own click action does.
   private static Object handleField(BottomSheetDragHandleView handleView, String name) {
      try {
         Field field = BottomSheetDragHandleView.class.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(handleView);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
