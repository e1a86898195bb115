/*
 * Finds a set row's cover image, name and count views by id once, when the binding is built.
 * inflate builds the binding through BindingInit from item_collection and casts the result.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririx.contributor.R;

/** The views of item_collection: a set's cover, name and item count. */
public class CollectionItemBinding extends BaseBinding {
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvCount;

    public CollectionItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A missing id leaves its field null, which then fails on first use.
        ivImage = root.findViewById(R.id.iv_image);
        tvName = root.findViewById(R.id.tv_name);
        tvCount = root.findViewById(R.id.tv_count);
    }

    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CollectionItemBinding) BindingInit.inflate(inflater, R.layout.item_collection, parent, attachToParent);
    }
}
