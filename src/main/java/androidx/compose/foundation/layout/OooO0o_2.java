package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row's measure policy and content scope. */
public final class OooO0o_2 {
  private OooO0o_2() {}

  public static final RowScope scope = RowScopeInstance.INSTANCE;

  public static MeasurePolicy OooO00o(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer) {
    return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
  }
}
