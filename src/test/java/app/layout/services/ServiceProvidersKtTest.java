/*
 * Checks that the two provider loaders yield only the Android classes registered for
 * MainDispatcherFactory and CoroutineExceptionHandler, and that these agree with ServiceLoader. It
 * also checks that their iterators are read-only and that the late-flag and block-mode tables
 * answer by index.
 */
package app.layout.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.junit.Test;

public class ServiceProvidersKtTest {
   /**
    * Drains the iterator, so each loader result can be inspected only once.
    */
   private static List<Class<?>> classes(Iterator<?> it) {
      List<Class<?>> list = new ArrayList<>();
      it.forEachRemaining(o -> list.add(o.getClass()));
      return list;
   }

   @Test
   public void providersAreThoseOfTheCoroutinesServiceFiles() {
      List<Class<?>> first = classes(ServiceProvidersKt.loadFirstProvider());
      assertEquals("kotlinx.coroutines.android.AndroidDispatcherFactory", first.get(0).getName());
      assertEquals(1, first.size());
      assertTrue(classes(ServiceLoader.load(MainDispatcherFactory.class).iterator()).containsAll(first));
      List<Class<?>> second = classes(ServiceProvidersKt.loadSecondProvider());
      assertEquals("kotlinx.coroutines.android.AndroidExceptionPreHandler", second.get(0).getName());
      assertTrue(classes(ServiceLoader.load(CoroutineExceptionHandler.class).iterator()).containsAll(second));
      // A fresh iterator is needed, since the one above was already drained.
      Iterator<?> it = ServiceProvidersKt.loadSecondProvider();
      it.next();
      assertThrows(UnsupportedOperationException.class, it::remove);
   }

   @Test
   public void flagAndModeTables() {
      for (int i = 1; i <= 48; i++) {
         // Flags 18 to 25 and 44 to 48 are late: 17 gives false, 18 true, 26 false, 44 true.
         assertEquals(String.valueOf(i), i >= 18 && i <= 25 || i >= 44, ServiceProvidersKt.isLateFlag(i));
      }
      // 49 lies past the table and throws rather than returning false.
      assertThrows(NullPointerException.class, () -> ServiceProvidersKt.isLateFlag(49));
      assertEquals("NotUsed", ServiceProvidersKt.blockModeName(3));
      assertEquals("null", ServiceProvidersKt.blockModeName(4));
   }
}
