/*
 * Hosts one interactive ad widget. It picks an InteractProvider from the material's interact type,
 * adds that provider's view, and sets the background, touch listener and click listener for that
 * type. playInteractAnimation plays an exit animation for types "6" and "20", then calls
 * triggerClick, which fires the widget's dynamic click listener only when initView installed a
 * touch listener. stopProgress cancels the long-press ring progress, and detaching from the window
 * releases the interactor. Both constructors call initView, which reads the fields they assign
 * first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import c7.BrushInteract;
import c7.InteractHost;
import c7.InteractProvider;
import c7.LongPressInteract;
import c7.RippleInteract;
import c7.RotateInteract;
import c7.ScrollInteract;
import c7.ShakeInteract;
import c7.SlideInteract;
import c7.SwipeInteract;
import c7.TapInteract;
import c7.WriggleInteract;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.widget.BrushMaskView;
import com.bytedance.sdk.component.adexpress.widget.CircleLongPressView;
import com.bytedance.sdk.component.adexpress.widget.DynamicBrushMaskView;
import com.bytedance.sdk.component.adexpress.widget.RingProgressView;
import com.bytedance.sdk.component.adexpress.widget.RippleView;
import com.bytedance.sdk.component.adexpress.widget.ShakeAnimationView;
import com.bytedance.sdk.component.adexpress.widget.WriggleGuideAnimationView;

import d7.ClickTouchListener;
import d7.RotateTouchListener;
import d7.ScrollTouchListener;
import d7.ShakeTouchListener;
import d7.SimpleTouchListener;
import d7.SwipeTouchListener;

import f7.BrushSweepInterpolator;
import f7.RippleFadeListener;
import f7.RippleUpdateListener;

import y6.DynamicRenderInfo;

/**
 * Each touch listener built in initView receives this container as its host; ClickTouchListener
 * receives it twice.
 */
public class InteractViewContainer extends FrameLayout implements InteractHost {

    /**
     * Only initView sets this, and only for some types. triggerClick acts only when it is
     * non-null, so types with no listener ("9", "16", "17", "18") never click through
     * triggerClick.
     */
    public View.OnTouchListener touchListener;
    public String interactType;
    /**
     * The interactor's view. When it is null, initView skips all per-type wiring and click setup
     * but still makes the container visible.
     */
    public ViewGroup contentView;
    public DynamicRenderInfo widgetInfo;
    public DynamicBaseWidget widget;
    /**
     * Read from the material info in initView and passed to the swipe, shake and rotate touch
     * listeners.
     */
    public int clickMode;
    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public InteractProvider interactor;
    public RippleView rippleView;
    public DynamicBrushMaskView brushMaskView;
    /**
     * Only the five-argument constructor sets these; with the three-argument constructor both stay
     * 0. primaryExtra reaches ScrollInteract for types "9" and "16", and secondaryExtra reaches
     * WriggleInteract for "17" and "18".
     */
    public int primaryExtra;
    public int secondaryExtra;

    public InteractViewContainer(Context context, DynamicBaseWidget dynamicBaseWidget, DynamicRenderInfo renderInfo) {
        super(context);
        this.context = context;
        this.widget = dynamicBaseWidget;
        this.widgetInfo = renderInfo;
        // initView must run after the assignments because it reads context, widget and widgetInfo
        // to build the interactor.
        initView();
    }

    public InteractViewContainer(Context context, DynamicBaseWidget dynamicBaseWidget, DynamicRenderInfo renderInfo, int primaryExtra, int secondaryExtra) {
        super(context);
        this.context = context;
        this.widget = dynamicBaseWidget;
        this.widgetInfo = renderInfo;
        this.primaryExtra = primaryExtra;
        this.secondaryExtra = secondaryExtra;
        // The extras are assigned before initView so that createInteractor sees them rather than
        // 0.
        initView();
    }

