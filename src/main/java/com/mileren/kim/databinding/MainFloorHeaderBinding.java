/*
 * Looks up the child views of the main_floor_header layout once and keeps typed, non-null
 * references to them on one immutable object. The two inflate methods build the view tree and hand
 * its root to bind. Bind is the only caller of the private constructor. It fetches 49 views by
 * resource id in a fixed order, then either builds the object or throws, naming the first id it
 * could not find. Afterwards callers read the public final fields directly, and getRoot returns
 * the FloorContainerView at the top of the tree; nothing on the object changes after construction.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.mileren.kim.app.house.LockableView;
import com.docomodigital.widget.FloorContainerView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout. Every field
 * is final and set exactly once by the constructor, so an instance describes one inflated tree and
 * must be rebuilt with bind if that tree is replaced.
 */
public final class MainFloorHeaderBinding implements ViewBinding {
    /**
     * Kept private and typed as FloorContainerView. Bind casts the root it was given to this type,
     * so a layout whose top element is another class fails during binding with ClassCastException,
     * not later when a field is read.
     */
    @NonNull
    private final FloorContainerView rootView;

    /**
     * First of seven LockableView fields, the others being memoryView, selfieView and the four
     * stickersView fields. Each is cast at its assignment in bind, so an id that names a view of
     * another class throws ClassCastException while binding.
     */
    @NonNull
    public final LockableView artAttackView;

    /**
     * Typed as plain View, so callers see only View methods; bind accepts any View subclass the
     * layout declares for this id.
     */
    @NonNull
    public final View bagliore;

    /**
     * featuredAppBadge, featuredVideo and featuredVideoBadge must stay ImageView or a subclass in
     * the layout, otherwise the cast in bind fails.
     */
    @NonNull
    public final ImageView featuredAppBadge;

    @NonNull
    public final ImageView featuredVideo;

    @NonNull
    public final ImageView featuredVideoBadge;

    /**
     * Read from R.id.floor_wall. Underscore ids in the layout surface here as camelCase fields, as
     * with headerBack and headerShadow, so search for the underscore form when tracing this view
     * in the XML.
     */
    @NonNull
    public final View floorWall;

    /**
     * First of 27 Guideline fields. A Guideline is a ConstraintLayout helper that is not drawn.
     * Moving one at runtime, for example with setGuidelinePercent on its params, repositions
     * whatever the layout constrains to it. Each named group holds three lines.
     */
    @NonNull
    public final Guideline guideLineArtAttackViewHorizontal;

    @NonNull
    public final Guideline guideLineArtAttackViewHorizontalEnd;

    @NonNull
    public final Guideline guideLineArtAttackViewVertical;

    /**
     * The feature-video group differs from the others: its third line is
     * guideLineFeatureVideoVerticalEnd, where the other groups have a HorizontalEnd line.
     */
    @NonNull
    public final Guideline guideLineFeatureVideoHorizontal;

    @NonNull
    public final Guideline guideLineFeatureVideoVertical;

    @NonNull
    public final Guideline guideLineFeatureVideoVerticalEnd;

    @NonNull
    public final Guideline guideLineMemoryViewHorizontal;

    @NonNull
    public final Guideline guideLineMemoryViewHorizontalEnd;

    @NonNull
    public final Guideline guideLineMemoryViewVertical;

    @NonNull
    public final Guideline guideLineSelfieViewHorizontal;

    @NonNull
    public final Guideline guideLineSelfieViewHorizontalEnd;

    @NonNull
    public final Guideline guideLineSelfieViewVertical;

    /**
     * The four stickersView groups repeat the Horizontal, HorizontalEnd, Vertical pattern, twelve
     * Guideline fields in all. They are declared in the same order that bind looks them up.
     */
    @NonNull
    public final Guideline guideLineStickersViewBadzmaruHorizontal;

    @NonNull
    public final Guideline guideLineStickersViewBadzmaruHorizontalEnd;

    @NonNull
    public final Guideline guideLineStickersViewBadzmaruVertical;

    @NonNull
    public final Guideline guideLineStickersViewChococatHorizontal;

    @NonNull
    public final Guideline guideLineStickersViewChococatHorizontalEnd;

    @NonNull
    public final Guideline guideLineStickersViewChococatVertical;

    @NonNull
    public final Guideline guideLineStickersViewHelloKittyHorizontal;

