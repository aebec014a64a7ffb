package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's measure policy and content scope. */
public final class OooO00o_2 {
  private OooO00o_2() {}

  public static final ColumnScope scope = ColumnScopeInstance.INSTANCE;

  public static MeasurePolicy OooO00o(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer) {
    return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
  }
}
