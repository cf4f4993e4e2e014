package com.mileren.kim.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.mileren.kim.app.paywall.PaymentController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that may sell the subscription: it owns the PaymentController and the
 * stack of views that give touch feedback.
 */
public abstract class BaseActionBarActivity extends BaseActivity {

    public PaymentController paymentController;

    private final List<View> feedbackViews = new ArrayList<>();

    public abstract boolean hasFocusedAnimationActive();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentController = new PaymentController(this);
    }

    /** Keeps each feedback view once, at the end of the stack or at its start. */
    public void addFeedbackViewToStack(View view, boolean addToEndOfList) {
        feedbackViews.remove(view);
        if (addToEndOfList) feedbackViews.add(view);
        else feedbackViews.add(0, view);
    }
}
