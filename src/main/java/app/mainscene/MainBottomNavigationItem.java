/*
 * Describes each tab of the main bottom navigation: its numeric ID, title and icon resources,
 * optional analytics event and parameters, and a factory that builds the tab's fragment. Every
 * constructed item registers itself in the static itemsById table, and Companion.findById looks
 * tabs up from that table by ID. The static constants are the known tabs, and their factories are
 * stateless singletons that create a new fragment on each invocation. equals, hashCode and
 * toString cover all six fields, data-class style.
 */
package app.mainscene;

import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.analytics2.EventNames;
import app.event.EventDescriptor;

import com.meta.box.party.R;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.CommunityTabFragment;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;
import com.meta.box.ui.youthslimit.YouthsHomeFragment;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainBottomNavigationItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Static initializers run in textual order, and each constructor writes into this table. It is
     * declared before HOME so that it already exists when HOME registers; moved below HOME, that
     * constructor would fail on null.
     */
    public static final SparseArray<MainBottomNavigationItem> itemsById = new SparseArray<>();
    /**
     * HOME is set at its declaration, before the static block runs. Its mask 24 has the bit for 8
     * set, so its event would be dropped even if it passed one instead of null.
     */
    public static final MainBottomNavigationItem HOME = new MainBottomNavigationItem(1, R.string.main_bottom_navigation_home,
            R.drawable.icon_bottom_navigation_home, null, null, HomeFactory.INSTANCE, 24);
    public static final MainBottomNavigationItem MINE;
    public static final MainBottomNavigationItem FRIEND;
    public static final MainBottomNavigationItem EDITORS_CHOICE;
    public static final MainBottomNavigationItem VIDEO;
    public static final MainBottomNavigationItem YOUTHS;
    public static final MainBottomNavigationItem COMMUNITY;
    public static final MainBottomNavigationItem ARCHIVED;
    public static final MainBottomNavigationItem MOBILE_EDITOR;
    public static final MainBottomNavigationItem MOBILE_EDITOR_BUILD;
    /**
     * Key into itemsById. The constants here use IDs 1 to 10, one each, with no gaps.
     */
    public final int itemId;
    public final int titleRes;
    public final int iconRes;
    /**
     * Null for HOME, YOUTHS and COMMUNITY.
     */
    public final EventDescriptor event;
    /**
     * Extra analytics values. Only FRIEND and VIDEO set one here: a single version entry of 2.
     */
    public final Map<String, Object> params;
    /**
     * Invoked to create the tab's fragment. Each shown factory returns a new instance on every
     * call and holds no state.
     */
    public final Function0<BaseFragment> factory;

    static {
        // Mask 16 leaves the bit for 8 clear (16 & 8 == 0), so MINE keeps MAIN_TAB_MINE as its
        // event.
        MINE = new MainBottomNavigationItem(2, R.string.main_bottom_navigation_mine, R.drawable.icon_bottom_navigation_mine,
                EventNames.MAIN_TAB_MINE, null, MineFactory.INSTANCE, 16);
        // FRIEND calls the six-argument constructor directly, so its version map is kept; the
        // masked constructor would have discarded it.
        FRIEND = new MainBottomNavigationItem(3, R.string.main_bottom_navigation_friend, R.drawable.icon_bottom_navigation_friend,
                EventNames.MAIN_TAB_FRIEND, MapsKt.mapOf(new Pair<>("version", 2)), FriendFactory.INSTANCE);
        EDITORS_CHOICE = new MainBottomNavigationItem(4, R.string.main_bottom_navigation_editors_choice,
                R.drawable.icon_bottom_navigation_choice, EventNames.MAIN_TAB_EDITORS_CHOICE, null, EditorsChoiceFactory.INSTANCE, 16);
        // VIDEO uses the direct constructor, as FRIEND does, so its version map is kept.
        VIDEO = new MainBottomNavigationItem(5, R.string.main_bottom_navigation_video, R.drawable.icon_bottom_navigation_video,
                EventNames.MAIN_TAB_VIDEO, MapsKt.mapOf(new Pair<>("version", 2)), VideoFactory.INSTANCE);
        // YOUTHS reuses HOME's title and icon but has its own ID 6 and its own factory, so it
        // registers separately and equals tells the two apart.
        YOUTHS = new MainBottomNavigationItem(6, R.string.main_bottom_navigation_home, R.drawable.icon_bottom_navigation_home,
                null, null, YouthsHomeFactory.INSTANCE, 24);
        COMMUNITY = new MainBottomNavigationItem(7, R.string.main_bottom_navigation_community,
                R.drawable.icon_bottom_navigation_community, null, null, CommunityFactory.INSTANCE, 24);
        ARCHIVED = new MainBottomNavigationItem(8, R.string.main_bottom_navigation_archived,
                R.drawable.icon_bottom_navigation_archived, EventNames.MAIN_TAB_ARCHIVED, null, ArchivedFactory.INSTANCE, 16);
        // MOBILE_EDITOR shares ARCHIVED's icon; only its ID, title, event and factory differ.
        MOBILE_EDITOR = new MainBottomNavigationItem(9, R.string.main_bottom_navigation_mobile_editor,
                R.drawable.icon_bottom_navigation_archived, EventNames.MAIN_TAB_MOBILE_EDITOR, null, MobileEditorFactory.INSTANCE, 16);
        MOBILE_EDITOR_BUILD = new MainBottomNavigationItem(10, R.string.main_bottom_navigation_mobile_editor_build,
                R.drawable.icon_bottom_navigation_build, EventNames.MAIN_TAB_MOBILE_EDITOR_BUILD, null,
                MobileEditorBuildFactory.INSTANCE, 16);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * Returns null for an ID that no constructed item registered, because SparseArray.get
         * yields null for a missing key. Reading itemsById triggers initialization of the outer
         * class, so every constant is registered before the first lookup.
         */
        public final MainBottomNavigationItem findById(int id) {
            return MainBottomNavigationItem.itemsById.get(id);
        }
    }

    /**
     * Registers the new item under its ID. A second item with an ID already present throws
     * IllegalStateException and is not stored, so IDs stay unique for the life of the class. An
     * item created later with a fresh ID also becomes findable.
     */
    public MainBottomNavigationItem(int itemId, @StringRes int titleRes, @DrawableRes int iconRes, EventDescriptor event,
            Map<String, ? extends Object> params, Function0<? extends BaseFragment> factory) {
        this.itemId = itemId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.event = event;
        // The casts only widen the generic types; the map and factory are stored by reference, not
        // copied.
        this.params = (Map<String, Object>) params;
        this.factory = (Function0<BaseFragment>) factory;
        SparseArray<MainBottomNavigationItem> items = itemsById;
        boolean idFree = true;
        // indexOfKey is non-negative exactly when the key is already present.
        if (items.indexOfKey(this.itemId) >= 0) {
            idFree = false;
        }
        if (idFree) {
            items.put(this.itemId, this);
            return;
        }
        // Reached only when the ID was taken; the existing entry is left in place.
        throw new IllegalStateException("must unique item ID");
    }

    // Bit 8 of the mask drops the event; params always fall back to null.
    public MainBottomNavigationItem(int itemId, int titleRes, int iconRes, EventDescriptor event, Map params,
            Function0 factory, int defaultsMask) {
        this(itemId, titleRes, iconRes, (defaultsMask & 8) != 0 ? null : event, null, factory);
    }

    @Override
    public String toString() {
        return "MainBottomNavigationItem(itemId=" + this.itemId + ", titleRes=" + this.titleRes + ", iconRes=" + this.iconRes + ", event=" + this.event + ", params=" + this.params + ", factory=" + this.factory + ')';
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same fields that equals compares, with a null event
        // or params counting as 0, so equal items hash alike.
        int result2 = ((((this.itemId * 31) + this.titleRes) * 31) + this.iconRes) * 31;
        EventDescriptor eventDescriptor = this.event;
        int i = 0;
        int result3 = (result2 + (eventDescriptor == null ? 0 : eventDescriptor.hashCode())) * 31;
        Map<String, Object> map = this.params;
        if (map != null) {
            i = map.hashCode();
        }
        return ((result3 + i) * 31) + this.factory.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainBottomNavigationItem)) {
            return false;
        }
        MainBottomNavigationItem mainBottomNavigationItem = (MainBottomNavigationItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals. The
        // constants share factory singletons, so their factories compare equal.
        if (this.itemId == mainBottomNavigationItem.itemId && this.titleRes == mainBottomNavigationItem.titleRes && this.iconRes == mainBottomNavigationItem.iconRes && Intrinsics.areEqual(this.event, mainBottomNavigationItem.event) && Intrinsics.areEqual(this.params, mainBottomNavigationItem.params) && Intrinsics.areEqual(this.factory, mainBottomNavigationItem.factory)) {
            return true;
        }
        return false;
    }

    /**
     * Each nested factory is a stateless singleton Function0. Its INSTANCE is the one passed to
     * the matching constant, and invoke returns a new fragment on every call.
     */
    public static final class ArchivedFactory extends Lambda implements Function0 {
        public static final ArchivedFactory INSTANCE = new ArchivedFactory();

        @Override
        public Object invoke() {
            return new ArchivedHomeTabFragment();
        }

        public ArchivedFactory() {
            super(0);
        }
    }

    public static final class EditorsChoiceFactory extends Lambda implements Function0 {
        public static final EditorsChoiceFactory INSTANCE = new EditorsChoiceFactory();

        @Override
        public Object invoke() {
            return new EditorsChoiceTabFragment();
        }

        public EditorsChoiceFactory() {
            super(0);
        }
    }

    public static final class CommunityFactory extends Lambda implements Function0 {
        public static final CommunityFactory INSTANCE = new CommunityFactory();

        @Override
        public Object invoke() {
            return new CommunityTabFragment();
        }

        public CommunityFactory() {
            super(0);
        }
    }

    public static final class MobileEditorFactory extends Lambda implements Function0 {
        public static final MobileEditorFactory INSTANCE = new MobileEditorFactory();

        @Override
        public Object invoke() {
            return new EditorMainFragment();
        }

        public MobileEditorFactory() {
            super(0);
        }
    }

    public static final class MobileEditorBuildFactory extends Lambda implements Function0 {
        public static final MobileEditorBuildFactory INSTANCE = new MobileEditorBuildFactory();

        @Override
        public Object invoke() {
            return new EditorBuildTabFragment();
        }

        public MobileEditorBuildFactory() {
            super(0);
        }
    }

    public static final class FriendFactory extends Lambda implements Function0 {
        public static final FriendFactory INSTANCE = new FriendFactory();

        @Override
        public Object invoke() {
            return new FriendTabFragment();
        }

        public FriendFactory() {
            super(0);
        }
    }

    public static final class HomeFactory extends Lambda implements Function0 {
        public static final HomeFactory INSTANCE = new HomeFactory();

        @Override
        public Object invoke() {
            return new HomeFragment();
        }

        public HomeFactory() {
            super(0);
        }
    }

    public static final class MineFactory extends Lambda implements Function0 {
        public static final MineFactory INSTANCE = new MineFactory();

        @Override
        public Object invoke() {
            return new MineFragment();
        }

        public MineFactory() {
            super(0);
        }
    }

    public static final class VideoFactory extends Lambda implements Function0 {
        public static final VideoFactory INSTANCE = new VideoFactory();

        @Override
        public Object invoke() {
            return new VideoFeedFragment();
        }

        public VideoFactory() {
            super(0);
        }
    }

    public static final class YouthsHomeFactory extends Lambda implements Function0 {
        public static final YouthsHomeFactory INSTANCE = new YouthsHomeFactory();

        @Override
        public Object invoke() {
            return new YouthsHomeFragment();
        }

        public YouthsHomeFactory() {
            super(0);
        }
    }
}
