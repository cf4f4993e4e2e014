/* Stand-in for the puzzle engine com.mileren.puzzle_engine (not published): the puzzle screen.
 * Home: the list of puzzles, with the home top bar. A puzzle opens zoomed in, with the zoom top
 * bar: its tiles are shuffled, a tap on two tiles swaps them, and "Well done!" shows once they are
 * in order. Back (the activity's back handling) leaves the zoom for the list. */
package com.mileren.puzzle_engine.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleMainFragment extends Fragment {
    private View topBarHome, topBarZoom;
    private FrameLayout root;
    private TextView selected;
    private final OnBackPressedCallback leaveZoom = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            showHome();
        }
    };

    public static PuzzleMainFragment newInstance(View topBarHome, View topBarZoom) {
        PuzzleMainFragment fragment = new PuzzleMainFragment();
        fragment.topBarHome = topBarHome;
        fragment.topBarZoom = topBarZoom;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), leaveZoom);
        root = new FrameLayout(inflater.getContext());
        showHome();
        return root;
    }

    private void showHome() {
        LinearLayout list = new LinearLayout(root.getContext());
        list.setGravity(Gravity.CENTER);
        for (int side = 2; side <= 3; side++) {
            int n = side;
            Button puzzle = new Button(root.getContext());
            puzzle.setText(n + " x " + n);
            puzzle.setOnClickListener(v -> showPuzzle(n));
            list.addView(puzzle);
        }
        show(list, false);
    }

    private void showPuzzle(int side) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < side * side; i++) order.add(i);
        do Collections.shuffle(order); while (solved(order));
        LinearLayout page = new LinearLayout(root.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        GridLayout board = new GridLayout(root.getContext());
        board.setColumnCount(side);
        TextView done = new TextView(root.getContext());
        done.setTextSize(32);
        int size = (int) (240 * getResources().getDisplayMetrics().density) / side;
        for (int piece : order) {
            TextView tile = new TextView(root.getContext());
            tile.setGravity(Gravity.CENTER);
            place(tile, piece, side);
            tile.setOnClickListener(v -> onTileTapped(tile, board, side, done));
            board.addView(tile, new ViewGroup.LayoutParams(size, size));
        }
        selected = null;
        page.addView(board);
        page.addView(done);
        show(page, true);
    }

    private void onTileTapped(TextView tile, GridLayout board, int side, TextView done) {
        if (selected == null) {
            selected = tile;
            tile.setAlpha(0.5f);
            return;
        }
        int piece = (Integer) tile.getTag();
        place(tile, (Integer) selected.getTag(), side);
        place(selected, piece, side);
        selected.setAlpha(1f);
        selected = null;
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) order.add((Integer) board.getChildAt(i).getTag());
        done.setText(solved(order) ? "Well done!" : "");
    }

    private static void place(TextView tile, int piece, int side) {
        tile.setTag(piece);
        tile.setText(String.valueOf(piece + 1));
        tile.setBackgroundColor(Color.HSVToColor(new float[]{360f * piece / (side * side), 0.5f, 1f}));
    }

    private static boolean solved(List<Integer> order) {
        for (int i = 0; i < order.size(); i++) if (order.get(i) != i) return false;
        return true;
    }

    private void show(View view, boolean zoom) {
        root.removeAllViews();
        root.addView(view);
        leaveZoom.setEnabled(zoom);
        if (topBarHome != null) topBarHome.setVisibility(zoom ? View.GONE : View.VISIBLE);
        if (topBarZoom != null) topBarZoom.setVisibility(zoom ? View.VISIBLE : View.GONE);
    }
}
