/*
 * Exposes Compose's Column and Row measure policy factories and its RowScope instance as public
 * Java members. Each factory forwards the arrangement, alignment and composer and passes 0 as the
 * changed flags, so no argument is marked as already known to be unchanged. rowScope is the single
 * RowScopeInstance.
 */
package layoutcontent;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's and Row's measure policies and Row's content scope, which Compose keeps internal. */
public final class Layouts {
  private Layouts() {}

  public static final RowScope rowScope = RowScopeInstance.INSTANCE;

  public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer) {
    return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
  }

  public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer) {
    return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
  }
}
