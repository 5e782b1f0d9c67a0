/*
 * Holds the app's key-value storage: ten MMKV instances opened eagerly by ID, plus typed store
 * wrappers built lazily on top of them. Each wrapper sits in a kotlin Lazy whose factory reads the
 * MMKV fields of the enclosing instance. So a wrapper is constructed only when its getter, or the
 * Lazy's getValue, is first called, and later calls get that same object. Many wrappers share
 * appDataStore or commonStore, so they read and write one underlying file. Alias getters hand back
 * an existing wrapper under a second name; communityKv alone builds a new wrapper on every call.
 */
package app.kv;

import app.adfree.AdFreeStore;
import app.util2.PackageUtils;
import com.meta.box.data.kv.AnalyticKV;
import com.meta.box.data.kv.DownloadKV;
import com.meta.box.data.kv.LocalAccountKV;
import com.meta.box.data.kv.SuperGameKV;
import com.meta.box.data.kv.MgsKV;
import com.meta.box.data.kv.VirtualSpaceKV;
import com.tencent.mmkv.MMKV;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Constructing an instance opens every MMKV ID below at once, so MMKV must already be initialized
 * before this class is created; the wrappers cost nothing until first requested. Some wrappers
 * have no getter: scratchMmkvHolder, searchHistory, webMmkvHolder, mmkvHolder, mmkvBackedStore and
 * appMmkvHolder. Callers reach those through the public Lazy field and its getValue.
 */
public final class DataStores {
    /**
     * Mode 2 is MMKV's multi-process mode, which every ID here uses, so the app's other processes
     * can open the same files and see the writes. The ID string names the file on disk: renaming
     * it opens an empty store and leaves the old data unread.
     */
    public final MMKV commonStore = MMKV.mmkvWithID("id_common", 2);
    /**
     * Backing file for most wrappers below, so their keys share one namespace: two wrappers
     * writing the same key overwrite each other's value.
     */
    public final MMKV appDataStore = MMKV.mmkvWithID("id_meta_app", 2);
    public final MMKV webDataStore = MMKV.mmkvWithID("id_web_data", 2);
    /**
     * AnalyticKV is the only wrapper built on this ID, and it takes analyticsGameStore as its
     * second store.
     */
    public final MMKV analyticsStore = MMKV.mmkvWithID("analytics", 2);
    public final MMKV analyticsGameStore = MMKV.mmkvWithID("id_analytics_game", 2);
    /**
     * Read only by the SearchHistoryStore wrapper, which has no getter here.
     */
    public final MMKV searchHistoryStore = MMKV.mmkvWithID("id_search_history", 2);
    /**
     * Backs DevSettingsStore alone, so developer flags stay apart from the regular app data in
     * appDataStore.
     */
    public final MMKV developerMmkv = MMKV.mmkvWithID("id_developer", 2);
    /**
     * Two wrappers use this file: AdTimestampStore (alongside appDataStore) and SplashAdStore.
     */
    public final MMKV downloadAdStore = MMKV.mmkvWithID("id_download_ad", 2);
    /**
     * Only StartupKvStore is built on this file.
     */
    public final MMKV gameDataStore = MMKV.mmkvWithID("id_meta_game", 2);
    /** The community's flags (whether the post rule has been read). */
    public final MMKV communityStore = MMKV.mmkvWithID("id_community", 2);

    /**
     * Each factory reads its MMKV field through DataStores.this when invoke runs, not when the
     * Lazy is declared. So the order of field declarations does not matter: by the time a caller
     * can ask for a wrapper, the constructor has finished and every MMKV field is set.
     */
    public final Lazy appStateStore = PackageUtils.createLazy(new Function0<AppStateStore>() {
        @Override // kotlin.jvm.functions.Function0
        public AppStateStore invoke() {
            return new AppStateStore(DataStores.this.appDataStore);
        }
    });

