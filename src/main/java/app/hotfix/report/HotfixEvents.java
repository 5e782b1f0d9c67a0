package app.hotfix.report;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.hotfix2.HotfixConfig;
import app.lifecycle.VirtualCore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event descriptors for the hotfix pipeline and kernel startup. The first argument of
 * each descriptor is the event key.
 */
public final class HotfixEvents {
    public static final HotfixEvents Companion = null;
    public static final EventDescriptor hotfixStart = new EventDescriptor("event_hotfix_startup", "热更开始");
    public static final EventDescriptor hotfixModuleLoadStart = new EventDescriptor("event_hotfix_module_load_startup", "模块加载开始");
    public static final EventDescriptor hotfixModuleLoadComplete = new EventDescriptor("event_hotfix_module_load_complete", "模块加载完成");
    public static final EventDescriptor hotfixRequestStart = new EventDescriptor("event_hotfix_request_startup", "热更请求开始");
    public static final EventDescriptor hotfixRequestComplete = new EventDescriptor("event_hotfix_request_complete", "热更请求结束");
    public static final EventDescriptor hotfixDownloadStart = new EventDescriptor("event_hotfix_download_startup", "热更下载开始");
    public static final EventDescriptor hotfixDownloadComplete = new EventDescriptor("event_hotfix_download_complete", "热更下载结束");
    public static final EventDescriptor hotfixDownloadZipCheck = new EventDescriptor("event_hotfix_download_zip_check", "热更下载文件检查");
    public static final EventDescriptor hotfixOatHappen = new EventDescriptor("event_hotfix_oat_happen", "android O 以上出现了oat文件");
    public static final EventDescriptor kernelVersion = new EventDescriptor("event_kernel_version", "内核AB实验");
    public static final EventDescriptor vcInitInstalledListFailed = new EventDescriptor("event_vc_init_all_installed_list", "初始化安装列表失败");

    /**
     * Returns the builder without sending it. Callers add their own params, then finish with
     * reportCommonParams.
     */
    public static final EventBuilder createEvent(EventDescriptor eventDescriptor) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "<this>");
        return Pandora.instance.newEvent(eventDescriptor);
    }

    /**
     * Adds the process type and the debug flag, then sends the event. It must be the last step,
     * because it sends.
     */
    public static final void reportCommonParams(EventBuilder eventBuilder) {
        eventBuilder.putParam("process", VirtualCore.INSTANCE.getProcessType().name());
        eventBuilder.putParam("debug_mode", HotfixConfig.isDebug);
        eventBuilder.send();
    }
}
