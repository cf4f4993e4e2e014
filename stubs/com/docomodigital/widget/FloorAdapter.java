/* Stand-in for the outside widget library com.docomodigital.widget (not published): FloorAdapter,
 * the adapter of a FloorView, one page per view it is given (a floor's header, content and
 * footer, in order), and the interface of the screens that replay their touch-feedback hints. */
package com.docomodigital.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FloorAnimationFeedback {
        void animateAllFeedbackView();
    }

    private final List<View> pages;

    public FloorAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(pages.get(viewType)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
