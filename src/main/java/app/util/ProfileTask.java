package app.util;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;
import java.lang.reflect.Field;

public final class ProfileTask implements Runnable {
   public final int mode;
   public final Object target;
   public final int index;
   public final Object value;

   /**
    * Index comes before mode here, unlike the field order.
    */
   public ProfileTask(int index, int mode, Object target, Serializable value) {
      this.mode = mode;
      this.target = target;
      this.index = index;
      this.value = value;
   }

   // The mode selects which kind of target receives the code and value.
   @Override
   public void run() {
      switch (this.mode) {
          case 0:
             DeviceProfileWriter owner = (DeviceProfileWriter)this.target;
             int code = this.index;
             Object data = this.value;
             diagnostics(owner).onResultReceived(code, data);
             return;
          // Every mode other than 0 treats target as a DiagnosticsCallback; any other target type
          // throws ClassCastException.
          default:
             ProfileInstaller.DiagnosticsCallback callback = (ProfileInstaller.DiagnosticsCallback)this.target;
             int resultCode = this.index;
             Object resultData = this.value;
             callback.onResultReceived(resultCode, resultData);
      }
   }

   // The writer keeps its diagnostics callback private: read it as the writer's own result() does.
   private static ProfileInstaller.DiagnosticsCallback diagnostics(DeviceProfileWriter owner) {
      try {
         Field field = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
         field.setAccessible(true);
         return (ProfileInstaller.DiagnosticsCallback) field.get(owner);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