    /**
     * UserStore spans two files. It receives commonStore first and appDataStore second; swapping
     * them would point each of its keys at the other file.
     */
    public final Lazy userStore = PackageUtils.createLazy(new Function0<UserStore>() {
        @Override // kotlin.jvm.functions.Function0
        public UserStore invoke() {
            return new UserStore(DataStores.this.commonStore, DataStores.this.appDataStore);
        }
    });

    /**
     * LocalAccountKV lives in commonStore next to UserStore's common half, so both see the same
     * keys there.
     */
    public final Lazy localAccountKV = PackageUtils.createLazy(new Function0<LocalAccountKV>() {
        @Override // kotlin.jvm.functions.Function0
        public LocalAccountKV invoke() {
            return new LocalAccountKV(DataStores.this.commonStore);
        }
    });

    /**
     * The device-id wrapper is backed by commonStore, not appDataStore.
     */
    public final Lazy deviceIdStore = PackageUtils.createLazy(new Function0<DeviceIdStore>() {
        @Override // kotlin.jvm.functions.Function0
        public DeviceIdStore invoke() {
            return new DeviceIdStore(DataStores.this.commonStore);
        }
    });

    /**
     * Besides appDataStore, DownloadKV receives this container itself. This lets it reach sibling
     * wrappers through their getters, and those wrappers are then built on first use like any
     * other.
     */
    public final Lazy downloadKV = PackageUtils.createLazy(new Function0<DownloadKV>() {
        @Override // kotlin.jvm.functions.Function0
        public DownloadKV invoke() {
            return new DownloadKV(DataStores.this.appDataStore, DataStores.this);
        }
    });

    public final Lazy settingsStore = PackageUtils.createLazy(new Function0<SettingsStore>() {
        @Override // kotlin.jvm.functions.Function0
        public SettingsStore invoke() {
            return new SettingsStore(DataStores.this.appDataStore);
        }
    });

    /**
     * AdFreeStore takes the same two files, in the same order, as UserStore.
     */
    public final Lazy adFreeStore = PackageUtils.createLazy(new Function0<AdFreeStore>() {
        @Override // kotlin.jvm.functions.Function0
        public AdFreeStore invoke() {
            return new AdFreeStore(DataStores.this.commonStore, DataStores.this.appDataStore);
        }
    });

    public final Lazy dressUpStore = PackageUtils.createLazy(new Function0<DressUpStore>() {
        @Override // kotlin.jvm.functions.Function0
        public DressUpStore invoke() {
            return new DressUpStore(DataStores.this.commonStore);
        }
    });

