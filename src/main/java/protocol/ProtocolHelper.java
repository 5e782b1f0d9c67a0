/*
 * Drives the user-protocol consent flow. needsAgreement() reads a stored flag, and
 * showProtocolDialog() opens the first dialog with AgreeAction and NopeAction. Agreeing stores
 * consent and opens the permission dialog with the caller's callback. Refusing opens a second
 * prompt, whose choices lead to agreement, a third prompt, or back to the first dialog. Settings
 * come from a DataStores resolved lazily through Koin, so Koin must be started before getService()
 * is first called.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.kv.DataStores;
import app.util2.PackageUtils;

import com.meta.box.ui.protocol.ProtocolAgainDialogFragment;
import com.meta.box.ui.protocol.ProtocolDialogFragment;
import com.meta.box.ui.protocol.ProtocolPermissionDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 用户协议
 */
public final class ProtocolHelper {

  public final DataStores getService() {
    // Reads through the Kotlin Lazy, which runs ServiceLookup on first access and returns the
    // cached DataStores afterwards.
    return (DataStores) serviceLazy.getValue();
  }

  public static final ProtocolHelper instance = new ProtocolHelper();

  public final boolean needsAgreement() {
    // A missing key reads as false, so a store that never recorded agreement reports that
    // agreement is needed.
    return !getService().getSettingsStore().mmkv.getBoolean("key_protocol_agree", false);
  }

  /**
   * The agree handler for the first dialog. It takes the same steps as PermissionAgreeAction but
   * logs the first-click event.
   */
  public static final class AgreeAction extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentActivity activity;
    public final Function0<Unit> callback;

    public AgreeAction(FragmentActivity activity, Function0<Unit> callback) {
      super(0);
      this.activity = activity;
      this.callback = callback;
    }

    @Override
    public Unit invoke() {
      ProtocolHelper.instance.getService().getSettingsStore().setProtocolAgreed();
      Pandora.INSTANCE.kind(EventNames.agreeYhxyClickOne).send();
      // 权限预授
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      showPermissionDialog(instance, fragmentManager, this.callback);
      return Unit.INSTANCE;
    }
  }

  /** 权限申请 */
  public static final void showPermissionDialog(ProtocolHelper instance, FragmentManager fragmentManager, Function0<Unit> callback) {
    // A fresh fragment is made on each call. The callback is set before show(), so the dialog
    // already holds it when it is attached.
    ProtocolPermissionDialogFragment fragment = new ProtocolPermissionDialogFragment();
    fragment.setCallback(callback);
    fragment.show(fragmentManager, "ProtocolPermissionDialogFragment");
  }

  /**
   * The refusal handler for the first dialog. It logs the refusal and opens the second prompt,
   * passing false as the last flag where the third prompt passes true.
   */
  public static final class NopeAction extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentActivity activity;
    public final Function0<Unit> callback;

    public NopeAction(FragmentActivity activity, Function0<Unit> callback) {
      super(0);
      this.activity = activity;
      this.callback = callback;
    }

    @Override
    public Unit invoke() {
      Pandora.INSTANCE.kind(EventNames.disagreeYhxyClickOne).send();
      // 显示二次弹框
      ProtocolAgainDialogFragment.Companion
          .show(
              activity.getSupportFragmentManager(),
              new PermissionAgreeAction(activity, callback),
              new AgainAction(activity, callback),
              new NopeRetryAction(activity, callback),
              false
              );
      return Unit.INSTANCE;
    }
  }

  /**
   * Both actions capture the same activity and callback, so every branch carries the original
   * callback forward until a permission dialog receives it.
   */
  public final void showProtocolDialog(final FragmentActivity activity, final Function0<Unit> callback) {
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    AgreeAction agreeAction = new AgreeAction(activity, callback);
    NopeAction nopeAction = new NopeAction(activity, callback);
    ProtocolDialogFragment fragment = new ProtocolDialogFragment();
    fragment.setAgree(agreeAction);
    fragment.setNope(nopeAction);
    // The tag names the fragment inside the activity's FragmentManager.
    fragment.show(supportFragmentManager, "ProtocolDialogFragment");
  }

  /**
   * Built once per process from the ServiceLookup singleton.
   */
  public static final Lazy serviceLazy = PackageUtils.createLazy(ServiceLookup.instance);

  /**
   * Resolves DataStores from Koin's root scope with no qualifier and no parameters.
   */
  public static final class ServiceLookup extends Lambda<DataStores> implements Function0<DataStores> {

    public static final ServiceLookup instance = new ServiceLookup();

    public ServiceLookup() {
      super(0);
    }

    public DataStores invoke() {
      org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
      if (koinApplication == null) {
        // Thrown on the first getService() call if Koin's global context is still empty.
        throw new IllegalStateException("KoinApplication has not been started");
      }
      return (DataStores) koinApplication.getScopeRegistry().getRootScope()
          .get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
  }
}