    @NonNull
    public final Guideline guideLineStickersViewHelloKittyHorizontalEnd;

    @NonNull
    public final Guideline guideLineStickersViewHelloKittyVertical;

    @NonNull
    public final Guideline guideLineStickersViewMyMelodyHorizontal;

    @NonNull
    public final Guideline guideLineStickersViewMyMelodyHorizontalEnd;

    @NonNull
    public final Guideline guideLineStickersViewMyMelodyVertical;

    @NonNull
    public final Guideline guideLineVideoFrameLayoutHorizontal;

    @NonNull
    public final Guideline guideLineVideoFrameLayoutHorizontalEnd;

    @NonNull
    public final Guideline guideLineVideoFrameLayoutVertical;

    /**
     * From R.id.header_back. headerBack, headerCustomizationLayer and headerShadow are exposed
     * only as View, so any cast to a richer type is left to the caller.
     */
    @NonNull
    public final View headerBack;

    @NonNull
    public final View headerCustomizationLayer;

    @NonNull
    public final View headerShadow;

    /**
     * Declared as LinearLayout even though its name ends in frameLayout. Children added here
     * follow LinearLayout ordering and take LinearLayout.LayoutParams, not FrameLayout stacking.
     */
    @NonNull
    public final LinearLayout html5frameLayout;

    @NonNull
    public final ImageView kidBall;

    @NonNull
    public final LockableView memoryView;

    @NonNull
    public final ImageView newHtml5App;

    @NonNull
    public final LockableView selfieView;

    /**
     * The four stickersView fields share the LockableView type and sit next to each other in the
     * constructor's parameter list. A swapped argument there would still compile and silently wire
     * the wrong view.
     */
    @NonNull
    public final LockableView stickersViewBadzmaru;

    @NonNull
    public final LockableView stickersViewChococat;

    @NonNull
    public final LockableView stickersViewHelloKitty;

    @NonNull
    public final LockableView stickersViewMyMelody;

    /**
     * suggestedAppLayout and videoFrameLayout are the two FrameLayout fields, so children added to
     * them overlap unless given gravity or margins.
     */
    @NonNull
    public final FrameLayout suggestedAppLayout;

    @NonNull
    public final View suggestedGiftWhite;

    /**
     * Plain View. Like every other field, it is non-null once binding succeeds.
     */
    @NonNull
    public final View tappo;

    @NonNull
    public final FrameLayout videoFrameLayout;

