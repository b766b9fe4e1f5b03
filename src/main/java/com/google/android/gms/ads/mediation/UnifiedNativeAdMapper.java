/*
 * Carries one native ad's content (headline, body, call to action, advertiser, icon, images,
 * rating, store and price) from the code that sets it to the code that reads it through the
 * getters. Nothing is checked or converted in between. The view hooks are either empty or
 * throwing, so a subclass must supply real click, impression and tracking behaviour, and must
 * override trackViews before anything calls it.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Plain holder of values. Fields without a setter keep their defaults: hasVideoContent stays
 * false, mediaContentAspectRatio stays 0, and extras stays the Bundle created here.
 */
public class UnifiedNativeAdMapper {
    /**
     * No setter writes this field or mediaView, so getMediaView, being final, always returns null,
     * and getAdChoicesContent returns null unless a subclass overrides it.
     */
    private View adChoicesContent;
    private View mediaView;
    /**
     * Untyped slot written only by a(Object) and read only by s(); this class never looks inside
     * it.
     */
    private Object n;
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private String advertiser;
    /**
     * Boxed, so null means no rating was set, as distinct from a rating of 0.0.
     */
    private Double starRating;
    private String store;
    private String price;
    private VideoController videoController;
    /**
     * Both override flags start false and change only through their setters.
     */
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    private float mediaContentAspectRatio;
    private boolean hasVideoContent = false;
    /**
     * Starts as an empty Bundle and no setter replaces it, so getExtras() never returns null.
     */
    private Bundle extras = new Bundle();

    public View getAdChoicesContent() {
        return this.adChoicesContent;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public final void setImages(List<NativeAd.Image> list) {
        this.images = list;
    }

    public final void setBody(String str) {
        this.body = str;
    }

    public final void setCallToAction(String str) {
        this.callToAction = str;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final String getStore() {
        return this.store;
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }

    public boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    /**
     * untrackView, handleClick and recordImpression are no-ops here, unlike trackViews.
     */
    public void untrackView(View view) {
    }

    /**
     * Always throws NullPointerException unless a subclass overrides it.
     */
    public void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        throw null;
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }

    public final View getMediaView() {
        return this.mediaView;
    }

    public final Object s() {
        return this.n;
    }

    public final void setIcon(NativeAd.Image value) {
        this.icon = value;
    }

    public final void setOverrideImpressionRecording(boolean value) {
        this.overrideImpressionRecording = value;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final NativeAd.Image getIcon() {
        return this.icon;
    }

    public final List<NativeAd.Image> getImages() {
        return this.images;
    }

    public final void setAdvertiser(String str) {
        this.advertiser = str;
    }

    public final void setHeadline(String str) {
        this.headline = str;
    }

    /**
     * Price and store are plain strings, stored as given with no format check.
     */
    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setStarRating(Double d) {
        this.starRating = d;
    }

    public final void setStore(String str) {
        this.store = str;
    }

    /**
     * Paired with s(): the object passed here is the one s() returns until the next call replaces
     * it.
     */
    public final void a(Object obj) {
        this.n = obj;
    }

    public final void setOverrideClickHandling(boolean value) {
        this.overrideClickHandling = value;
    }

    public final boolean getOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final void setVideoController(VideoController value) {
        this.videoController = value;
    }

    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    public final boolean getOverrideImpressionRecording() {
        return this.overrideImpressionRecording;
    }

    public final String getPrice() {
        return this.price;
    }
}
