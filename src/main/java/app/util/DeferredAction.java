/*
 * Runs one of two deferred jobs, chosen by mode, for posting to a handler or a thread. Mode 0
 * schedules a background profile write from the main looper. Any other mode shows the date
 * picker's invalid-format error on a watcher's TextInputLayout, reading the watcher's private
 * state through watcherMember. All three fields are fixed at construction; mode 0 ignores target
 * and needs a Context as argument.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.lormevik.fplus.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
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
         Context context = (Context)this.argument;
         // On API 28 and later the handler posts asynchronous messages, so sync barriers don't
         // hold them back; earlier releases get a plain main-looper handler.
         Handler handler = Build.VERSION.SDK_INT >= 28
               ? Handler.createAsync(Looper.getMainLooper())
               : new Handler(Looper.getMainLooper());
         // Post after 5000 ms plus a random extra delay below 1000 ms.
         int jitter = new Random().nextInt(Math.max(1000, 1));
         // The delayed callback only starts a new thread, so the write itself never runs on the
         // main thread; for example, a jitter of 420 posts it 5420 ms later.
         handler.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(context)).start(), jitter + 5000);
         return;
      // Any other mode needs a DateFormatTextWatcher target and a String format pattern.
      default:
         TextWatcher watcher = (TextWatcher)this.target;
         String pattern = (String)this.argument;
         TextInputLayout layout = (TextInputLayout)watcherMember(watcher, "textInputLayout");
         Context layoutContext = layout.getContext();
         String invalidFormat = layoutContext.getString(R.string.mtrl_picker_invalid_format);
         // Spaces in the pattern become non-breaking spaces (char 160), so the pattern is not
         // split across lines in the error text.
         String formatUse = String.format(layoutContext.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char)160));
         String exampleTemplate = layoutContext.getString(R.string.mtrl_picker_invalid_format_example);
         Date today = new Date(MaterialDatePicker.todayInUtcMilliseconds());
         // The example is today's date from the picker's UTC clock, formatted with the watcher's
         // own DateFormat, with spaces again made non-breaking.
         String example = ((DateFormat)watcherMember(watcher, "dateFormat")).format(today).replace(' ', (char)160);
         layout.setError(invalidFormat + "\n" + formatUse + "\n" + String.format(exampleTemplate, example));
         // The watcher is told of the invalid date only after the error text is set; any return
         // value is ignored.
         watcherMember(watcher, "onInvalidDate");
      }

   }

   // material's DateFormatTextWatcher keeps its layout and format private and onInvalidDate to its package:
   // reached here as its own error runnable reaches them.
   private static Object watcherMember(Object watcher, String name) {
      try {
         Class<?> type = Class.forName("com.google.android.material.datepicker.DateFormatTextWatcher");
         // Only onInvalidDate is treated as a method: it is invoked with no arguments, and its
         // result is returned, which is null for a void method.
         if (name.equals("onInvalidDate")) {
            Method method = type.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(watcher);
         }
         Field field = type.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(watcher);
      } catch (ReflectiveOperationException e) {
         // Any lookup or access failure, such as a renamed member, surfaces as an unchecked
         // IllegalStateException that carries the cause.
         throw new IllegalStateException(e);
      }
   }
}
