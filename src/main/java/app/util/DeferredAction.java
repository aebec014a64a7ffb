package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OooOOO0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.lormevik.fplus.R;
import com.google.android.material.datepicker.OooO0o_2;
import com.google.android.material.datepicker.o00000_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.Random;

public final class DeferredAction implements Runnable {
   public final int mode;
   public final Object target;
   public final Object argument;

   public DeferredAction(Object target, int mode, Object argument) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void run() {
      switch(this.mode) {
      case 0:
         // In mode 0, only argument is used, and it must be a Context.
         Context context = (Context)this.argument;
         // From API 28 the helper supplies the main-looper handler; older releases build a plain
         // one.
         Handler handler = Build.VERSION.SDK_INT >= 28
               ? ProfileInstallerInitializer.OooO0O0_2.OooO00o(Looper.getMainLooper())
               : new Handler(Looper.getMainLooper());
         // Post after 5000 ms plus a random extra delay below 1000 ms.
         int jitter = new Random().nextInt(Math.max(1000, 1));
         // For example, a jitter of 250 posts after 5250 ms.
         handler.postDelayed(new OooOOO0_2(7, context), jitter + 5000);
         return;
      // Any other mode needs an OooO0o_2 target and a String format pattern.
      default:
         OooO0o_2 watcher = (OooO0o_2)this.target;
         String pattern = (String)this.argument;
         TextInputLayout layout = watcher.OooO;
         Context layoutContext = layout.getContext();
         String invalidFormat = layoutContext.getString(R.string.mtrl_picker_invalid_format);
         // Swapping spaces for non-breaking spaces (char 160) keeps the pattern and the example on
         // one line each.
         String formatUse = String.format(layoutContext.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char)160));
         String exampleTemplate = layoutContext.getString(R.string.mtrl_picker_invalid_format_example);
         Date today = new Date(o00000_2.OooO0o().getTimeInMillis());
         String example = watcher.OooOO0.format(today).replace(' ', (char)160);
         // The error has three lines: the format is invalid, the pattern to use, and today's date
         // as an example.
         layout.setError(invalidFormat + "\n" + formatUse + "\n" + String.format(exampleTemplate, example));
         watcher.OooO00o();
      }

   }
}
