/*
 * Throttles a callback: the first value is delivered at once, and a marker message queued on the
 * main looper blocks further values until it is dispatched after the delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedCallbackInvoker {
   public final long delay;
   public final TimeUnit unit;
   public final Function1 callback;
   public final Handler handler;
   /**
    * Message code used only as a pending marker; its presence in the handler's queue is the
    * throttle state.
    */
   private static final int WHAT = 6813;

   static {
      new Companion(null);
   }

   public DebouncedCallbackInvoker(long delay, TimeUnit unit, Function1 callback) {
      unit.getClass();
      callback.getClass();
      this.delay = delay;
      this.unit = unit;
      this.callback = callback;
      this.handler = new Handler(Looper.getMainLooper());
   }

   // Invokes the callback at once, then ignores further values until the delay has passed.
   public final void postCallback(Object value) {
      Handler handler = this.handler;
      if (!handler.hasMessages(WHAT)) {
         Message message = handler.obtainMessage(WHAT);
         // The marker is queued before the callback runs, so a postCallback made from inside the
         // callback is dropped. A delay of 2 seconds becomes 2000 ms.
         handler.sendMessageDelayed(message, this.unit.toMillis(this.delay));
         // The callback runs on the calling thread, not on the main looper.
         this.callback.invoke(value);
      }

   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
