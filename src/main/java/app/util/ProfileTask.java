package app.util;

import androidx.profileinstaller.OooO0O0_2;
import androidx.profileinstaller.OooO0OO_2;

import java.io.Serializable;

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
             OooO0O0_2 owner = (OooO0O0_2)this.target;
             int code = this.index;
             Object data = this.value;
             owner.OooO0O0.OooO0O0(code, data);
             return;
          // Every mode other than 0 treats target as OooO0OO_2.OooO0OO_3; any other target type
          // throws ClassCastException.
          default:
             OooO0OO_2.OooO0OO_3 callback = (OooO0OO_2.OooO0OO_3)this.target;
             int resultCode = this.index;
             Object resultData = this.value;
             callback.OooO0O0(resultCode, resultData);
      }
   }
}
