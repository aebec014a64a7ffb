package app.compose.surface

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.window.WindowHost
import app.window.BarStyleDefault
import widgets.MaterialInternals

// Palette with isLight = false, mostly white text and light-content system bars.
@Composable
fun lightSurface(content: @Composable () -> Unit) {
  // Reads the current typography; every style is replaced below.
  MaterialTheme.typography
  // The thirteen styles are positional, so their order fixes which slot each size lands in: 57
  // down to 22, then 16, 14, 12, 14, 12, 11.
  val typography = MaterialInternals.typography(
    TextStyle(Color.White, 57.sp),
    TextStyle(Color.White, 45.sp),
    TextStyle(Color.White, 36.sp),
    TextStyle(Color.White, 32.sp),
    TextStyle(Color.White, 28.sp),
    TextStyle(Color.White, 24.sp),
    TextStyle(Color.White, 22.sp),
    TextStyle(Color(0xffe3e2e6), 16.sp),
    TextStyle(Color.White, 14.sp),
    TextStyle(Color(0xffe3e2e6), 12.sp),
    TextStyle(Color.White, 14.sp),
    TextStyle(Color.White, 12.sp),
    TextStyle(Color.White, 11.sp),
  )

  // Reads the current colors; every color is replaced below.
  MaterialTheme.colors
  // Twelve positional colors followed by the isLight flag; reordering them changes which role each
  // color fills.
  val colors = Colors(
    Color(0xffafc6ff),
    Color(0xff17448f),
    Color(0xffbfc6dc),
    Color(0xff404659),
    Color(0xff2c2f39),
    Color(0xff2c2f39),
    Color(0xffffb4ab),
    Color(0xff002d6d),
    Color(0xff293042),
    Color(0xffe3e2e6),
    Color(0xffe3e2e6),
    Color(0xff690005),
    false,
  )

  MaterialTheme(colors, typography) {
    // Uses the same value as the Surface's color below, so change both together when changing the
    // background.
    WindowHost.fromComposer().BarStyleDefault(Color(0xff2c2f39), false)

    Surface(
      modifier = Modifier,
      color = Color(0xff2c2f39),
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
  MaterialTheme.typography
  // Same sizes and order as lightSurface, but no color is set here.
  val typography = MaterialInternals.typography(
    TextStyle(fontSize = 57.sp),
    TextStyle(fontSize = 45.sp),
    TextStyle(fontSize = 36.sp),
    TextStyle(fontSize = 32.sp),
    TextStyle(fontSize = 28.sp),
    TextStyle(fontSize = 24.sp),
    TextStyle(fontSize = 22.sp),
    TextStyle(fontSize = 16.sp),
    TextStyle(fontSize = 14.sp),
    TextStyle(fontSize = 12.sp),
    TextStyle(fontSize = 14.sp),
    TextStyle(fontSize = 12.sp),
    TextStyle(fontSize = 11.sp),
  )

  // Reads the current colors; every color is replaced below.
  MaterialTheme.colors
  val colors = Colors(
    Color(0xffe89f5b),
    Color(0xfff2c18c),
    Color(0xffe89f5b),
    Color(0xffca9d7c),
    Color(0xfff8fafb),
    Color(0xfff8fafb),
    Color(0xff790000),
    Color.White,
    Color.White,
    Color(0xff090909),
    Color(0xff090909),
    Color.White,
    true,
  )

  MaterialTheme(colors, typography) {
    // Uses the same value as the Surface's color below, so change both together when changing the
    // background.
    WindowHost.fromComposer().BarStyleDefault(Color(0xfff8fafb), true)

    Surface(
      modifier = Modifier,
      color = Color(0xfff8fafb),
      contentColor = colors.onSurface,
    ) {
      content()
    }
  }
}

@Composable
fun themedSurface(
  darkTheme: Boolean = isSystemInDarkTheme(),
  dynamicColor: Boolean = true,
  content: @Composable () -> Unit,
) {
  // With dynamicColor the system setting is read again and darkTheme is ignored.
  if (dynamicColor) {
    // Reads the system setting again rather than darkTheme, so the darkTheme argument has no
    // effect while dynamicColor is true.
    if (isSystemInDarkTheme()) {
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
