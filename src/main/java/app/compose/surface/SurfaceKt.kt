package app.compose.surface

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.window.WindowHost
import app.window.BarStyleDefault
import o0ooOO0.o0OOO0o_2
import Oooooo.oOOO0OO0
import OooOO0o.OooO0o_2
import androidx.compose.material.Colors as o00O000_2
import OooOoo.o00O000o
import OooOoo.o0O0O0Oo
import OooOoo.oO00o00
import OooOoo.oOOO00
import OooOoo.oOOO00Oo

// Palette with isLight = false, mostly white text and light-content system bars.
@Composable
fun lightSurface(content: @Composable () -> Unit) {
  // Reads the current typography; every style is replaced below.
  oOOO00Oo.OooO00o_5.current
  // The thirteen styles are positional, so their order fixes which slot each size lands in: 57
  // down to 22, then 16, 14, 12, 14, 12, 11.
  val typography2 = oOOO00.OooO00o(
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(57)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(45)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(36)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(32)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(28)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(24)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(22)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4293124838L), OooO0o_2.Oooo0(16)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(14)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4293124838L), OooO0o_2.Oooo0(12)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(14)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(12)),
    o0OOO0o_2(oOOO0OO0.OooO0oO(4294967295L), OooO0o_2.Oooo0(11)),
  )

  // Reads the current colors; every color is replaced below.
  o00O000o.OooO00o_5.current
  // Twelve positional colors followed by the isLight flag; reordering them changes which role each
  // color fills.
  val colors = o00O000_2(
    oOOO0OO0.OooO0oO(4289709823L),
    oOOO0OO0.OooO0oO(4279714959L),
    oOOO0OO0.OooO0oO(4290758364L),
    oOOO0OO0.OooO0oO(4282402393L),
    oOOO0OO0.OooO0oO(4281085753L),
    oOOO0OO0.OooO0oO(4281085753L),
    oOOO0OO0.OooO0oO(4294948011L),
    oOOO0OO0.OooO0oO(4278201709L),
    oOOO0OO0.OooO0oO(4280889410L),
    oOOO0OO0.OooO0oO(4293124838L),
    oOOO0OO0.OooO0oO(4293124838L),
    oOOO0OO0.OooO0oO(4285071365L),
    false,
  )

  o0O0O0Oo.OooO00o(colors, typography2) {
    // Uses the same value as containerColor below, so change both together when changing the
    // background.
    WindowHost.fromComposer().BarStyleDefault(oOOO0OO0.OooO0oO(4281085753L), false)

    oO00o00.OooO00o(
      modifier = Modifier,
      containerColor = oOOO0OO0.OooO0oO(4281085753L),
      contentColor = colors.onSurface,
    ) {
      content()
    }
  }
}

// Palette with isLight = true, default text colors and dark-content system bars.
@Composable
fun darkSurface(content: @Composable () -> Unit) {
  // Reads the current typography; every style is replaced below.
  oOOO00Oo.OooO00o_5.current
  // Same sizes and order as lightSurface, but no color is set here.
  val typography2 = oOOO00.OooO00o(
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(57)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(45)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(36)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(32)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(28)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(24)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(22)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(16)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(14)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(12)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(14)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(12)),
    o0OOO0o_2(fontSize = OooO0o_2.Oooo0(11)),
  )

  // Reads the current colors; every color is replaced below.
  o00O000o.OooO00o_5.current
  val colors = o00O000_2(
    oOOO0OO0.OooO0oO(4293435227L),
    oOOO0OO0.OooO0oO(4294099340L),
    oOOO0OO0.OooO0oO(4293435227L),
    oOOO0OO0.OooO0oO(4291468668L),
    oOOO0OO0.OooO0oO(4294507259L),
    oOOO0OO0.OooO0oO(4294507259L),
    oOOO0OO0.OooO0oO(4286119936L),
    oOOO0OO0.OooO0oO(4294967295L),
    oOOO0OO0.OooO0oO(4294967295L),
    oOOO0OO0.OooO0oO(4278782217L),
    oOOO0OO0.OooO0oO(4278782217L),
    oOOO0OO0.OooO0oO(4294967295L),
    true,
  )

  o0O0O0Oo.OooO00o(colors, typography2) {
    // Uses the same value as containerColor below, so change both together when changing the
    // background.
    WindowHost.fromComposer().BarStyleDefault(oOOO0OO0.OooO0oO(4294507259L), true)

    oO00o00.OooO00o(
      modifier = Modifier,
      containerColor = oOOO0OO0.OooO0oO(4294507259L),
      contentColor = colors.onSurface,
    ) {
      content()
    }
  }
}

@Composable
fun themedSurface(
  darkTheme: Boolean = oOOO0OO0.OoooooO(),
  dynamicColor: Boolean = true,
  content: @Composable () -> Unit,
) {
  // With dynamicColor the system setting is read again and darkTheme is ignored.
  if (dynamicColor) {
    // Reads the system setting again rather than darkTheme, so the darkTheme argument has no
    // effect while dynamicColor is true.
    if (oOOO0OO0.OoooooO()) {
      lightSurface(content)
    } else {
      darkSurface(content)
    }
    // Without this return, content would be composed a second time by the branch below.
    return
  }
  // A true darkTheme selects lightSurface, whose palette passes isLight = false.
  if (darkTheme) {
    lightSurface(content)
  } else {
    darkSurface(content)
  }
}
