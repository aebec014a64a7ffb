package OooOoo;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalTypography. */
public final class oOOO00Oo {
  private oOOO00Oo() {}

  public static final ProvidableCompositionLocal<Typography> OooO00o_5 = TypographyKt.getLocalTypography();
}
