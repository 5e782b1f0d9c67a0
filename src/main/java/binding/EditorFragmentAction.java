package binding;

import com.meta.box.ui.editor.BaseEditorFragment;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;

import n3.f_2;

/**
 * Kind 0 reloads templates on EditorBuildTabFragment; any other kind calls
 * EditorMainFragment.forwardAction. The constructor takes any BaseEditorFragment, so the fragment
 * must match the kind's cast.
 */
public final class EditorFragmentAction implements f_2 {
    // Selects which fragment callback a() forwards to.
    public final int kind;
    public final Object fragment;

    public EditorFragmentAction(BaseEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // n3.f_2
    public final void a() {
        switch (kind) {
            case 0:
                EditorBuildTabFragment.forwardReloadTemplates((EditorBuildTabFragment) fragment);
                return;
            default:
                EditorMainFragment.forwardAction((EditorMainFragment) fragment);
                return;
        }
    }
}
