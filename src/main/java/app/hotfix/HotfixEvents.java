/*
 * Holds the analytics descriptors for the module load, request, download, zip check, oat and
 * kernel experiment stages, each pairing an event key with a readable label. newEvent starts a
 * builder from the shared Pandora instance, and send attaches the shared params map before
 * sending, so each event sent through it carries the same extra parameters.
 */
package app.hotfix;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class HotfixEvents {
    public static final HotfixEvents INSTANCE = null;
    public static final EventDescriptor MODULE_LOAD_START = new EventDescriptor("meta_verse_hotfix_module_load_startup", "MetaVerse模块加载开始");
    public static final EventDescriptor MODULE_LOAD_COMPLETE = new EventDescriptor("meta_verse_hotfix_module_load_complete", "MetaVerse模块加载完成");
    public static final EventDescriptor REQUEST_START = new EventDescriptor("meta_verse_hotfix_request_startup", "MetaVerse热更请求开始");
    public static final EventDescriptor REQUEST_COMPLETE = new EventDescriptor("meta_verse_hotfix_request_complete", "MetaVerse热更请求结束");
    public static final EventDescriptor DOWNLOAD_START = new EventDescriptor("meta_verse_hotfix_download_startup", "MetaVerse热更下载开始");
    public static final EventDescriptor DOWNLOAD_COMPLETE = new EventDescriptor("meta_verse_hotfix_download_complete", "MetaVerse热更下载结束");
    public static final EventDescriptor DOWNLOAD_ZIP_CHECK = new EventDescriptor("meta_verse_hotfix_download_zip_check", "MetaVerse热更下载文件检查");
    public static final EventDescriptor OAT_HAPPEN = new EventDescriptor("meta_verse_hotfix_oat_happen", "MetaVerse android O 以上出现了oat文件");
    public static final EventDescriptor KERNEL_VERSION = new EventDescriptor("meta_verse_kernel_version", "MetaVerse内核AB实验");
    /**
     * Insertion-ordered map shared by all senders; it starts empty, and whatever is put in it is
     * added to every event passed through send.
     */
    public static final Map<String, Object> params = new LinkedHashMap();

    public static final EventBuilder newEvent(EventDescriptor eventDescriptor) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "<this>");
        return Pandora.instance.newEvent(eventDescriptor);
    }

    /**
     * An event sent directly on its builder skips these shared params.
     */
    public static final void send(EventBuilder eventBuilder) {
        eventBuilder.putParams(params);
        eventBuilder.send();
    }
}
