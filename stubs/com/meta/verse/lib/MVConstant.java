// Stand-in for the game engine's constant names (com.meta.verse.lib.MVConstant): bridge actions,
// events out of the engine, questions into the host, initialise parameters and lifecycle steps.
package com.meta.verse.lib;

public final class MVConstant {
    private MVConstant() {
    }

    public static final String BRIDGE_ACTION_UE_QUITE = "ue_quite";
    public static final String BRIDGE_ACTION_UE_ENTER_GAME_SUCCESS = "ue_enter_game_success";
    public static final String BRIDGE_ACTION_UE_ENTER_GAME_FAILED = "ue_enter_game_failed";

    public static final String OUT_AVAILABLE = "out_available";
    public static final String OUT_DOWNLOAD = "out_download";
    public static final String OUT_START_GAME = "out_start_game";
    public static final String OUT_START_GAME_USE_VIEW = "out_start_game_use_view";
    public static final String OUT_UPDATE_PROGRESS = "out_update_progress";
    public static final String OUT_UPDATE_RESULT = "out_update_result";
    public static final String OUT_SPECIFY_VERSION_PROGRESS = "out_specify_version_progress";
    public static final String OUT_SPECIFY_VERSION_RESULT = "out_specify_version_result";

    public static final String IN_AUTO_UPDATE = "in_auto_update";
    public static final String IN_COMMON_PARAMS = "in_common_params";
    public static final String IN_COMMON_APK_CHANNEL_ID = "apkChannelId";
    public static final String IN_COMMON_CHANNEL_ID = "channelId";
    public static final String IN_COMMON_DEVICE_ID = "deviceId";
    public static final String IN_COMMON_TOKEN = "token";
    public static final String IN_COMMON_USER_ID = "userId";
    public static final String IN_GAME_INFO_API = "in_game_info_api";
    public static final String IN_HTTP_BASE_HEAD = "in_http_base_head";
    public static final String IN_INIT_DOWNLOAD = "in_init_download";
    public static final String IN_MGS_OPEN_API = "in_mgs_open_api";
    public static final String IN_OPENID_API = "in_openid_api";

    public static final String INIT_ABI = "abi";
    public static final String INIT_DEBUG = "debug";
    public static final String INIT_HOTFIX_FILE = "hotfixFile";
    public static final String INIT_HOTFIX_FILE_EXT = "hotfixFileExt";
    public static final String INIT_HOTFIX_HOST = "hotfixHost";
    public static final String INIT_HOTFIX_VERSION = "hotfixVersion";
    public static final String INIT_HOTFIX_VERSION_CODE = "hotfixVersionCode";
    public static final String INIT_HOTFIX_VERSION_FILE = "hotfixVersionFile";
    public static final String INIT_ROOM_URL = "roomUrl";

    public static final String OP_USE_VERSION = "use_version";

    public static final String ON_ANY = "on_any";
    public static final String ON_CREATE = "on_create";
    public static final String ON_START = "on_start";
    public static final String ON_RESUME = "on_resume";
    public static final String ON_PAUSE = "on_pause";
    public static final String ON_STOP = "on_stop";
    public static final String ON_DESTROY = "on_destroy";
    public static final String ON_AFTER = "on_after";
}
