/*
 * Shows one of three tab strips, chosen once at construction from an integer XML attribute: a
 * float strip with room and private tabs, or a horizontal or vertical expand strip with
 * room-player and friend tabs. init inflates only the view binding that matches tabType into this
 * ConstraintLayout, so tabType decides which binding field is set for the view's whole life.
 * addTabSelectListener comes after construction. It stores one listener and wires each tab's click
 * to onSelectFloatTab or onSelectExpandTab. These pass the chosen MgsTabEnum to the listener, then
 * recolour the labels and show or hide the indicators.
 */
package com.meta.box.ui.mgs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meta.box.data.model.mgs.MgsTabEnum;
import com.meta.box.databinding.ViewMgsExpandHorizontalTabBinding;
import com.meta.box.databinding.ViewMgsExpandVerticalTabBinding;
import com.meta.box.databinding.ViewMgsFloatMessageTabBinding;
import com.meta.box.party.R;

import mgs.callback.MgsTabListener;

import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MgsTabLayout extends ConstraintLayout {
    /**
     * Holds nothing but a constructor that takes the marker; the type constants live on
     * MgsTabLayout itself.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Values of the first MgsTabLayout styleable attribute. TYPE_FLOAT (0) is also what init falls
     * back to when the attribute is absent.
     */
    public static final int TYPE_EXPAND_HORIZONTAL = 1;
    public static final int TYPE_EXPAND_VERTICAL = 2;
    public static final int TYPE_FLOAT = 0;
    /**
     * Only the binding matching tabType is ever assigned; the other two stay null, and reaching
     * them through the checks below throws an uninitialized-property exception.
     */
    private ViewMgsExpandHorizontalTabBinding expandHorBinding;
    private ViewMgsExpandVerticalTabBinding expandVerBinding;
    private ViewMgsFloatMessageTabBinding floatBinding;
    /**
     * Set in the same call that wires the click handlers, and replaced by each later call; the
     * select methods still check it for null before notifying.
     */
    private MgsTabListener listener;
    /**
     * Written only in init, and read by every later method to pick which binding and which click
     * mapping to use.
     */
    private int tabType = 0;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public MgsTabLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing null makes init return at once, so a view built this way inflates no layout, and
        // any later call that needs a binding throws.
        init(context, null);
    }

    // Reads the tab type from the XML attributes and inflates the matching tab layout.
    private final void init(Context context, AttributeSet attributeSet) {
        // Returning here leaves tabType at 0 with no float binding inflated.
        if (attributeSet == null) {
            return;
        }
        try {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MgsTabLayout);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr\u2026R.styleable.MgsTabLayout)");
            // Index 0 is the first attribute in the MgsTabLayout styleable; when it is not set,
            // getInt returns TYPE_FLOAT.
            this.tabType = typedArrayObtainStyledAttributes.getInt(0, TYPE_FLOAT);
            // Hands the TypedArray back to the framework once the value is copied out; this is
            // skipped if getInt throws.
            typedArrayObtainStyledAttributes.recycle();
        } catch (Throwable th2) {
            // A failure is wrapped and dropped, so tabType keeps its prior value (0 on
            // construction) and inflation still goes ahead.
            ResultKt.createFailure(th2);
        }
        // A value outside 0 to 2, for example 3, matches no branch, so nothing is inflated and
        // every binding stays null.
        int i = this.tabType;
        if (i == 0) {
            // Passing this as the parent attaches the inflated views as children of this layout.
            ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBindingInflate = ViewMgsFloatMessageTabBinding.inflate(LayoutInflater.from(context), this);
            Intrinsics.checkNotNullExpressionValue(viewMgsFloatMessageTabBindingInflate, "inflate(LayoutInflater.from(context), this)");
            this.floatBinding = viewMgsFloatMessageTabBindingInflate;
            return;
        }
        if (i == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBindingInflate = ViewMgsExpandHorizontalTabBinding.inflate(LayoutInflater.from(context), this);
            Intrinsics.checkNotNullExpressionValue(viewMgsExpandHorizontalTabBindingInflate, "inflate(LayoutInflater.from(context), this)");
            this.expandHorBinding = viewMgsExpandHorizontalTabBindingInflate;
        } else if (i == TYPE_EXPAND_VERTICAL) {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBindingInflate = ViewMgsExpandVerticalTabBinding.inflate(LayoutInflater.from(context), this);
            Intrinsics.checkNotNullExpressionValue(viewMgsExpandVerticalTabBindingInflate, "inflate(LayoutInflater.from(context), this)");
            this.expandVerBinding = viewMgsExpandVerticalTabBindingInflate;
        }
    }

    /**
     * Needs a constructor that received attributes, since it reads the binding for tabType and
     * throws if that binding was never inflated. A second call replaces the listener and sets the
     * same click handlers again.
     */
    public final void addTabSelectListener(MgsTabListener mgsTabListener) {
        Intrinsics.checkNotNullParameter(mgsTabListener, "onTabSelectListener");
        this.listener = mgsTabListener;
        int i = this.tabType;
        if (i == 0) {
            ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding = this.floatBinding;
            if (viewMgsFloatMessageTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
                throw null;
            }
            // In float mode the room and private tabs map to ROOM_TAB and PRIVATE_TAB.
            viewMgsFloatMessageTabBinding.mgsFloatTabRoom.setOnClickListener(view -> onSelectFloatTab(MgsTabEnum.ROOM_TAB));
            ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding2 = this.floatBinding;
            if (viewMgsFloatMessageTabBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
                throw null;
            }
            viewMgsFloatMessageTabBinding2.mgsFloatTabPrivate.setOnClickListener(view -> onSelectFloatTab(MgsTabEnum.PRIVATE_TAB));
            return;
        }
        if (i == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
            // Both expand modes map their tabs to ROOM_PLAYER_TAB and MY_FRIEND_TAB, unlike the
            // float strip's ROOM_TAB.
            viewMgsExpandHorizontalTabBinding.mgsExpandTabRoom.setOnClickListener(view -> onSelectExpandTab(MgsTabEnum.ROOM_PLAYER_TAB));
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding2 = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding2 != null) {
                viewMgsExpandHorizontalTabBinding2.mgsExpandTabFriend.setOnClickListener(view -> onSelectExpandTab(MgsTabEnum.MY_FRIEND_TAB));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
        }
        // If tabType matches no branch, the listener is still stored but no tab gets a click
        // handler.
        if (i == TYPE_EXPAND_VERTICAL) {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
            viewMgsExpandVerticalTabBinding.mgsExpandTabRoom.setOnClickListener(view -> onSelectExpandTab(MgsTabEnum.ROOM_PLAYER_TAB));
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding2 = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding2 != null) {
                viewMgsExpandVerticalTabBinding2.mgsExpandTabFriend.setOnClickListener(view -> onSelectExpandTab(MgsTabEnum.MY_FRIEND_TAB));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
        }
    }

    /**
     * When selected, the label takes the color_ff7210 resource and the indicator shows. Otherwise
     * the label turns white and the indicator becomes GONE, so it also gives up its layout space.
     */
    private final void changeSelectTab(TextView textView, View view, boolean z10) {
        textView.setTextColor(ContextCompat.getColor(getContext(), z10 ? R.color.color_ff7210 : R.color.white));
        view.setVisibility(z10 ? View.VISIBLE : View.GONE);
    }

    /**
     * Any tabType other than horizontal reads the vertical binding. This holds for all four
     * getters, and they are called only from onSelectExpandTab, which is wired only in the two
     * expand modes.
     */
    private final View getIndicatorFriend() {
        View view;
        String str;
        if (this.tabType == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
            view = viewMgsExpandHorizontalTabBinding.mgsExpandTabFriendIndicator;
            str = "expandHorBinding.mgsExpandTabFriendIndicator";
        } else {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
            view = viewMgsExpandVerticalTabBinding.mgsExpandTabFriendIndicator;
            str = "expandVerBinding.mgsExpandTabFriendIndicator";
        }
        // The string is only the message used if the binding's view turns out null.
        Intrinsics.checkNotNullExpressionValue(view, str);
        return view;
    }

    private final View getIndicatorRoom() {
        View view;
        String str;
        if (this.tabType == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
            view = viewMgsExpandHorizontalTabBinding.mgsExpandTabRoomIndicator;
            str = "expandHorBinding.mgsExpandTabRoomIndicator";
        } else {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
            view = viewMgsExpandVerticalTabBinding.mgsExpandTabRoomIndicator;
            str = "expandVerBinding.mgsExpandTabRoomIndicator";
        }
        Intrinsics.checkNotNullExpressionValue(view, str);
        return view;
    }

    private final TextView getTvFriend() {
        TextView textView;
        String str;
        if (this.tabType == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
            textView = viewMgsExpandHorizontalTabBinding.tvMgsExpandTabFriend;
            str = "expandHorBinding.tvMgsExpandTabFriend";
        } else {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
            textView = viewMgsExpandVerticalTabBinding.tvMgsExpandTabFriend;
            str = "expandVerBinding.tvMgsExpandTabFriend";
        }
        Intrinsics.checkNotNullExpressionValue(textView, str);
        return textView;
    }

    private final TextView getTvRoom() {
        TextView textView;
        String str;
        if (this.tabType == TYPE_EXPAND_HORIZONTAL) {
            ViewMgsExpandHorizontalTabBinding viewMgsExpandHorizontalTabBinding = this.expandHorBinding;
            if (viewMgsExpandHorizontalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandHorBinding");
                throw null;
            }
            textView = viewMgsExpandHorizontalTabBinding.tvMgsExpandTabRoom;
            str = "expandHorBinding.tvMgsExpandTabRoom";
        } else {
            ViewMgsExpandVerticalTabBinding viewMgsExpandVerticalTabBinding = this.expandVerBinding;
            if (viewMgsExpandVerticalTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandVerBinding");
                throw null;
            }
            textView = viewMgsExpandVerticalTabBinding.tvMgsExpandTabRoom;
            str = "expandVerBinding.tvMgsExpandTabRoom";
        }
        Intrinsics.checkNotNullExpressionValue(textView, str);
        return textView;
    }

    /**
     * Notifies the listener before redrawing, so the listener runs while the old selection is
     * still shown. For MY_FRIEND_TAB the room label and indicator get false (white, hidden) and
     * the friend pair true. Any enum value other than the two expand tabs deselects both.
     */
    private final void onSelectExpandTab(MgsTabEnum mgsTabEnum) {
        MgsTabListener mgsTabListener = this.listener;
        if (mgsTabListener != null) {
            mgsTabListener.onTabSelected(mgsTabEnum);
        }
        changeSelectTab(getTvRoom(), getIndicatorRoom(), mgsTabEnum == MgsTabEnum.ROOM_PLAYER_TAB);
        changeSelectTab(getTvFriend(), getIndicatorFriend(), mgsTabEnum == MgsTabEnum.MY_FRIEND_TAB);
    }

    /**
     * Does the float-strip version of the same steps in the same order. PRIVATE_TAB selects the
     * private label and indicator and deselects room; ROOM_TAB does the reverse; any other value
     * deselects both.
     */
    private final void onSelectFloatTab(MgsTabEnum mgsTabEnum) {
        MgsTabListener mgsTabListener = this.listener;
        if (mgsTabListener != null) {
            mgsTabListener.onTabSelected(mgsTabEnum);
        }
        ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding = this.floatBinding;
        if (viewMgsFloatMessageTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
            throw null;
        }
        TextView textView = viewMgsFloatMessageTabBinding.tvMgsFloatTabPrivate;
        Intrinsics.checkNotNullExpressionValue(textView, "floatBinding.tvMgsFloatTabPrivate");
        ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding2 = this.floatBinding;
        if (viewMgsFloatMessageTabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
            throw null;
        }
        View view = viewMgsFloatMessageTabBinding2.mgsFloatTabPrivateIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "floatBinding.mgsFloatTabPrivateIndicator");
        changeSelectTab(textView, view, mgsTabEnum == MgsTabEnum.PRIVATE_TAB);
        ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding3 = this.floatBinding;
        if (viewMgsFloatMessageTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
            throw null;
        }
        TextView textView2 = viewMgsFloatMessageTabBinding3.tvMgsFloatTabRoom;
        Intrinsics.checkNotNullExpressionValue(textView2, "floatBinding.tvMgsFloatTabRoom");
        ViewMgsFloatMessageTabBinding viewMgsFloatMessageTabBinding4 = this.floatBinding;
        if (viewMgsFloatMessageTabBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatBinding");
            throw null;
        }
        View view2 = viewMgsFloatMessageTabBinding4.mgsFloatTabRoomIndicator;
        Intrinsics.checkNotNullExpressionValue(view2, "floatBinding.mgsFloatTabRoomIndicator");
        changeSelectTab(textView2, view2, mgsTabEnum == MgsTabEnum.ROOM_TAB);
    }

    /**
     * Constructor used when inflating from XML; its attribute set is what lets init pick and
     * inflate a tab layout.
     */
    public MgsTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attributeSet);
    }

    /**
     * The default style attribute goes only to the superclass; init reads the tab type with no
     * default style or style resource.
     */
    public MgsTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attributeSet);
    }
}