    /**
     * Types "6" and "20" play an exit animation and click after a fixed delay; every other type
     * clicks at once. If the ripple or brush view is null, those two types never click.
     */
    public final void playInteractAnimation() {
        if (TextUtils.equals(interactType, "6")) {
            if (rippleView != null) {
                // 点击样式：水波，播放消散动画
                rippleView.fadeAnimator = ValueAnimator.ofFloat(rippleView.maxRadius, 0.0F);
                rippleView.fadeAnimator.setDuration(rippleView.duration);
                rippleView.fadeAnimator.setInterpolator(new LinearInterpolator());
                rippleView.fadeAnimator.addUpdateListener(new RippleFadeListener(rippleView));
                // A listener already held by the ripple view is attached to the new fade animator,
                // so it receives this fade's events too.
                Animator.AnimatorListener listener = rippleView.animatorListener;
                if (listener != null) {
                    rippleView.fadeAnimator.addListener(listener);
                }
                rippleView.fadeAnimator.start();
                // The click fires after a fixed 300 ms, whatever rippleView.duration is, so it
                // need not coincide with the end of the fade.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        triggerClick();
                    }
                }, 300);
            }
        } else if (TextUtils.equals(interactType, "20")) {
            if (brushMaskView != null) {
                // 擦除样式：停止引导动画并自动擦除遮罩
                brushMaskView.finishRequested = true;
                Animator guideAnimator = brushMaskView.guideAnimator;
                // The guide is cancelled, its view hidden and the mask reset only when a guide
                // animator exists.
                if (guideAnimator != null) {
                    guideAnimator.cancel();
                    View guideView = brushMaskView.guideView;
                    if (guideView != null) {
                        guideView.clearAnimation();
                        brushMaskView.guideView.setVisibility(INVISIBLE);
                    }
                    BrushMaskView currentMask = brushMaskView.maskView;
                    currentMask.resetMask(currentMask.getWidth(), currentMask.getHeight());
                    currentMask.invalidate();
                }
                BrushMaskView maskView = brushMaskView.maskView;
                if (maskView != null) {
                    // The eraser is as wide as the mask is tall, and the stroke starts at the left
                    // edge's vertical middle. For example, a 300x100 mask gives eraser size 100
                    // and a start point of (0, 50), so one horizontal pass covers the full height.
                    maskView.setEraserSize(maskView.getHeight());
                    float centerY = maskView.getHeight() / 2.0F;
                    maskView.drawPath.reset();
                    maskView.touchPath.reset();
                    maskView.drawPath.moveTo(0.0F, centerY);
                    maskView.touchPath.moveTo(0.0F, centerY);
                    maskView.invalidate();
                    int width = maskView.getWidth();
                    int height = maskView.getHeight();
                    // Animates from 0 to the mask width over 400 ms. The interpolator is handed
                    // the mask and its size and is the only hook on this animator, so any drawing
                    // along the path goes through it.
                    ValueAnimator sweepAnimator = new ValueAnimator();
                    sweepAnimator.setDuration(400L);
                    sweepAnimator.setIntValues(0, width);
                    sweepAnimator.setInterpolator(new BrushSweepInterpolator(maskView, width, height));
                    sweepAnimator.start();
                }
                // The 400 ms delay matches the sweep duration, so the click follows the wipe.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        triggerClick();
                    }
                }, 400);
            }
        } else {
            triggerClick();
        }
    }

    /**
     * Acts only for type "2" when its view is a CircleLongPressView. It cancels the ring's
     * progress animator, marks the ring cancelled and redraws it; every other case returns without
     * effect.
     */
    @Override
    public final void stopProgress() {
        if (contentView == null) {
            return;
        }
        // 停止进度
        if (TextUtils.equals(interactType, "2") && (contentView instanceof CircleLongPressView)) {
            CircleLongPressView circleLongPressView = (CircleLongPressView) contentView;
            ValueAnimator progressAnimator = circleLongPressView.ringProgressView.progressAnimator;
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            RingProgressView ringProgressView = circleLongPressView.ringProgressView;
            ringProgressView.isCancelled = true;
            ringProgressView.invalidate();
        }
    }

    /**
     * Builds the interactor and adds its view. Then, per type, it sets a half-transparent black
     * background, a touch listener or a view tag, and finally the click listener. If no interactor
     * is created, nothing is added and visibility is left unchanged.
     */
    public final void initView() {
        // 设置背景色透明
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        // A null interactType makes the String switch in createInteractor throw
        // NullPointerException whenever context and widget are non-null.
        interactType = widgetInfo.materialInfo.interactType;
        clickMode = widgetInfo.materialInfo.clickMode;
        interactor = createInteractor(context, widget, widgetInfo, interactType, primaryExtra, secondaryExtra);

        if (null != interactor) {
            contentView = interactor.getView();
            if (TextUtils.equals(interactType, "6")) {
                // 点击样式：水波时，添加水波控件
                rippleView = new RippleView(context);
                // The ripple view is added before the interactor view, so in this FrameLayout it
                // draws beneath it.
                addView(rippleView, new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // post defers the expand animation until the container is attached and the current
                // message has run, instead of starting it inside the constructor.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // 播放水波扩散动画
                        rippleView.expandAnimator = ValueAnimator.ofFloat(0.0F, rippleView.maxRadius);
                        rippleView.expandAnimator.setDuration(rippleView.duration);
                        rippleView.expandAnimator.setInterpolator(new LinearInterpolator());
                        rippleView.expandAnimator.addUpdateListener(new RippleUpdateListener(rippleView));
                        rippleView.expandAnimator.start();
                    }
                });
            }
            if (TextUtils.equals(interactType, "20")) {
                // 保存擦除遮罩控件
                brushMaskView = (DynamicBrushMaskView) interactor.getView();
            }
            addView(interactor.getView());

            // Same view as contentView; it is passed to the shake and rotate listeners as their
            // root layout.
            ViewGroup rootLayout = interactor.getView();
            if (contentView != null) {
                switch (interactType) {
                    case "2":
                    case "7":
                        setBackgroundColor(Color.parseColor("#80000000"));
                        touchListener = new ClickTouchListener(this, this);
                        break;
                    case "5":
                        setBackgroundColor(Color.parseColor("#80000000"));
                        touchListener = new SimpleTouchListener(this);
                        break;
                    case "6":
                        // 水波
                        setBackgroundColor(Color.parseColor("#80000000"));
                        touchListener = new ScrollTouchListener(this);
                        break;
                    case "8":
                    case "11":
                        // Clipping is turned off on the widget and its parent so the interactor
                        // view can draw beyond the widget's bounds.
                        widget.setClipChildren(false);
                        widget.setClipToPadding(false);
                        ViewGroup parent = (ViewGroup) widget.getParent();
                        if (parent != null) {
                            parent.setClipChildren(false);
                            parent.setClipToPadding(false);
                        }
                        touchListener = new ScrollTouchListener(this);
                        break;
                    case "9":
                    case "17":
                        // These types get tag 2 and no touch listener, so triggerClick does
                        // nothing for them.
                        contentView.setTag(2);
                        break;
                    case "12":
                        touchListener = new SimpleTouchListener(this);
                        break;
                    case "13":
                        touchListener = new SwipeTouchListener(this, clickMode);
                        break;
                    case "14":
                        touchListener = new ClickTouchListener(this, this);
                        break;
                    case "16":
                        // When the inner shake layout exists it gets the same tag as the content
                        // view.
                        if (contentView instanceof ShakeAnimationView
                                && ((ShakeAnimationView) contentView).getShakeLayout() != null) {
                            ((ShakeAnimationView) contentView).getShakeLayout().setTag(2);
                        }
                        contentView.setTag(2);
                        break;
                    case "18":
                        if (contentView instanceof WriggleGuideAnimationView
                                && ((WriggleGuideAnimationView) contentView).getWriggleLayout() != null) {
                            ((WriggleGuideAnimationView) contentView).getWriggleLayout().setTag(2);
                        }
                        contentView.setTag(2);
                        break;
                    case "20":
                        touchListener = new ShakeTouchListener(this, clickMode, rootLayout);
                        break;
                    case "22":
                        touchListener = new RotateTouchListener(this, clickMode, rootLayout);
                        break;
                    default:
                        break;
                }

                if (touchListener != null) {
                    setOnTouchListener(touchListener);
                }

                // 判断是否增加点击事件，默认增加点击事件
                boolean doAddClick = true;
                // No click listener is set here for clickDisabled materials or for types "9",
                // "16", "17", "18" and "20". For "20" the click comes only from triggerClick after
                // the brush sweep.
                if (widgetInfo.materialInfo.clickDisabled || TextUtils.equals("9", interactType)
                        || TextUtils.equals("16", interactType)
                        || TextUtils.equals("17", interactType)
                        || TextUtils.equals("18", interactType)
                        || TextUtils.equals("20", interactType)) {
                    doAddClick = false;
                }

                if (doAddClick) {
                    setOnClickListener((View.OnClickListener) widget.getDynamicClickListener());
                }
            }

            setVisibility(VISIBLE);
        }
    }

    /**
     * Installs the widget's dynamic click listener right before performClick, so types that
     * skipped it in initView, such as "20", still click. Without a touch listener nothing happens.
     */
    public final void triggerClick() {
        if (touchListener != null) {
            // 使用动态点击回调并立即触发点击
            setOnClickListener((View.OnClickListener) widget.getDynamicClickListener());
            performClick();
        }
    }

    /**
     * Returns null when context or wrapper is null, or when the type matches no case. Type "5"
     * picks ShakeInteract when interactStyle is 1 and TapInteract otherwise.
     */
    private InteractProvider createInteractor(Context context, DynamicBaseWidget wrapper, DynamicRenderInfo renderInfo, String type, int primaryExtra, int secondaryExtra) {
        if (context == null || wrapper == null) return null;

        switch (type) {
            case "2":
                // 长按
                return new LongPressInteract(context, wrapper, renderInfo);
            case "5":
                // 根据交互样式选择
                if (renderInfo.materialInfo.interactStyle == 1) {
                    return new ShakeInteract(context, wrapper, renderInfo);
                } else {
                    return new TapInteract(context, wrapper, renderInfo);
                }
            case "6":
                // 水波
            case "11":
                // Case "6" falls through to here, so "6" and "11" both get RippleInteract; only
                // "6" also gets the RippleView in initView.
                return new RippleInteract(context, wrapper, renderInfo);
            case "7":
            case "14":
                return new SwipeInteract(context, wrapper, renderInfo);
            case "8":
                return new SlideInteract(context, wrapper, renderInfo);
            case "9":
            case "16":
                return new ScrollInteract(context, wrapper, renderInfo, type, primaryExtra);
            case "12":
                return new TapInteract(context, wrapper, renderInfo);
            case "13":
                return new ShakeInteract(context, wrapper, renderInfo);
            case "17":
            case "18":
                return new WriggleInteract(context, wrapper, renderInfo, type, secondaryExtra);
            case "20":
                return new BrushInteract(context, wrapper, renderInfo);
            case "22":
                return new RotateInteract(context, wrapper, renderInfo);
        }

        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (interactor != null) {
            interactor.release();
        }
    }
}
