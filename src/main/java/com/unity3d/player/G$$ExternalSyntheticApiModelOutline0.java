/*
 * Wraps single Android and Java platform calls in static methods. Each method builds a fresh
 * builder or object, casts an untyped value to an ad-services type, reads or sets one property of
 * a view or window, or returns a class literal. Callers reach these platform types only through
 * these calls. No method keeps state, and the overloads named m are told apart by their parameter
 * types.
 */
package com.unity3d.player;

import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.media.AudioRecord;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.concurrent.CompletableFuture;

public final /* synthetic */ class G$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ AdData.Builder m() {
        return new AdData.Builder();
    }

    public static /* synthetic */ CustomAudience.Builder m_3() {
        return new CustomAudience.Builder();
    }

    public static /* synthetic */ JoinCustomAudienceRequest.Builder m_4() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static /* synthetic */ TrustedBiddingData.Builder m_5() {
        return new TrustedBiddingData.Builder();
    }

    public static /* synthetic */ GetTopicsRequest.Builder m_6() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Casts without checking, so an argument of another type throws ClassCastException, while null
     * passes through as null.
     */
    public static /* synthetic */ GetTopicsResponse m(Object obj) {
        return (GetTopicsResponse) obj;
    }

    public static /* synthetic */ Topic m_7(Object obj) {
        return (Topic) obj;
    }

    public static /* synthetic */ TopicsManager m_8(Object obj) {
        return (TopicsManager) obj;
    }

    public static /* synthetic */ AudioRecord.Builder m_9() {
        return new AudioRecord.Builder();
    }

    /**
     * Returns null when the layout is not attached to a window.
     */
    public static /* synthetic */ WindowInsets m(FrameLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    /**
     * The loader searches the given path before delegating to the parent, so classes found in str
     * win over same-named classes in the parent.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * The returned future stays pending until something completes it.
     */
    public static /* synthetic */ CompletableFuture m_10() {
        return new CompletableFuture();
    }

    public static /* synthetic */ void m_11() {
    }

    /**
     * A value of 0 means the window states no preferred display mode.
     */
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.preferredDisplayModeId = i;
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * Gives the class object without needing a TopicsManager instance.
     */
    public static /* synthetic */ Class m$1() {
        return TopicsManager.class;
    }

    public static /* synthetic */ void m$1_2() {
    }

    public static /* synthetic */ void m$2() {
    }

    public static /* synthetic */ void m$3() {
    }

    public static /* synthetic */ void m$4() {
    }

    public static /* synthetic */ void m$5() {
    }

    public static /* synthetic */ void m$6() {
    }
}