    /**
     * MetaAppStore has a getter named getAppKvStore that matches this field's name rather than the
     * type's name.
     */
    public final Lazy appKvStore = PackageUtils.createLazy(new Function0<MetaAppStore>() {
        @Override // kotlin.jvm.functions.Function0
        public MetaAppStore invoke() {
            return new MetaAppStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy launchStore = PackageUtils.createLazy(new Function0<LaunchStore>() {
        @Override
        public LaunchStore invoke() {
            return new LaunchStore(DataStores.this.appDataStore);
        }
    });

    /**
     * No getter exists for this holder; use scratchMmkvHolder.getValue() and cast to
     * ScratchMmkvHolder.
     */
    public final Lazy scratchMmkvHolder = PackageUtils.createLazy(new Function0<ScratchMmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public ScratchMmkvHolder invoke() {
            return new ScratchMmkvHolder(DataStores.this.appDataStore);
        }
    });

    /**
     * The only wrapper that reads both analytics IDs: analyticsStore first, analyticsGameStore
     * second.
     */
    public final Lazy analyticKV = PackageUtils.createLazy(new Function0<AnalyticKV>() {
        @Override // kotlin.jvm.functions.Function0
        public AnalyticKV invoke() {
            return new AnalyticKV(DataStores.this.analyticsStore, DataStores.this.analyticsGameStore);
        }
    });

    public final Lazy searchHistory = PackageUtils.createLazy(new Function0<SearchHistoryStore>() {
        @Override // kotlin.jvm.functions.Function0
        public SearchHistoryStore invoke() {
            return new SearchHistoryStore(DataStores.this.searchHistoryStore);
        }
    });

    /**
     * webDataStore is read only through this holder, which likewise has no getter.
     */
    public final Lazy webMmkvHolder = PackageUtils.createLazy(new Function0<WebMmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public WebMmkvHolder invoke() {
            return new WebMmkvHolder(DataStores.this.webDataStore);
        }
    });

    public final Lazy devSettingsStore = PackageUtils.createLazy(new Function0<DevSettingsStore>() {
        @Override // kotlin.jvm.functions.Function0
        public DevSettingsStore invoke() {
            return new DevSettingsStore(DataStores.this.developerMmkv);
        }
    });

    public final Lazy recordAudioStore = PackageUtils.createLazy(new Function0<RecordAudioStore>() {
        @Override // kotlin.jvm.functions.Function0
        public RecordAudioStore invoke() {
            return new RecordAudioStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy domainNameStore = PackageUtils.createLazy(new Function0<DomainNameStore>() {
        @Override // kotlin.jvm.functions.Function0
        public DomainNameStore invoke() {
            return new DomainNameStore(DataStores.this.appDataStore);
        }
    });

    /**
     * This store draws on appDataStore and downloadAdStore, so its state is split across both
     * files. SplashAdStore sees only the downloadAdStore part.
     */
    public final Lazy adTimestampStore = PackageUtils.createLazy(new Function0<AdTimestampStore>() {
        @Override // kotlin.jvm.functions.Function0
        public AdTimestampStore invoke() {
            return new AdTimestampStore(DataStores.this.appDataStore, DataStores.this.downloadAdStore);
        }
    });

    public final Lazy miscMmkvHolder = PackageUtils.createLazy(new Function0<MiscMmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public MiscMmkvHolder invoke() {
            return new MiscMmkvHolder(DataStores.this.appDataStore);
        }
    });

    public final Lazy invitePrefs = PackageUtils.createLazy(new Function0<InvitePrefs>() {
        @Override // kotlin.jvm.functions.Function0
        public InvitePrefs invoke() {
            return new InvitePrefs(DataStores.this.appDataStore);
        }
    });

    /**
     * The only private Lazy in the class, so getTestConfigStore is the only way to reach this
     * store from outside.
     */
    private final Lazy testConfigStore = PackageUtils.createLazy(new Function0<TestConfigStore>() {
        @Override // kotlin.jvm.functions.Function0
        public TestConfigStore invoke() {
            return new TestConfigStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy mmkvHolder = PackageUtils.createLazy(new Function0<MmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public MmkvHolder invoke() {
            return new MmkvHolder(DataStores.this.appDataStore);
        }
    });

    public final Lazy profileMmkvHolder = PackageUtils.createLazy(new Function0<ProfileMmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public ProfileMmkvHolder invoke() {
            return new ProfileMmkvHolder(DataStores.this.appDataStore);
        }
    });

    public final Lazy mmkvRef = PackageUtils.createLazy(new Function0<MmkvRef>() {
        @Override // kotlin.jvm.functions.Function0
        public MmkvRef invoke() {
            return new MmkvRef(DataStores.this.appDataStore);
        }
    });

    /**
     * StartupKvStore is the one wrapper on gameDataStore. Like DownloadKV, it also receives this
     * container so it can reach sibling stores.
     */
    public final Lazy startupKvStore = PackageUtils.createLazy(new Function0<StartupKvStore>() {
        @Override // kotlin.jvm.functions.Function0
        public StartupKvStore invoke() {
            return new StartupKvStore(DataStores.this.gameDataStore, DataStores.this);
        }
    });

    public final Lazy playedGameStore = PackageUtils.createLazy(new Function0<PlayedGameStore>() {
        @Override // kotlin.jvm.functions.Function0
        public PlayedGameStore invoke() {
            return new PlayedGameStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy videoLikeStore = PackageUtils.createLazy(new Function0<VideoLikeStore>() {
        @Override // kotlin.jvm.functions.Function0
        public VideoLikeStore invoke() {
            return new VideoLikeStore(DataStores.this.appDataStore);
        }
    });

    /**
     * Despite the suffix in its name, this is an ordinary Lazy field, and getGameStore reads it
     * the same way as the others.
     */
    public final Lazy gameStore$delegate = PackageUtils.createLazy(new Function0<GameStore>() {
        @Override
        public GameStore invoke() {
            return new GameStore(DataStores.this.appDataStore);
        }
    });

    /**
     * fileStore and mmkvBackedStore share a type but not a backing file: this one wraps
     * commonStore, the other appDataStore. Data written through one is therefore not visible
     * through the other, even though the two objects look interchangeable.
     */
    public final Lazy fileStore = PackageUtils.createLazy(new Function0<MmkvBackedStore>() {
        @Override // kotlin.jvm.functions.Function0
        public MmkvBackedStore invoke() {
            return new MmkvBackedStore(DataStores.this.commonStore);
        }
    });

    public final Lazy splashAdStore = PackageUtils.createLazy(new Function0<SplashAdStore>() {
        @Override // kotlin.jvm.functions.Function0
        public SplashAdStore invoke() {
            return new SplashAdStore(DataStores.this.downloadAdStore);
        }
    });

    /**
     * Has no getter; getFileStore returns the commonStore-backed instance above, not this one.
     */
    public final Lazy mmkvBackedStore = PackageUtils.createLazy(new Function0<MmkvBackedStore>() {
        @Override // kotlin.jvm.functions.Function0
        public MmkvBackedStore invoke() {
            return new MmkvBackedStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy qrDomainStore = PackageUtils.createLazy(new Function0<QrDomainStore>() {
        @Override // kotlin.jvm.functions.Function0
        public QrDomainStore invoke() {
            return new QrDomainStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy youthsLimitStore = PackageUtils.createLazy(new Function0<YouthsLimitStore>() {
        @Override // kotlin.jvm.functions.Function0
        public YouthsLimitStore invoke() {
            return new YouthsLimitStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy urlSettings = PackageUtils.createLazy(new Function0<MetaUrlSettings>() {
        @Override // kotlin.jvm.functions.Function0
        public MetaUrlSettings invoke() {
            return new MetaUrlSettings(DataStores.this.appDataStore);
        }
    });

    public final Lazy mgsKV = PackageUtils.createLazy(new Function0<MgsKV>() {
        @Override // kotlin.jvm.functions.Function0
        public MgsKV invoke() {
            return new MgsKV(DataStores.this.appDataStore);
        }
    });

    public final Lazy superGameKV = PackageUtils.createLazy(new Function0<SuperGameKV>() {
        @Override
        public SuperGameKV invoke() {
            return new SuperGameKV(DataStores.this.appDataStore);
        }
    });

    /**
     * A method may share its name with the field because Java keeps methods and fields apart. This
     * method reads the Lazy field. The cast cannot fail because the factory only returns a
     * SuperGameKV.
     */
    public final SuperGameKV superGameKV() {
        return (SuperGameKV) this.superGameKV.getValue();
    }

    public final Lazy virtualSpaceKV = PackageUtils.createLazy(new Function0<VirtualSpaceKV>() {
        @Override // kotlin.jvm.functions.Function0
        public VirtualSpaceKV invoke() {
            return new VirtualSpaceKV(DataStores.this.appDataStore);
        }
    });

    public final VirtualSpaceKV getVirtualSpaceKV() {
        return (VirtualSpaceKV) this.virtualSpaceKV.getValue();
    }

    public final Lazy npsVersionSettings = PackageUtils.createLazy(new Function0<NpsVersionSettings>() {
        @Override // kotlin.jvm.functions.Function0
        public NpsVersionSettings invoke() {
            return new NpsVersionSettings(DataStores.this.appDataStore);
        }
    });

    public final Lazy gsonStore = PackageUtils.createLazy(new Function0<GsonStore>() {
        @Override // kotlin.jvm.functions.Function0
        public GsonStore invoke() {
            return new GsonStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy realNameStore = PackageUtils.createLazy(new Function0<RealNameStore>() {
        @Override // kotlin.jvm.functions.Function0
        public RealNameStore invoke() {
            return new RealNameStore(DataStores.this.appDataStore);
        }
    });

    public final Lazy parentalModelPrefs = PackageUtils.createLazy(new Function0<ParentalModelPrefs>() {
        @Override // kotlin.jvm.functions.Function0
        public ParentalModelPrefs invoke() {
            return new ParentalModelPrefs(DataStores.this.appDataStore);
        }
    });

    public final Lazy appMmkvHolder = PackageUtils.createLazy(new Function0<AppMmkvHolder>() {
        @Override // kotlin.jvm.functions.Function0
        public AppMmkvHolder invoke() {
            return new AppMmkvHolder(DataStores.this.appDataStore);
        }
    });

    /**
     * Every get method below follows the same steps. The first call runs the field's factory and
     * later calls return the stored wrapper. The cast is needed because the fields are declared as
     * raw Lazy, so getValue returns Object.
     */
    public final AdFreeStore getAdFreeStore() {
        return (AdFreeStore) this.adFreeStore.getValue();
    }

    public final MmkvBackedStore getFileStore() {
        return (MmkvBackedStore) this.fileStore.getValue();
    }

    public final ProfileMmkvHolder getProfileMmkvHolder() {
        return (ProfileMmkvHolder) this.profileMmkvHolder.getValue();
    }

    public final GsonStore getGsonStore() {
        return (GsonStore) this.gsonStore.getValue();
    }

    public final DomainNameStore getDomainNameStore() {
        return (DomainNameStore) this.domainNameStore.getValue();
    }

    public final UserStore getUserStore() {
        return (UserStore) this.userStore.getValue();
    }

    /** The signed-in account's store, under the name most callers give it. */
    public final UserStore getAccountCache() {
        // Returns the same UserStore object as getUserStore and never builds a second one, so
        // state held in it is shared under both names.
        return getUserStore();
    }

    public final AnalyticKV getAnalyticKV() {
        return (AnalyticKV) this.analyticKV.getValue();
    }

    public final AppStateStore getAppStateStore() {
        return (AppStateStore) this.appStateStore.getValue();
    }

    /** The app-state store, read by the in-game purchase for the session's pandora switch. */
    public final AppStateStore getSessionCache() {
        return getAppStateStore();
    }

    /**
     * A third name for the one AppStateStore instance, after getAppStateStore and getSessionCache;
     * all three return the same object.
     */
    public final AppStateStore getProfileStore() {
        return getAppStateStore();
    }

    public final SettingsStore getSettingsStore() {
        return (SettingsStore) this.settingsStore.getValue();
    }

    public final DevSettingsStore getDevSettingsStore() {
        return (DevSettingsStore) this.devSettingsStore.getValue();
    }

    /**
     * The device-id wrapper reads commonStore, so it shares that file with UserStore and
     * LocalAccountKV.
     */
    public final DeviceIdStore getDeviceIdStore() {
        return (DeviceIdStore) this.deviceIdStore.getValue();
    }

    public final DownloadKV getDownloadKV() {
        return (DownloadKV) this.downloadKV.getValue();
    }

    /**
     * SplashAdStore reads only downloadAdStore, part of the state that AdTimestampStore also
     * touches.
     */
    public final SplashAdStore getSplashAdStore() {
        return (SplashAdStore) this.splashAdStore.getValue();
    }

    public final AdTimestampStore getAdTimestampStore() {
        return (AdTimestampStore) this.adTimestampStore.getValue();
    }

    /** The cold-splash state that the consent scene prepares (see AdTimestampStore.prepare). */
    public final AdTimestampStore splashHelper() {
        return getAdTimestampStore();
    }

    public final InvitePrefs getInvitePrefs() {
        return (InvitePrefs) this.invitePrefs.getValue();
    }

    public final LocalAccountKV getLocalAccountKV() {
        return (LocalAccountKV) this.localAccountKV.getValue();
    }

    public final PlayedGameStore getPlayedGameStore() {
        return (PlayedGameStore) this.playedGameStore.getValue();
    }

    public final VideoLikeStore getVideoLikeStore() {
        return (VideoLikeStore) this.videoLikeStore.getValue();
    }

    /**
     * Reads gameStore$delegate, the one field whose name departs from the pattern its getter uses.
     */
    public final GameStore getGameStore() {
        return (GameStore) this.gameStore$delegate.getValue();
    }

    public final MetaUrlSettings getUrlSettings() {
        return (MetaUrlSettings) this.urlSettings.getValue();
    }

    /** The engine (MW) settings: hotfix, room and avatar URLs and the selected version. */
    public final MetaUrlSettings getGameListStore() {
        return getUrlSettings();
    }

    /** The lock-area store: the lock table and events, the last location, today's first launch. */
    public final LaunchStore getLaunchStore() {
        return (LaunchStore) this.launchStore.getValue();
    }

    /**
     * Unlike the getters above, this builds a new CommunityKV on every call, with no caching. All
     * of them wrap the same communityStore, so their persisted values agree. Any state kept inside
     * a CommunityKV object is not shared between calls.
     */
    public final CommunityKV communityKv() {
        return new CommunityKV(communityStore);
    }

    public final MgsKV getMgsKV() {
        return (MgsKV) this.mgsKV.getValue();
    }

    public final YouthsLimitStore getYouthsLimitStore() {
        return (YouthsLimitStore) this.youthsLimitStore.getValue();
    }

    /**
     * Also reachable as getHistoryStore; both return this one MmkvRef built on appDataStore.
     */
    public final MmkvRef getMmkvRef() {
        return (MmkvRef) this.mmkvRef.getValue();
    }

    /** The developer-mode overrides of BuildConfig fields (the same store as getMmkvRef). */
    public final MmkvRef getHistoryStore() {
        return getMmkvRef();
    }

    /** Developer mode's switch (the same store as getDevSettingsStore). */
    public final DevSettingsStore getDeveloperStore() {
        return getDevSettingsStore();
    }

    public final QrDomainStore getQrDomainStore() {
        return (QrDomainStore) this.qrDomainStore.getValue();
    }

    public final StartupKvStore getStartupKvStore() {
        return (StartupKvStore) this.startupKvStore.getValue();
    }

    /** The start-up store under the name the game launchers and the archive tab use. */
    public final StartupKvStore getMetaGameRepo() {
        return getStartupKvStore();
    }

    /**
     * The public route to the private testConfigStore field; the first call constructs the store
     * on appDataStore.
     */
    public final TestConfigStore getTestConfigStore() {
        return (TestConfigStore) this.testConfigStore.getValue();
    }

    public final ParentalModelPrefs getParentalModelPrefs() {
        return (ParentalModelPrefs) this.parentalModelPrefs.getValue();
    }

    public final RecordAudioStore getRecordAudioStore() {
        return (RecordAudioStore) this.recordAudioStore.getValue();
    }

    /**
     * Returns the same RecordAudioStore instance as getRecordAudioStore, so values written under
     * either name are the same values.
     */
    public final RecordAudioStore getPermissionStore() {
        return getRecordAudioStore();
    }

    public final MiscMmkvHolder getMiscMmkvHolder() {
        return (MiscMmkvHolder) this.miscMmkvHolder.getValue();
    }

    /**
     * MetaAppStore is reached through getAppKvStore, named after the field appKvStore.
     */
    public final MetaAppStore getAppKvStore() {
        return (MetaAppStore) this.appKvStore.getValue();
    }

    public final RealNameStore getRealNameStore() {
        return (RealNameStore) this.realNameStore.getValue();
    }

    public final DressUpStore getDressUpStore() {
        return (DressUpStore) this.dressUpStore.getValue();
    }

    /**
     * The wrapper is built on appDataStore the first time this getter runs, like every other
     * wrapper on that file.
     */
    public final NpsVersionSettings getNpsVersionSettings() {
        return (NpsVersionSettings) this.npsVersionSettings.getValue();
    }
}