    private MainFloorHeaderBinding(@NonNull FloorContainerView rootView,
            @NonNull LockableView artAttackView, @NonNull View bagliore,
            @NonNull ImageView featuredAppBadge, @NonNull ImageView featuredVideo,
            @NonNull ImageView featuredVideoBadge, @NonNull View floorWall,
            @NonNull Guideline guideLineArtAttackViewHorizontal,
            @NonNull Guideline guideLineArtAttackViewHorizontalEnd,
            @NonNull Guideline guideLineArtAttackViewVertical,
            @NonNull Guideline guideLineFeatureVideoHorizontal,
            @NonNull Guideline guideLineFeatureVideoVertical,
            @NonNull Guideline guideLineFeatureVideoVerticalEnd,
            @NonNull Guideline guideLineMemoryViewHorizontal,
            @NonNull Guideline guideLineMemoryViewHorizontalEnd,
            @NonNull Guideline guideLineMemoryViewVertical,
            @NonNull Guideline guideLineSelfieViewHorizontal,
            @NonNull Guideline guideLineSelfieViewHorizontalEnd,
            @NonNull Guideline guideLineSelfieViewVertical,
            @NonNull Guideline guideLineStickersViewBadzmaruHorizontal,
            @NonNull Guideline guideLineStickersViewBadzmaruHorizontalEnd,
            @NonNull Guideline guideLineStickersViewBadzmaruVertical,
            @NonNull Guideline guideLineStickersViewChococatHorizontal,
            @NonNull Guideline guideLineStickersViewChococatHorizontalEnd,
            @NonNull Guideline guideLineStickersViewChococatVertical,
            @NonNull Guideline guideLineStickersViewHelloKittyHorizontal,
            @NonNull Guideline guideLineStickersViewHelloKittyHorizontalEnd,
            @NonNull Guideline guideLineStickersViewHelloKittyVertical,
            @NonNull Guideline guideLineStickersViewMyMelodyHorizontal,
            @NonNull Guideline guideLineStickersViewMyMelodyHorizontalEnd,
            @NonNull Guideline guideLineStickersViewMyMelodyVertical,
            @NonNull Guideline guideLineVideoFrameLayoutHorizontal,
            @NonNull Guideline guideLineVideoFrameLayoutHorizontalEnd,
            @NonNull Guideline guideLineVideoFrameLayoutVertical, @NonNull View headerBack,
            @NonNull View headerCustomizationLayer, @NonNull View headerShadow,
            @NonNull LinearLayout html5frameLayout, @NonNull ImageView kidBall,
            @NonNull LockableView memoryView, @NonNull ImageView newHtml5App,
            @NonNull LockableView selfieView, @NonNull LockableView stickersViewBadzmaru,
            @NonNull LockableView stickersViewChococat,
            @NonNull LockableView stickersViewHelloKitty,
            @NonNull LockableView stickersViewMyMelody, @NonNull FrameLayout suggestedAppLayout,
            @NonNull View suggestedGiftWhite, @NonNull View tappo,
            @NonNull FrameLayout videoFrameLayout) {
        // Stores references only. The views stay part of the tree under rootView, so layout or
        // visibility changes made through a field show up in that tree.
        this.rootView = rootView;
        this.artAttackView = artAttackView;
        this.bagliore = bagliore;
        this.featuredAppBadge = featuredAppBadge;
        this.featuredVideo = featuredVideo;
        this.featuredVideoBadge = featuredVideoBadge;
        this.floorWall = floorWall;
        this.guideLineArtAttackViewHorizontal = guideLineArtAttackViewHorizontal;
        this.guideLineArtAttackViewHorizontalEnd = guideLineArtAttackViewHorizontalEnd;
        this.guideLineArtAttackViewVertical = guideLineArtAttackViewVertical;
        this.guideLineFeatureVideoHorizontal = guideLineFeatureVideoHorizontal;
        this.guideLineFeatureVideoVertical = guideLineFeatureVideoVertical;
        this.guideLineFeatureVideoVerticalEnd = guideLineFeatureVideoVerticalEnd;
        this.guideLineMemoryViewHorizontal = guideLineMemoryViewHorizontal;
        this.guideLineMemoryViewHorizontalEnd = guideLineMemoryViewHorizontalEnd;
        this.guideLineMemoryViewVertical = guideLineMemoryViewVertical;
        this.guideLineSelfieViewHorizontal = guideLineSelfieViewHorizontal;
        this.guideLineSelfieViewHorizontalEnd = guideLineSelfieViewHorizontalEnd;
        this.guideLineSelfieViewVertical = guideLineSelfieViewVertical;
        this.guideLineStickersViewBadzmaruHorizontal = guideLineStickersViewBadzmaruHorizontal;
        this.guideLineStickersViewBadzmaruHorizontalEnd = guideLineStickersViewBadzmaruHorizontalEnd;
        this.guideLineStickersViewBadzmaruVertical = guideLineStickersViewBadzmaruVertical;
        this.guideLineStickersViewChococatHorizontal = guideLineStickersViewChococatHorizontal;
        this.guideLineStickersViewChococatHorizontalEnd = guideLineStickersViewChococatHorizontalEnd;
        this.guideLineStickersViewChococatVertical = guideLineStickersViewChococatVertical;
        this.guideLineStickersViewHelloKittyHorizontal = guideLineStickersViewHelloKittyHorizontal;
        this.guideLineStickersViewHelloKittyHorizontalEnd = guideLineStickersViewHelloKittyHorizontalEnd;
        this.guideLineStickersViewHelloKittyVertical = guideLineStickersViewHelloKittyVertical;
        this.guideLineStickersViewMyMelodyHorizontal = guideLineStickersViewMyMelodyHorizontal;
        this.guideLineStickersViewMyMelodyHorizontalEnd = guideLineStickersViewMyMelodyHorizontalEnd;
        this.guideLineStickersViewMyMelodyVertical = guideLineStickersViewMyMelodyVertical;
        this.guideLineVideoFrameLayoutHorizontal = guideLineVideoFrameLayoutHorizontal;
        this.guideLineVideoFrameLayoutHorizontalEnd = guideLineVideoFrameLayoutHorizontalEnd;
        this.guideLineVideoFrameLayoutVertical = guideLineVideoFrameLayoutVertical;
        this.headerBack = headerBack;
        this.headerCustomizationLayer = headerCustomizationLayer;
        this.headerShadow = headerShadow;
        this.html5frameLayout = html5frameLayout;
        this.kidBall = kidBall;
        this.memoryView = memoryView;
        this.newHtml5App = newHtml5App;
        this.selfieView = selfieView;
        this.stickersViewBadzmaru = stickersViewBadzmaru;
        this.stickersViewChococat = stickersViewChococat;
        this.stickersViewHelloKitty = stickersViewHelloKitty;
        this.stickersViewMyMelody = stickersViewMyMelody;
        this.suggestedAppLayout = suggestedAppLayout;
        this.suggestedGiftWhite = suggestedGiftWhite;
        this.tappo = tappo;
        // The object is complete after this line. There is no setter, so a child later swapped in
        // the tree is not reflected in these fields.
        this.videoFrameLayout = videoFrameLayout;
    }

