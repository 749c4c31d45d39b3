package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MultiType 3.4.4's me.drakeet.multitype.MultiTypeAdapter: a RecyclerView adapter that
 * shows each item with the ItemViewBinder registered for its class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    /** Shows items of clazz (and of its subclasses, when not registered themselves) with binder. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
        binder.adapter = this;
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = items.get(position).getClass();
        int index = classes.indexOf(clazz);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + clazz.getName()
                    + " (item at position " + position + "); call register(" + clazz.getSimpleName()
                    + ".class, binder) first");
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    // MultiType also binds with payloads and passes them on to the binder. Here every bind, even a
    // partial update, calls the two-argument form.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewDetachedFromWindow(holder);
    }
}
