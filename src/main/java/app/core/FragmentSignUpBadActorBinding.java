/*
 * Holds the message text and close button of fragment_sign_up_bad_actor, resolved once from the
 * root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririx.contributor.R;

/** The views of fragment_sign_up_bad_actor: the message and the close button. */
public class FragmentSignUpBadActorBinding extends BaseBinding {
    public final TextView tvMessage;
    public final View btnClose;

    public FragmentSignUpBadActorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(R.id.tv_message);
        btnClose = root.findViewById(R.id.btn_close);
    }

    public static FragmentSignUpBadActorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Unlike most bindings here, inflate skips BindingInit and builds the binding directly
        // with a null binding component, so no cast can fail.
        return new FragmentSignUpBadActorBinding(null, inflater.inflate(R.layout.fragment_sign_up_bad_actor, parent, attach));
    }
}