    /**
     * Returns the exact root that bind received, typed as FloorContainerView. Use this root, not
     * one of the field views, when the whole header must be added to a parent or shown.
     */
    @Override
    @NonNull
    public FloorContainerView getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent and no attachment. Without a parent, LayoutInflater cannot build
     * LayoutParams from the root element's layout_ attributes. The caller then supplies params
     * when adding the root somewhere.
     */
    @NonNull
    public static MainFloorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFloorHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches by hand afterwards. With true, LayoutInflater would
        // return the parent instead of the new root, and bind would then search the parent.
        // Passing parent still lets the root get LayoutParams built from its layout_ attributes.
        View root = inflater.inflate(R.layout.main_floor_header, parent, false);
        // If attachToParent is true, parent must not be null, since the next line calls addView on
        // it. A null parent here ends in a NullPointerException.
        if (attachToParent) {
            // addView appends the root as the parent's last child. It runs before bind, so if a
            // lookup then fails, the root has already been added to the parent.
            parent.addView(root);
        }
        // Bind works on the inflated root alone, so the same lookups run whether or not the root
        // was attached.
        return bind(root);
    }

    /**
     * Also works on a tree inflated some other way. rootView must be a FloorContainerView, and
     * every one of the 49 ids must be found among the views beneath it.
     */
    @NonNull
    public static MainFloorHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed; the error message below is built from it.
        int id;
        // The labeled block gives failure a single exit. Any missing view breaks out to the throw
        // below, while full success returns from inside the block. So control reaches the throw
        // only when some lookup returned null.
        missingId: {
            id = R.id.artAttackView;
            // ViewBindings.findChildViewById returns null when no view beneath rootView carries
            // the id. Its generic result is cast at this assignment, so a view of the wrong class
            // throws ClassCastException here instead of yielding null.
            LockableView artAttackView = ViewBindings.findChildViewById(rootView, id);
            // Checks run in declaration order and stop at the first miss. For example, if both
            // bagliore and tappo were absent, the message would name only the bagliore id, because
            // that lookup comes first.
            if (artAttackView == null) {
                break missingId;
            }

            id = R.id.bagliore;
            View bagliore = ViewBindings.findChildViewById(rootView, id);
            if (bagliore == null) {
                break missingId;
            }

            id = R.id.featuredAppBadge;
            ImageView featuredAppBadge = ViewBindings.findChildViewById(rootView, id);
            if (featuredAppBadge == null) {
                break missingId;
            }

            id = R.id.featuredVideo;
            ImageView featuredVideo = ViewBindings.findChildViewById(rootView, id);
            if (featuredVideo == null) {
                break missingId;
            }

            id = R.id.featuredVideoBadge;
            ImageView featuredVideoBadge = ViewBindings.findChildViewById(rootView, id);
            if (featuredVideoBadge == null) {
                break missingId;
            }

            // The id constant here is floor_wall. The error message reports this resource name,
            // not the field name floorWall.
            id = R.id.floor_wall;
            View floorWall = ViewBindings.findChildViewById(rootView, id);
            if (floorWall == null) {
                break missingId;
            }

            // The 27 Guideline lookups follow. A layout that drops any guideline still fails
            // binding, even though the line itself draws nothing.
            id = R.id.guideLineArtAttackViewHorizontal;
            Guideline guideLineArtAttackViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineArtAttackViewHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineArtAttackViewHorizontalEnd;
            Guideline guideLineArtAttackViewHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineArtAttackViewHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineArtAttackViewVertical;
            Guideline guideLineArtAttackViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineArtAttackViewVertical == null) {
                break missingId;
            }

            id = R.id.guideLineFeatureVideoHorizontal;
            Guideline guideLineFeatureVideoHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineFeatureVideoHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineFeatureVideoVertical;
            Guideline guideLineFeatureVideoVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineFeatureVideoVertical == null) {
                break missingId;
            }

            // The only guideline group whose third line is a VerticalEnd rather than a
            // HorizontalEnd.
            id = R.id.guideLineFeatureVideoVerticalEnd;
            Guideline guideLineFeatureVideoVerticalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineFeatureVideoVerticalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineMemoryViewHorizontal;
            Guideline guideLineMemoryViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineMemoryViewHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineMemoryViewHorizontalEnd;
            Guideline guideLineMemoryViewHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineMemoryViewHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineMemoryViewVertical;
            Guideline guideLineMemoryViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineMemoryViewVertical == null) {
                break missingId;
            }

            id = R.id.guideLineSelfieViewHorizontal;
            Guideline guideLineSelfieViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineSelfieViewHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineSelfieViewHorizontalEnd;
            Guideline guideLineSelfieViewHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineSelfieViewHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineSelfieViewVertical;
            Guideline guideLineSelfieViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineSelfieViewVertical == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewBadzmaruHorizontal;
            Guideline guideLineStickersViewBadzmaruHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewBadzmaruHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewBadzmaruHorizontalEnd;
            Guideline guideLineStickersViewBadzmaruHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewBadzmaruHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewBadzmaruVertical;
            Guideline guideLineStickersViewBadzmaruVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewBadzmaruVertical == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewChococatHorizontal;
            Guideline guideLineStickersViewChococatHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewChococatHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewChococatHorizontalEnd;
            Guideline guideLineStickersViewChococatHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewChococatHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewChococatVertical;
            Guideline guideLineStickersViewChococatVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewChococatVertical == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewHelloKittyHorizontal;
            Guideline guideLineStickersViewHelloKittyHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewHelloKittyHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewHelloKittyHorizontalEnd;
            Guideline guideLineStickersViewHelloKittyHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewHelloKittyHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewHelloKittyVertical;
            Guideline guideLineStickersViewHelloKittyVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewHelloKittyVertical == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewMyMelodyHorizontal;
            Guideline guideLineStickersViewMyMelodyHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewMyMelodyHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewMyMelodyHorizontalEnd;
            Guideline guideLineStickersViewMyMelodyHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewMyMelodyHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStickersViewMyMelodyVertical;
            Guideline guideLineStickersViewMyMelodyVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStickersViewMyMelodyVertical == null) {
                break missingId;
            }

            id = R.id.guideLineVideoFrameLayoutHorizontal;
            Guideline guideLineVideoFrameLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVideoFrameLayoutHorizontal == null) {
                break missingId;
            }

            id = R.id.guideLineVideoFrameLayoutHorizontalEnd;
            Guideline guideLineVideoFrameLayoutHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVideoFrameLayoutHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideLineVideoFrameLayoutVertical;
            Guideline guideLineVideoFrameLayoutVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVideoFrameLayoutVertical == null) {
                break missingId;
            }

            // header_back here and header_shadow below use underscore ids, unlike most
            // neighbouring lookups.
            id = R.id.header_back;
            View headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
                break missingId;
            }

            id = R.id.headerCustomizationLayer;
            View headerCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
            if (headerCustomizationLayer == null) {
                break missingId;
            }

            id = R.id.header_shadow;
            View headerShadow = ViewBindings.findChildViewById(rootView, id);
            if (headerShadow == null) {
                break missingId;
            }

            // Fetched as LinearLayout. If the layout declares a FrameLayout under this id, the
            // cast at this assignment throws.
            id = R.id.html5frameLayout;
            LinearLayout html5frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (html5frameLayout == null) {
                break missingId;
            }

            id = R.id.kidBall;
            ImageView kidBall = ViewBindings.findChildViewById(rootView, id);
            if (kidBall == null) {
                break missingId;
            }

            id = R.id.memoryView;
            LockableView memoryView = ViewBindings.findChildViewById(rootView, id);
            if (memoryView == null) {
                break missingId;
            }

            id = R.id.newHtml5App;
            ImageView newHtml5App = ViewBindings.findChildViewById(rootView, id);
            if (newHtml5App == null) {
                break missingId;
            }

            id = R.id.selfieView;
            LockableView selfieView = ViewBindings.findChildViewById(rootView, id);
            if (selfieView == null) {
                break missingId;
            }

            // The four stickersView lookups run in this fixed order, which also decides which id
            // is named when several are missing.
            id = R.id.stickersViewBadzmaru;
            LockableView stickersViewBadzmaru = ViewBindings.findChildViewById(rootView, id);
            if (stickersViewBadzmaru == null) {
                break missingId;
            }

            id = R.id.stickersViewChococat;
            LockableView stickersViewChococat = ViewBindings.findChildViewById(rootView, id);
            if (stickersViewChococat == null) {
                break missingId;
            }

            id = R.id.stickersViewHelloKitty;
            LockableView stickersViewHelloKitty = ViewBindings.findChildViewById(rootView, id);
            if (stickersViewHelloKitty == null) {
                break missingId;
            }

            id = R.id.stickersViewMyMelody;
            LockableView stickersViewMyMelody = ViewBindings.findChildViewById(rootView, id);
            if (stickersViewMyMelody == null) {
                break missingId;
            }

            id = R.id.suggestedAppLayout;
            FrameLayout suggestedAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggestedAppLayout == null) {
                break missingId;
            }

            id = R.id.suggestedGiftWhite;
            View suggestedGiftWhite = ViewBindings.findChildViewById(rootView, id);
            if (suggestedGiftWhite == null) {
                break missingId;
            }

            id = R.id.tappo;
            View tappo = ViewBindings.findChildViewById(rootView, id);
            if (tappo == null) {
                break missingId;
            }

            // Last lookup. Passing its check means all 49 views were found.
            id = R.id.videoFrameLayout;
            FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoFrameLayout == null) {
                break missingId;
            }

            // The root is cast only after all child lookups pass, so a missing child is reported
            // before a wrong root type. A root that is not a FloorContainerView throws
            // ClassCastException here.
            return new MainFloorHeaderBinding((FloorContainerView) rootView, artAttackView, bagliore,
                    featuredAppBadge, featuredVideo, featuredVideoBadge, floorWall,
                    guideLineArtAttackViewHorizontal, guideLineArtAttackViewHorizontalEnd,
                    guideLineArtAttackViewVertical, guideLineFeatureVideoHorizontal,
                    guideLineFeatureVideoVertical, guideLineFeatureVideoVerticalEnd,
                    guideLineMemoryViewHorizontal, guideLineMemoryViewHorizontalEnd,
                    guideLineMemoryViewVertical, guideLineSelfieViewHorizontal,
                    guideLineSelfieViewHorizontalEnd, guideLineSelfieViewVertical,
                    guideLineStickersViewBadzmaruHorizontal, guideLineStickersViewBadzmaruHorizontalEnd, guideLineStickersViewBadzmaruVertical,
                    guideLineStickersViewChococatHorizontal, guideLineStickersViewChococatHorizontalEnd, guideLineStickersViewChococatVertical,
                    guideLineStickersViewHelloKittyHorizontal, guideLineStickersViewHelloKittyHorizontalEnd, guideLineStickersViewHelloKittyVertical,
                    guideLineStickersViewMyMelodyHorizontal, guideLineStickersViewMyMelodyHorizontalEnd, guideLineStickersViewMyMelodyVertical,
                    guideLineVideoFrameLayoutHorizontal, guideLineVideoFrameLayoutHorizontalEnd,
                    guideLineVideoFrameLayoutVertical, headerBack, headerCustomizationLayer, headerShadow, html5frameLayout,
                    kidBall, memoryView, newHtml5App, selfieView, stickersViewBadzmaru, stickersViewChococat,
                    stickersViewHelloKitty, stickersViewMyMelody, suggestedAppLayout,
                    suggestedGiftWhite, tappo, videoFrameLayout);
        }
        // Reached only after a break. getResourceName turns the int id into a readable
        // package:type/entry name. For example, a missing artAttackView is reported with a name
        // ending in id/artAttackView rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an empty
        // field. The message is the fixed prefix joined to the resource name with concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
