/*
 * Runs as an activity that presents a bottom sheet described by a BottomSheetDialogConfig,
 * obtained through getConfig. onCreate applies night mode and theme from the config and posts a
 * shown event on a fresh start. It then fills the bound views, hiding the image, the message and
 * each button whose config value is null. Back presses lead into animateOut, which springs the
 * sheet down. finish returns the current result to the caller and posts a closed event.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bottomsheet.BindingFactory;
import bottomsheet.BottomSheetResult;
import bottomsheet.CloseClickListener;
import bottomsheet.ClosedEvent;
import bottomsheet.ConfigExtra;
import bottomsheet.DialogCallback;
import bottomsheet.DialogCompanion;
import bottomsheet.LayoutListener;
import bottomsheet.RootViewProvider;
import bottomsheet.ShownEvent;

import animations.SpringAnimations;

import clicks.ButtonClickListener;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityBottomSheetBinding;

import confetti.ConfettiListener;

import delegates.BindingDelegates;

import properties.PropertyRef;

import lazyinit.LazyValue;
import lazyinit.LazyValues;

import events.EventStream;

import insets.SystemBarInsets;

import nl.dionsegijn.konfetti.KonfettiView;

import bindingdelegate.BindingProperty;
import bindingdelegate.ReflectionBinder;

import runtime.MemberPropertyReference;

import spring.SpringMotion;
import spring.ViewProperty;

import tracking.BottomSheetEvents;

public final class BottomSheetDialog extends BaseActivity {

    /**
     * Holds the single property reference for binding. getBinding passes it to the delegate, so
     * its name and signature string must keep matching getBinding.
     */
    public static final PropertyRef[] PROPERTIES;

    public final BindingProperty binding;
    public final LazyValue config;
    public final LazyValue confettiListener;
    public final SystemBarInsets insetsController;
    /**
     * Starts as NONE and is what finish puts into the result intent, so a sheet closed without any
     * change to it reports NONE.
     */
    public BottomSheetResult result;

    static {
        MemberPropertyReference property = new MemberPropertyReference(BottomSheetDialog.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ActivityBottomSheetBinding;", 0);
        PropertyRef[] properties = new PropertyRef[1];
        properties[0] = property;
        PROPERTIES = properties;
        new DialogCompanion(null);
    }

    public BottomSheetDialog() {
        // The layout id given to the base class must be the layout that ActivityBottomSheetBinding
        // expects, since bind throws if any of its nine views is missing.
        super(R.layout.activity_bottom_sheet);
        Class bindingClass = ActivityBottomSheetBinding.class;
        ReflectionBinder viewBindingProvider = new ReflectionBinder(bindingClass, new RootViewProvider(-1, this));
        this.binding = BindingDelegates.viewBinding(this, new BindingFactory(viewBindingProvider));
        this.config = LazyValues.of(new ConfigExtra(this, "com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG"));
        this.insetsController = new SystemBarInsets();
        this.result = BottomSheetResult.NONE;
        this.confettiListener = LazyValues.of(new DialogCallback(this, 1));
    }

    // Stops the confetti and slides the sheet down; the activity finishes when the animation ends.
    public final void animateOut() {
        ConfettiListener listener = (ConfettiListener) this.confettiListener.get();
        KonfettiView konfetti = listener.konfettiView;
        konfetti.c.remove(listener);
        // The sheet moves down by the background's current height in pixels: for example, a
        // background 600 px tall gives the root a target translationY of 600.
        float height = this.getBinding().background.getHeight();
        ConstraintLayout root = this.getBinding().rootView;
        ViewProperty property = SpringMotion.TRANSLATION_Y;
        SpringMotion animation = SpringAnimations.create(root, property);
        SpringAnimations.doOnEnd(animation, new DialogCallback(this, 0));
        animation.animateTo(height);
    }

    public final ActivityBottomSheetBinding getBinding() {
        PropertyRef property = PROPERTIES[0];
        return (ActivityBottomSheetBinding) this.binding.getValue(this, property);
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        intent.putExtra("com.zenrolio.foundation.android.userinteraction.BOTTOM_SHEET_RESULT", this.result);
        // -1 is Activity.RESULT_OK, so the caller receives OK together with the result extra on
        // every finish.
        this.setResult(-1, intent);
        EventStream tracker = BottomSheetEvents.events;
        ClosedEvent event = ClosedEvent.INSTANCE;
        // Posted on every finish; it pairs with the shown event that onCreate posts on a fresh
        // start.
        tracker.post(event);
        super.finish();
    }

    public final BottomSheetDialogConfig getConfig() {
        return (BottomSheetDialogConfig) this.config.get();
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish directly; the sheet animates out first.
        this.animateOut();
    }

    @Override
    public final void onCreate(@Nullable Bundle save) {
        // Orientation is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(7);
        }

        // Night mode and theme come from the config and are set before super.onCreate, so they are
        // in place before the base class sets up the content.
        this.getDelegate().n(this.getConfig().darkTheme ? 2 : 1);
        this.setTheme(this.getConfig().theme);
        super.onCreate(save);
        // save is null only on a fresh start, so a recreated activity, for example after rotation,
        // does not post a second shown event.
        if (save == null) {
            EventStream tracker = BottomSheetEvents.events;
            ShownEvent event = ShownEvent.INSTANCE;
            tracker.post(event);
        }

        Window window = this.getWindow();
        // Color 0 is fully transparent, so the window draws no background of its own behind the
        // sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));
        boolean edgeToEdge = this.getConfig().edgeToEdge;
        boolean adjustForKeyboard = this.getConfig().adjustForKeyboard;
        this.insetsController.apply(edgeToEdge, adjustForKeyboard);
        ActivityBottomSheetBinding binding = this.getBinding();
        // Without this flag touchOutside gets no listener, so taps outside the sheet do nothing.
        if (this.getConfig().dismissOnTouchOutside) {
            binding.touchOutside.setOnClickListener(new CloseClickListener(this, 0));
        }

        binding.toolbar.setNavigationOnClickListener(new CloseClickListener(this, 1));
        ImageView image = binding.image;
        // Each optional view is set to GONE when its config value is null and is filled only when
        // that value is present.
        image.setVisibility(this.getConfig().image != null ? View.VISIBLE : View.GONE);
        BottomSheetDialogImage dialogImage = this.getConfig().image;
        if (dialogImage != null) {
            image.setImageResource(dialogImage.resId);
        }

        CharSequence title = this.getConfig().title;
        binding.title.setText(title);
        TextView message = binding.message;
        message.setVisibility(this.getConfig().message != null ? View.VISIBLE : View.GONE);
        message.setText(this.getConfig().message);
        RedistButton primaryButton = binding.primaryButton;
        primaryButton.setVisibility(this.getConfig().primaryButton != null ? View.VISIBLE : View.GONE);
        BottomSheetButton primaryButton2 = this.getConfig().primaryButton;
        if (primaryButton2 != null) {
            String primaryText = this.getString(primaryButton2.textResId);
            primaryButton.setText(primaryText);
        }

        RedistButton secondaryButton = binding.secondaryButton;
        secondaryButton.setVisibility(this.getConfig().secondaryButton != null ? View.VISIBLE : View.GONE);
        BottomSheetButton secondaryButton2 = this.getConfig().secondaryButton;
        if (secondaryButton2 != null) {
            String secondaryText = this.getString(secondaryButton2.textResId);
            secondaryButton.setText(secondaryText);
        }

        ButtonClickListener listener = new ButtonClickListener(1, this, binding);
        primaryButton.setOnClickListener(listener);
        secondaryButton.setOnClickListener(listener);
        View root = binding.rootView;
        // The layout listener is registered after every visibility and text change above, so its
        // first layout pass sees the final content.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(root, this, binding));
    }
}
