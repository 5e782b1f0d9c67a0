/*
 * Four-slot password entry: a text field, etPassword, whose input is mirrored by four indicator
 * views that show how many characters are typed. Text changes flow to one lazily created
 * PasswordTextWatcher. The watcher repaints the indicators, stores the text in password and
 * forwards it to the callback set through setInputChangedCallback. It is registered in init,
 * registered again on attach and removed on detach. Touching the layout or calling
 * showSoftKeyBoard opens the keyboard for the field, and XML attributes can replace the indicator
 * drawables.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.databinding.ViewYouthsPasswordLayoutBinding;
import com.meta.box.party.R;

import app.ui.handlers.ViewExtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class PasswordLayout extends ConstraintLayout {

    /**
     * Created on first use and then reused, so every add and remove call on etPassword refers to
     * the same watcher object.
     */
    private final Lazy textWatcherDelegate = LazyKt.lazy(new TextWatcherProvider(this));
    /**
     * Receives the full current text after every change; while it is null, no one is notified.
     */
    Function1<? super String, Unit> onInputChangedCallback;
    /**
     * Latest text of the field, kept current by the watcher; it stays empty until the first
     * change.
     */
    String password = "";
    ViewYouthsPasswordLayoutBinding binding;
    /**
     * Drawable resource ids for an empty slot and a filled slot. These are the defaults, which
     * init can replace from XML attributes.
     */
    int indicatorNormalBg = R.drawable.youths_password_black_normal;
    int indicatorFillBg = R.drawable.youths_password_black_fill;

    public PasswordLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        init(null);
    }

    public PasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        init(attrs);
    }

    public PasswordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        init(attrs);
    }

    private static final void showPasswordKeyboard(PasswordLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = layout.binding;
        if (viewYouthsPasswordLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewExtKt.showKeyboard(viewYouthsPasswordLayoutBinding.etPassword);
    }

    // Entry point for the delayed task that shows the soft keyboard.
    public static void runShowSoftKeyBoard(PasswordLayout layout) {
        showPasswordKeyboard(layout);
    }

    /**
     * Runs from every constructor. It creates binding, which every other method needs.
     * setClickable(true) lets the layout receive the whole touch sequence handled in onTouchEvent.
     */
    private final void init(AttributeSet attrs) {
        setClickable(true);
        ViewYouthsPasswordLayoutBinding binding = ViewYouthsPasswordLayoutBinding.inflate(LayoutInflater.from(getContext()), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this)");
        this.binding = binding;
        // The watcher is added here and again on attach. onAttachedToWindow removes it first, so
        // it stays registered once.
        binding.etPassword.addTextChangedListener(getTextWatcher());
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordLayout);
            Intrinsics.checkNotNullExpressionValue(ta, "context.obtainStyledAttr\u2026styleable.PasswordLayout)");
            int indexCount = ta.getIndexCount();
            for (int i2 = 0; i2 < indexCount; i2++) {
                int it = ta.getIndex(i2);
                // Index 0 of the PasswordLayout styleable sets the filled drawable and index 1
                // sets the empty one; other indices are ignored. A value that is not a resource
                // falls back to the default.
                if (it == 0) {
                    this.indicatorFillBg = ta.getResourceId(it, R.drawable.youths_password_black_fill);
                } else if (it == 1) {
                    this.indicatorNormalBg = ta.getResourceId(it, R.drawable.youths_password_black_normal);
                }
            }
            // The TypedArray is recycled once all attributes are read.
            ta.recycle();
        }
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding2 = this.binding;
        if (viewYouthsPasswordLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Paints all four slots with the empty drawable; the watcher repaints them on the first
        // change.
        viewYouthsPasswordLayoutBinding2.passwordOne.setBackgroundResource(this.indicatorNormalBg);
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding3 = this.binding;
        if (viewYouthsPasswordLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding3.passwordTwo.setBackgroundResource(this.indicatorNormalBg);
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding4 = this.binding;
        if (viewYouthsPasswordLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding4.passwordThree.setBackgroundResource(this.indicatorNormalBg);
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding5 = this.binding;
        if (viewYouthsPasswordLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding5.passwordFour.setBackgroundResource(this.indicatorNormalBg);
    }

    private final PasswordTextWatcher getTextWatcher() {
        return (PasswordTextWatcher) textWatcherDelegate.getValue();
    }

    /**
     * Clearing goes through the watcher while it is registered: the indicators reset, password
     * becomes empty and the callback receives an empty string.
     */
    public final void clear() {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding != null) {
            viewYouthsPasswordLayoutBinding.etPassword.setText("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Re-registers the shared watcher after a detach; removing first keeps it registered once.
        viewYouthsPasswordLayoutBinding.etPassword.removeTextChangedListener(getTextWatcher());
        viewYouthsPasswordLayoutBinding.etPassword.addTextChangedListener(getTextWatcher());
    }

    @Override
    public final void onDetachedFromWindow() {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removed on detach, so a detached layout no longer follows the field; onAttachedToWindow
        // adds it back.
        viewYouthsPasswordLayoutBinding.etPassword.removeTextChangedListener(getTextWatcher());
        super.onDetachedFromWindow();
    }

    public final String getPassword() {
        return this.password;
    }

    public final void hideSoft() {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding != null) {
            ViewExtKt.hideKeyboard(viewYouthsPasswordLayoutBinding.etPassword);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding != null) {
            ViewExtKt.showKeyboard(viewYouthsPasswordLayoutBinding.etPassword);
            return super.onTouchEvent(event);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setInputChangedCallback(Function1<? super String, Unit> callback) {
        this.onInputChangedCallback = callback;
    }

    /**
     * Makes the field focusable in both modes, focuses it, and opens the keyboard 600 ms later.
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the UI thread.
     */
    public final void showSoftKeyBoard() {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = this.binding;
        if (viewYouthsPasswordLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding.etPassword.setFocusable(true);
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding3 = this.binding;
        if (viewYouthsPasswordLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding3.etPassword.setFocusableInTouchMode(true);
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding4 = this.binding;
        if (viewYouthsPasswordLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewYouthsPasswordLayoutBinding4.etPassword.requestFocus();
        new Handler().postDelayed(() -> runShowSoftKeyBoard(this), 600L);
    }

    /**
     * Factory used by TextWatcherProvider. Each call makes a new watcher, so other code goes
     * through getTextWatcher to get the shared one.
     */
    final PasswordTextWatcher getTextWatcherListener() {
        return new PasswordTextWatcher(this);
    }

}
