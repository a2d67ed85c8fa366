/*
 * Routes clicks on RecyclerView item views to a position-based listener. The helper stores itself
 * as a tag on the RecyclerView, so attachTo hands back the same instance for a given list. It also
 * registers a child attach listener that installs the shared click and long-click handlers on each
 * item view as it attaches. Handlers are installed only at attach time and only if a listener is
 * already set, so the listener must be set before items appear.
 */
package com.prirarix.bittyfree.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.bittyfree.R;

public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Shared by all item views; the position is read at click time from the holder and can be
     * RecyclerView.NO_POSITION (-1) while the adapter is updating.
     */
    private final View.OnClickListener childOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        }
    };

    private final View.OnLongClickListener childOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return onItemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (onItemClickListener != null) {
                view.setOnClickListener(childOnClickListener);
            }
            if (onItemLongClickListener != null) {
                view.setOnLongClickListener(childOnLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    public static ItemClickSupport attachTo(RecyclerView recyclerView) {
        // Reuses an instance already stored under the tag, so repeated calls do not register a
        // second attach listener.
        final ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            return new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
