/*
 * Binds the youth password layout, exposing one EditText and four views named passwordOne to
 * passwordFour. inflate adds the layout directly to the given parent and binds that parent, so the
 * parent is the root. bind checks the EditText and then the four views, throwing at the first one
 * absent, so a returned binding holds all five.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewYouthsPasswordLayoutBinding implements ViewBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final View passwordFour;
    @NonNull
    public final View passwordOne;
    @NonNull
    public final View passwordThree;
    @NonNull
    public final View passwordTwo;
    @NonNull
    private final View rootView;

    private ViewYouthsPasswordLayoutBinding(@NonNull View rootView, @NonNull EditText etPassword, @NonNull View passwordFour, @NonNull View passwordOne, @NonNull View passwordThree, @NonNull View passwordTwo) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.passwordFour = passwordFour;
        this.passwordOne = passwordOne;
        this.passwordThree = passwordThree;
        this.passwordTwo = passwordTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewYouthsPasswordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws with the message "parent" before any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_youths_password_layout, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ViewYouthsPasswordLayoutBinding bind(@NonNull View view) {
        // Lookups run in the order et_password, passwordFour, passwordOne, passwordThree,
        // passwordTwo, and i follows them; if passwordThree is missing, the message names
        // R.id.passwordThree even when passwordTwo is missing too.
        int i = R.id.et_password;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_password);
        if (editText != null) {
            i = R.id.passwordFour;
            View passwordFour = ViewBindings.findChildViewById(view, R.id.passwordFour);
            if (passwordFour != null) {
                i = R.id.passwordOne;
                View passwordOne = ViewBindings.findChildViewById(view, R.id.passwordOne);
                if (passwordOne != null) {
                    i = R.id.passwordThree;
                    View passwordThree = ViewBindings.findChildViewById(view, R.id.passwordThree);
                    if (passwordThree != null) {
                        i = R.id.passwordTwo;
                        View passwordTwo = ViewBindings.findChildViewById(view, R.id.passwordTwo);
                        if (passwordTwo != null) {
                            // Constructor arguments follow the order Four, One, Three, Two rather
                            // than numeric order, so a swapped argument would bind the wrong view
                            // to a field.
                            return new ViewYouthsPasswordLayoutBinding(view, editText, passwordFour, passwordOne, passwordThree, passwordTwo);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
