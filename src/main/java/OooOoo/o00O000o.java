package OooOoo;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalColors. */
public final class o00O000o {
  private o00O000o() {}

  public static final ProvidableCompositionLocal<Colors> OooO00o_5 = ColorsKt.getLocalColors();
}
