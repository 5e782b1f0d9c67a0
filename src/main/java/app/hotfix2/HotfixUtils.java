/*
 * Static helpers: removing files ending in .prof.prof under a directory, opening the login
 * destination through the navigation controller with Kotlin-style default arguments, forwarding a
 * parental-state refetch, and joining the internal path lists of two BaseDexClassLoaders by
 * reflection. In the join, entries of the new loader come before those of the old one.
 */
package app.hotfix2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.LoginSource;
import com.meta.box.party.R;
import com.meta.box.ui.login.LoginFragmentArgs;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;

public class HotfixUtils {
  public static final HotfixUtils INSTANCE = new HotfixUtils();

  /**
   * Only regular files whose absolute path ends in .prof.prof are deleted. Each result is logged
   * through Timber and not returned, so a failed delete does not stop the loop.
   */
  public static void deleteProfFiles(File root) {
    ExecutorService executor = LoaderUtilsKt.executor;
    for (File file : LoaderUtilsKt.collectFiles(root)) {
      if (file.isFile() && file.getAbsolutePath().endsWith(".prof.prof")) {
        String message = "delete " + file + " success " + file.delete();
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
      }
    }
  }

  /**
   * Kotlin default-argument bridge: each set bit in mask replaces one argument with its default.
   * Bit 2 sets popUpId to R.id.main, 4 sets isFirst to false, 8 sets id to 0, 0x10 sets text to
   * null, 0x20 sets loginSource to OTHER and 0x40 sets extra to null. The utils parameter is not
   * read.
   */
  public static void gotoLogin$default(HotfixUtils utils, Fragment fragment, int popUpId, boolean isFirst, Long id,
      String text, LoginSource loginSource, String extra, int mask) {
    int popUp = (mask & 2) != 0 ? R.id.main : popUpId;
    boolean first = (mask & 4) != 0 ? false : isFirst;
    Long idValue;
    if ((mask & 8) != 0) {
      idValue = 0L;
    } else {
      idValue = id;
    }
    String textValue = (mask & 0x10) != 0 ? null : text;
    LoginSource source;
    if ((mask & 0x20) != 0) {
      source = LoginSource.OTHER;
    } else {
      source = loginSource;
    }
    String extraValue = (mask & 0x40) != 0 ? null : extra;
    // A null id is also passed as 0 here.
    LoginFragmentArgs args = new LoginFragmentArgs(textValue, first, idValue != null ? idValue.longValue() : 0L,
        popUp, source, extraValue);
    Bundle bundle = args.toBundle();
    // findNavController throws if the fragment has no NavController.
    FragmentKt.findNavController(fragment).navigate(R.id.login, bundle, null);
  }

  /** Opens the login page from the given source, popping back to the main page after it. */
  public static void navigateToLogin(Fragment fragment, LoginSource loginSource) {
    // 0x5e is 0x40+0x10+0x08+0x04+0x02, so every argument but loginSource falls back to its
    // default, including popUpId.
    gotoLogin$default(INSTANCE, fragment, 0, false, null, null, loginSource, null, 0x5e);
  }

  /** Opens the login page from the given source, popping back to popUpId after it. */
  public static void navigateToLogin(Fragment fragment, int popUpId, LoginSource loginSource) {
    // 0x5c is 0x5e without bit 2, so the caller's popUpId is kept and the other defaults stay.
    gotoLogin$default(INSTANCE, fragment, popUpId, false, null, null, loginSource, null, 0x5c);
  }

  /**
   * Called when the parental page opened from a game closes: the parental settings may have
   * changed there, so the stored parental state is queried again for that game's next check.
   */
  public static void reFetchCurrentGameTimeAndParentalCatch(String gamePackageName) {
    ParentalStateRefetchKt.refetchParentalState(gamePackageName);
  }

  /**
   * Reads the pathList field declared on BaseDexClassLoader from both loaders and passes the two
   * objects to mergeFields. A failure while reading them is printed and reported as false.
   */
  public static boolean mergePathLists(BaseDexClassLoader oldLoader, BaseDexClassLoader newLoader) {
    try {
      Field field = BaseDexClassLoader.class.getDeclaredField("pathList");
      field.setAccessible(true);
      Object oldPathList = field.get(oldLoader);

      field = BaseDexClassLoader.class.getDeclaredField("pathList");
      field.setAccessible(true);
      Object newPathList = field.get(newLoader);

      return mergeFields(oldPathList, newPathList);
    } catch (Throwable e) {
      e.printStackTrace();
      return false;
    }
  }

  // Puts the entries of newData in front of those of oldData and stores the result in oldData.
  public static synchronized boolean mergeFields(Object oldData, Object newData) {
    try {
      // Only fields declared on oldData's own class are visited, not inherited ones.
      Field[] declaredFields = oldData.getClass().getDeclaredFields();
      for (Field field : declaredFields) {
        if (Modifier.isStatic(field.getModifiers())) continue;
        String fieldName = field.getName();
        // Static fields and fields whose lower-cased name contains "native" keep their old values.
        if (fieldName.toLowerCase().contains("native")) continue;
        field.setAccessible(true);

        Object oldValue;
        Object newValue;
        try {
          oldValue = field.get(oldData);
          // newData's class must declare a field with the same name. Otherwise the method returns
          // false, possibly after earlier fields were already replaced.
          Field younger_field = newData.getClass().getDeclaredField(field.getName());
          younger_field.setAccessible(true);
          newValue = younger_field.get(newData);
        } catch (Throwable e) {
          e.printStackTrace();
          return false;
        }

        // A field that is null on either side is left unchanged.
        if (newValue == null || oldValue == null) continue;
        // The new collection is mutated in place to take the old entries after its own, then
        // stored in oldData, so both objects then refer to the same collection.
        if (newValue instanceof Collection) {
          ((Collection) newValue).addAll((Collection) oldValue);
          field.set(oldData, newValue);
        } else {
          // Fields that are neither collections nor arrays are left unchanged. A primitive array
          // fails the Object[] cast, and the outer catch turns that into false.
          if (newValue.getClass().isArray()) {
            // oldValueAsArray holds newValue's entries and newValueAsArray holds oldValue's, so
            // new entries land first. Example: new [n1] and old [o1, o2] give [n1, o1, o2].
            Object[] oldValueAsArray = (Object[]) newValue;
            Object[] newValueAsArray = (Object[]) oldValue;

            Class<?> type = newValue.getClass().getComponentType();
            Object[] arrayToFill = (Object[]) Array.newInstance(type, oldValueAsArray.length + newValueAsArray.length);
            System.arraycopy(oldValueAsArray, 0, arrayToFill, 0, oldValueAsArray.length);
            System.arraycopy(newValueAsArray, 0, arrayToFill, oldValueAsArray.length, newValueAsArray.length);
            field.set(oldData, arrayToFill);
          }
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}
